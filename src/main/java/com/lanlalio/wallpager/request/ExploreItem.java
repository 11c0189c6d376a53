/*
 * One tile of an explore section: name and cover pair.
 */
package com.lanlalio.wallpager.request;

public class ExploreItem {
    public String name;
    /**
     * cover[0] is the category id, cover[1] the image address.
     */
    public String[] cover;
}
