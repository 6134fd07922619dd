/*
 * Holds one page of ChangeRecord results together with its paging numbers: page size, page number,
 * total pages, total rows, and first and last page flags. Each value is set on its own through its
 * setter, and nothing here keeps them consistent with one another.
 */
package com.belsario.protocol;

import java.util.List;

/**
 * 后台返回的翻页对象
 */
public class Page {
    /**
     * The flags are boxed Booleans, so they read as null until set.
     */
    private Boolean firstPage;
    private Boolean lastPage;
    private List<ChangeRecord> list;
    private int pageSize;
    /**
     * The accessors keep the field's spelling, so callers use getPangeNumber and setPangeNumber.
     */
    private int pangeNumber;
    private int totalPage;
    private int totalRow;

    public Boolean getFirstPage() {
        return firstPage;
    }

    public Boolean getLastPage() {
        return lastPage;
    }

    public List<ChangeRecord> getList() {
        return list;
    }


    public int getPageSize() {
        return pageSize;
    }

    public int getPangeNumber() {
        return pangeNumber;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public int getTotalRow() {
        return totalRow;
    }

    public void setFirstPage(Boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setLastPage(Boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setList(List<ChangeRecord> list) {
        this.list = list;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPangeNumber(int pangeNumber) {
        this.pangeNumber = pangeNumber;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setTotalRow(int totalRow) {
        this.totalRow = totalRow;
    }
}
