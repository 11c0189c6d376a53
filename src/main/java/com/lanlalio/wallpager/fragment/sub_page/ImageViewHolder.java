/*
 * Holds one grid cell: the root view that receives the click listener, the SimpleDraweeView that
 * shows the thumbnail, and the item bound last, which OpenLargeImageListener reads on click.
 */
package com.lanlalio.wallpager.fragment.sub_page;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meimei.album.R;
import com.lanlalio.wallpager.request.WallpaperItem;

public class ImageViewHolder extends RecyclerView.ViewHolder {
    final public View mItemView;
    public WallpaperItem mImage;
    public SimpleDraweeView mImageView;
    final CatDetailAdapter mOuterAdapter;

    public ImageViewHolder(CatDetailAdapter adapter, View view) {
        super(view);
        mOuterAdapter = adapter;
        mItemView = view;
        mImageView = (SimpleDraweeView) view.findViewById(R.id.wp_image);
    }
}
