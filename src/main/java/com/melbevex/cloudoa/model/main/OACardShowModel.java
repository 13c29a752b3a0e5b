/*
 * Models one card on the applications page: an int type, a title and a list of inner items. Each
 * item carries its own int type, a name, a boxed message count and an EntryItem.
 */
package com.melbevex.cloudoa.model.main;

import com.melbevex.cloudoa.dto.oa.EntryItem;

import java.util.List;

/**
 * 应用页卡片<br/>
 */
public class OACardShowModel {

    private int type;
    private String title;
    /**
     * Shared with the caller by reference and null until set.
     */
    private List<OACardItemShowModel> datas;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<OACardItemShowModel> getDatas() {
        return datas;
    }

    public void setDatas(List<OACardItemShowModel> datas) {
        this.datas = datas;
    }

    /**
     * 卡片中的一项：0-2为数量卡片，3为应用入口
     */
    public class OACardItemShowModel {

        /**
         * The item class is inner (non-static), so each item keeps a reference to its enclosing
         * card and is created as card.new OACardItemShowModel().
         */
        private int type;
        private String name;
        /**
         * Boxed Long, so it stays null when no count is set; unboxing a null value into a long
         * throws NullPointerException.
         */
        private Long msgNum;
        private EntryItem data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Long getMsgNum() {
            return msgNum;
        }

        public void setMsgNum(Long msgNum) {
            this.msgNum = msgNum;
        }

        public EntryItem getData() {
            return data;
        }

        public void setData(EntryItem data) {
            this.data = data;
        }
    }
}
