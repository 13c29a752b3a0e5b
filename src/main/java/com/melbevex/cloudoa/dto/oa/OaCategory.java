/*
 * Groups a list of EntryItem objects under a category name and orders categories by an int sort
 * key.
 */
package com.melbevex.cloudoa.dto.oa;

import java.util.List;

/**
 * 应用分类<br/>
 */
public class OaCategory implements Comparable<OaCategory> {

    private String categoryName;
    private int categorySort;
    private List<EntryItem> entryItemList;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<EntryItem> getEntryItemList() {
        return entryItemList;
    }

    public void setEntryItemList(List<EntryItem> entryItemList) {
        this.entryItemList = entryItemList;
    }

    /**
     * 按categorySort从小到大
     */
    @Override
    public int compareTo(OaCategory o) {
        // The order comes from subtracting the keys. Keys 3 and 5 give -2, so the category with 3
        // sorts first, and equal keys give 0.
        return categorySort - o.categorySort;
    }
}
