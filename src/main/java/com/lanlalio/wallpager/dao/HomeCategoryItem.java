/*
 * Holds one HOME_CATEGORY_ITEM row: a category id, name, status, sequence, parent id, image URL
 * and two timestamps, all as nullable wrappers. HomeCategoryItemDao builds instances through the
 * nine-argument constructor when reading rows and reads the getters when binding inserts and
 * updates, so a null field becomes SQL NULL.
 */
package com.lanlalio.wallpager.dao;

public class HomeCategoryItem {

    /**
     * Null until set or written back by HomeCategoryItemDao.updateKeyAfterInsert after an insert.
     */
    private Long id;
    /**
     * Its column is declared UNIQUE, so inserting a second row with the same non-null catId fails.
     */
    private Long catId;
    private String name;
    private Integer status;
    private Integer seq;
    /**
     * Stored as an Integer, while catId is a Long.
     */
    private Integer parentId;
    private String imgUrl;
    private Long createTime;
    private Long updateTime;

    public HomeCategoryItem() {
    }

    public HomeCategoryItem(Long id) {
        this.id = id;
    }

    /**
     * Argument order matches the columns 0 to 8 that HomeCategoryItemDao.readEntity passes.
     */
    public HomeCategoryItem(Long id, Long catId, String name, Integer status, Integer seq, Integer parentId, String imgUrl, Long createTime, Long updateTime) {
        this.id = id;
        this.catId = catId;
        this.name = name;
        this.status = status;
        this.seq = seq;
        this.parentId = parentId;
        this.imgUrl = imgUrl;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public Long getId() {
        return id;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getCatId() {
        return catId;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getName() {
        return name;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Integer getStatus() {
        return status;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getSeq() {
        return seq;
    }

    public Integer getParentId() {
        return parentId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

}
