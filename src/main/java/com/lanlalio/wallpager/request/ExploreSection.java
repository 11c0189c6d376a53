/*
 * One explore section from the category tree: title, labels, cover, tiles.
 */
package com.lanlalio.wallpager.request;

public class ExploreSection {
    public String title;
    public String[] labels;
    /**
     * cover[0] is the category id, cover[1] the image address.
     */
    public String[] cover;
    public ExploreItem[] items;
}
