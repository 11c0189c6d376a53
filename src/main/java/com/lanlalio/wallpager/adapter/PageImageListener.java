package com.lanlalio.wallpager.adapter;

import android.graphics.drawable.Animatable;
import android.support.a.z;
import android.view.View;

import com.facebook.drawee.c.g;

/**
 * Hides one page's progress region when its image load ends.
 */
class PageImageListener extends g<com.facebook.imagepipeline.h.g> {

    final LargeImagePagerAdapter pager;
    final View progressView;

    PageImageListener(LargeImagePagerAdapter pager,View progressView){
        this.pager = pager;
        this.progressView = progressView;
    }

    @Override
    public void b(String id, @z com.facebook.imagepipeline.h.g imageInfo) {
    }

    @Override
    public void a(String id, @z com.facebook.imagepipeline.h.g imageInfo, @z Animatable animatable) {
        // Hides the region here, as the Throwable override below also does.
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void b(String id, Throwable throwable) {
        // Hiding on failure keeps the spinner from showing on a page whose image failed to load.
        progressView.setVisibility(View.GONE);
    }


}
