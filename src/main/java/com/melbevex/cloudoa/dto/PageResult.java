/*
 * One page of results: the page number, the total count across all pages, and this page's items as
 * a list of T.
 */
package com.melbevex.cloudoa.dto;

import java.util.List;

/**
 * 分页结果<br/>
 */
public class PageResult<T> {

    private Long currentPage;
    /**
     * Boxed Long, so it stays null if never set, and unboxing it then throws NullPointerException.
     */
    private Long totalSize;
    private List<T> list;

    public Long getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Long currentPage) {
        this.currentPage = currentPage;
    }

    public Long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Long totalSize) {
        this.totalSize = totalSize;
    }

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
