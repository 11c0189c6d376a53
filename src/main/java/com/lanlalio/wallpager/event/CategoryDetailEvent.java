/*
 * Carries one page of a category's wallpapers, or a no-data signal, to EventBus subscribers.
 */
package com.lanlalio.wallpager.event;

import com.lanlalio.wallpager.request.WallpaperItem;

/**
 * 分类详情事件
 */
public class CategoryDetailEvent {
    public WallpaperItem[] items;
    public int catId;
    /**
     * Offset of the page's first item, pageNum * pageSize.
     */
    public int startPos;
    public int pageSize;
    public boolean hasData;

}
