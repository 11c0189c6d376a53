/*
 * Pages through full-size images, one view per URL. Each page asks Fresco to load the thumbnail as
 * the low-res image and the full image as the main request, both through signed URLs.
 * PageImageListener hides the page's progress region when loading ends. Taps on an image reach the
 * ImageClickCallback with the unsigned URL.
 */
package com.lanlalio.wallpager.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.meimei.album.R;
import com.lanlalio.wallpager.request.ParamUrlBuilder;

import java.util.ArrayList;

public class LargeImagePagerAdapter extends PagerAdapter {

    private ArrayList<String> imageUrls = new ArrayList<>();
    private ArrayList<String> thumbnailUrls = new ArrayList<>();

    ImageClickCallback clickListener;

    public LargeImagePagerAdapter(Context context, ArrayList<String> imageUrls, ArrayList<String> thumbnailUrls,ImageClickCallback clickListener){
        // Both lists must be non-null to be copied. If either is null, both stay empty and the
        // pager has no pages.
        if(imageUrls!=null && thumbnailUrls!=null){
            this.imageUrls.addAll(imageUrls);
            this.thumbnailUrls.addAll(thumbnailUrls);
        }

        this.clickListener = clickListener;
        // The lists are paired by index, so their sizes must match; 3 image URLs with 2 thumbnails
        // throw IllegalArgumentException.
        if(this.imageUrls.size()!=this.thumbnailUrls.size())
            throw new IllegalArgumentException("");

    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so an identity comparison matches a page
        // to its view.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container,position);
    }

    public View createItemView(ViewGroup container, int position) {

        // The view is inflated without a parent and then added to the container explicitly;
        // destroyItem removes the same view.
        View rootView = LayoutInflater.from(container.getContext()).inflate(R.layout.large_image_list_item, null, false);
        container.addView(rootView);
        SimpleDraweeView imageView = (SimpleDraweeView) rootView.findViewById(R.id.image);
        View imageProgressRegion = rootView.findViewById(R.id.progress_region);
        String url = imageUrls.get(position);
        String thumbnailUrl = thumbnailUrls.get(position);
        // If either URL is empty no load starts, and the progress region stays visible because
        // only PageImageListener hides it.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(thumbnailUrl)) {
            loadImage(imageView, imageProgressRegion, url,thumbnailUrl);
        }
        return rootView;
    }




    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public String getImageUrl(int position){
        return imageUrls.get(position);
    }


    private void loadImage(SimpleDraweeView imageView, View imageProgressRegion,String url,String thumbnailUrl){
        // Each page gets its own listener bound to that page's progress region.
        PageImageListener listener = new PageImageListener(this,imageProgressRegion);
        // The thumbnail is shown first, then replaced by the full image
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setLowResImageRequest(ImageRequest.fromUri(ParamUrlBuilder.buildSignedUrl(thumbnailUrl)))
                .setImageRequest(ImageRequest.fromUri(ParamUrlBuilder.buildSignedUrl(url)))
                .build();

        imageView.setOnClickListener(new ImageClickListener(this, url));
        imageView.setController(controller);
    }
}
