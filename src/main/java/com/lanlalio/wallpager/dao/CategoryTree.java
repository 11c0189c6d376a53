/*
 * Holds one CATEGORY_TREE row: an id, a raw text payload and the page number and page size it
 * belongs to. CategoryTreeDao builds instances through the four-argument constructor when reading,
 * and reads the getters when binding an insert or update.
 */
package com.lanlalio.wallpager.dao;

public class CategoryTree {

    /**
     * Null until set or written back by CategoryTreeDao.updateKeyAfterInsert after an insert.
     */
    private Long id;
    private String rawData;
    private Integer pageNum;
    private Integer pageSize;

    public CategoryTree() {
    }

    public CategoryTree(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the column order 0 to 3 that CategoryTreeDao.readEntity passes.
     */
    public CategoryTree(Long id, String rawData, Integer pageNum, Integer pageSize) {
        this.id = id;
        this.rawData = rawData;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public Long getId() {
        return id;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setRawData(String rawData) {
        this.rawData = rawData;
    }

    public String getRawData() {
        return rawData;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

}
