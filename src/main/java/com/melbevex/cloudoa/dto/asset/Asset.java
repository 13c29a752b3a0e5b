/*
 * An asset record whose identity is its id alone: equals and hashCode both use only id. Two
 * instances with the same id but a different status, name or image are therefore equal and hash
 * alike. id has no getter or setter here.
 */
package com.melbevex.cloudoa.dto.asset;

import java.util.List;
import java.util.Objects;

/**
 * 资产<br/>
 */
public class Asset {

    private String id;
    /**
     * Primitive int, so an unset status reads as 0.
     */
    private int status;
    private String itemName;
    private String img;
    private String employTime;
    private List<ParamListBean> paramList;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getEmployTime() {
        return employTime;
    }

    public void setEmployTime(String employTime) {
        this.employTime = employTime;
    }

    public List<ParamListBean> getParamList() {
        return paramList;
    }

    public void setParamList(List<ParamListBean> paramList) {
        this.paramList = paramList;
    }

    /**
     * 同一资产（id相同）视为相等，选中列表据此判断
     */
    @Override
    public boolean equals(Object o) {
        // instanceof also fails for null, so equals(null) is false; two assets that both have a
        // null id are equal, because Objects.equals(null, null) is true.
        return o instanceof Asset && Objects.equals(id, ((Asset) o).id);
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null id, which agrees with equals treating all null-id
        // assets as equal.
        return Objects.hashCode(id);
    }

    /**
     * 资产参数
     */
    public static class ParamListBean {

        /**
         * Key and value of one parameter row; only getters exist, so nothing in this class sets
         * them.
         */
        private String keyContent;
        private String valueContent;

        public String getKeyContent() {
            return keyContent;
        }

        public String getValueContent() {
            return valueContent;
        }
    }
}
