/*
 * Carries explore sections; the tree callbacks also post it with a null list.
 */
package com.lanlalio.wallpager.event;

import com.lanlalio.wallpager.request.ExploreSection;

import java.util.ArrayList;

public class WallpaperListEvent {
    public ArrayList<ExploreSection> wallpapers;
}
