/*
 * Carries the home category list and, when set, whether it came from the local database or the
 * network.
 */
package com.lanlalio.wallpager.event;

import com.lanlalio.wallpager.request.CategoryInfo;

/**
 * 首页分类列表事件
 */
public class HomeCategoryEvent {
    public static final int SOURCE_LOCAL = 1;
    public static final int SOURCE_REMOTE = 2;
    public CategoryInfo[] categories;
    /**
     * The local loader sets SOURCE_LOCAL; HomeCategoryCallback never sets it, so events from there
     * hold 0.
     */
    public int source;

}
