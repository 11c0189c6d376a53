/*
 * Forwards a tap on a pager image to the adapter's ImageClickCallback with that page's URL.
 */
package com.lanlalio.wallpager.adapter;

import android.view.View;

class ImageClickListener implements View.OnClickListener {

    final LargeImagePagerAdapter pager;
    final String url ;

    ImageClickListener(LargeImagePagerAdapter pager,String url){
        this.pager = pager;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // The callback is read at tap time, and a null callback makes the tap do nothing.
        if(pager.clickListener!=null)
            pager.clickListener.onImageClick(url);
    }
}
