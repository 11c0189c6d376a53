package com.lanlalio.wallpager.dao;

/**
 * Pairs an md5 string with a catId and pageNum; every field stays null until set.
 */
public class CategoryPageMD5 {

    private Long id;
    private Long catId;
    private Integer pageNum;
    private String md5;

    public CategoryPageMD5() {
    }

    public CategoryPageMD5(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional; catId is a Long and pageNum an Integer.
     */
    public CategoryPageMD5(Long id, Long catId, Integer pageNum, String md5) {
        this.id = id;
        this.catId = catId;
        this.pageNum = pageNum;
        this.md5 = md5;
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

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Long getCatId() {
        return catId;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public String getMd5() {
        return md5;
    }

}
