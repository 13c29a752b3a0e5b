/*
 * Paging request that carries a page number, a page size and a typed payload of type T.
 */
package com.melbevex.cloudoa.dto;

/**
 * 分页请求<br/>
 */
public class PageReq<T> {

    private Long currentPage;
    private Long pageSize;
    private T data;

    public Long getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(Long currentPage) {
        this.currentPage = currentPage;
    }

    public Long getPageSize() {
        return pageSize;
    }

    public void setPageSize(Long pageSize) {
        this.pageSize = pageSize;
    }

    /** The meeting list's name for currentPage. */
    public Long getPageIndex() {
        return currentPage;
    }

    /**
     * Both page names share the one currentPage field, so a value set through setPageIndex is what
     * getCurrentPage returns, and the other way round.
     */
    public void setPageIndex(Long pageIndex) {
        this.currentPage = pageIndex;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
