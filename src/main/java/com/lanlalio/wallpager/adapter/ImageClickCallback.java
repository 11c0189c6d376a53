/*
 * Receives the unsigned URL of a full-size image tapped in LargeImagePagerAdapter.
 */
package com.lanlalio.wallpager.adapter;

public interface ImageClickCallback {
    public void onImageClick(String url);
}
