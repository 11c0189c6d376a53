/*
 * Hides a pager page's progress region once Fresco finishes loading, whether the final image was
 * set or the load failed.
 */
package com.lanlalio.wallpager.adapter;

import android.graphics.drawable.Animatable;
import android.support.annotation.Nullable;
import android.view.View;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

class PageImageListener extends BaseControllerListener<ImageInfo> {

    final LargeImagePagerAdapter pager;
    final View progressView;

    PageImageListener(LargeImagePagerAdapter pager,View progressView){
        this.pager = pager;
        this.progressView = progressView;
    }

    /**
     * The low-res thumbnail also arrives here, and doing nothing keeps the progress region visible
     * until the full image is set.
     */
    @Override
    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
    }

    @Override
    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
        progressView.setVisibility(View.GONE);
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        progressView.setVisibility(View.GONE);
    }


}
