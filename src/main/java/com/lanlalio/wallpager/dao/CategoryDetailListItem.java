/*
 * Holds the values of one category detail entry as nullable wrapper fields, so any value the
 * source leaves out stays null instead of defaulting to 0 or false. It has a no-argument
 * constructor, an id-only constructor and a full positional constructor, plus a getter and a
 * setter for each field, with no checks or derived values. Its field order is what the
 * seventeen-argument constructor expects.
 */
package com.lanlalio.wallpager.dao;

public class CategoryDetailListItem {

    /**
     * A null id stays null through every constructor except those given an id; nothing here
     * assigns one.
     */
    private Long id;
    private Long catId;
    /**
     * Integer rather than int, so an absent sort order is null and callers must check for null
     * before unboxing.
     */
    private Integer sortOrder;
    private String title;
    private String subtitle;
    private String thumbUrl;
    private String imgUrl;
    /**
     * Stored as a raw Long with no unit conversion in this class.
     */
    private Long createTime;
    private String description;
    /**
     * Kept as an Integer with no range check; any value, including null, is accepted.
     */
    private Integer status;
    private Long updateTime;
    private Integer type;
    private Long fileSize;
    private Long width;
    private String url;
    private String md5;
    private String path;

    /**
     * Leaves all seventeen fields null; callers fill them through the setters.
     */
    public CategoryDetailListItem() {
    }

    /**
     * Only id is set; the other sixteen fields stay null.
     */
    public CategoryDetailListItem(Long id) {
        this.id = id;
    }

    /**
     * Arguments are positional, so swapping two of the same type (for example imgUrl and url, or
     * createTime and updateTime) compiles and silently stores them in the wrong fields; each value
     * is stored as given, nulls included.
     */
    public CategoryDetailListItem(Long id, Long catId, Integer sortOrder, String title, String subtitle, String thumbUrl, String imgUrl, Long createTime, String description, Integer status, Long updateTime, Integer type, Long fileSize, Long width, String url, String md5, String path) {
        this.id = id;
        this.catId = catId;
        this.sortOrder = sortOrder;
        this.title = title;
        this.subtitle = subtitle;
        this.thumbUrl = thumbUrl;
        this.imgUrl = imgUrl;
        this.createTime = createTime;
        this.description = description;
        this.status = status;
        this.updateTime = updateTime;
        this.type = type;
        this.fileSize = fileSize;
        this.width = width;
        this.url = url;
        this.md5 = md5;
        this.path = path;
    }

    public Long getId() {
        return id;
    }

    public void setSortOrder(Integer sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getCatId() {
        return catId;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setCatId(Long catId) {
        this.catId = catId;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setWidth(Long width) {
        this.width = width;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public Long getCreateTime() {
        return createTime;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getDescription() {
        return description;
    }

    public Integer getStatus() {
        return status;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public Integer getType() {
        return type;
    }

    public Long getFileSize() {
        return fileSize;
    }

    public Long getWidth() {
        return width;
    }

    public String getUrl() {
        return url;
    }

    public String getMd5() {
        return md5;
    }

    public String getPath() {
        return path;
    }

}
