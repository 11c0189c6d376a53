/*
 * Turns a list of wallpaper items into RecyclerView cells. Each cell shows a signed thumbnail and
 * opens the large-image screen when clicked. The adapter keeps its own copy of the items, which
 * setItems replaces as a whole. Binding one of the last items of a list at least a page long
 * notifies the load-more listener and asks CategoryRepository for the items after the current
 * count. The fragment's CategoryDetailEvent handler then passes the merged list back through
 * setItems.
 */
package com.lanlalio.wallpager.fragment.sub_page;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meimei.album.R;
import com.lanlalio.wallpager.loader.CategoryRepository;
import com.lanlalio.wallpager.request.ParamUrlBuilder;
import com.lanlalio.wallpager.request.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

public class CatDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Own copy of the items. The constructor and setItems copy from the caller's list, so later
     * changes to that list appear only after another setItems call.
     */
    final private List<WallpaperItem> mItems;
    private final OnListFragmentInteractionListener mListener;
    private OnLoadMoreListener mLoadMoreListener;
    Context mContext;
    int mCatId;
    private String mCatName;

    public CatDetailAdapter(Context context, List<WallpaperItem> items, OnListFragmentInteractionListener listener,
                            OnLoadMoreListener loadMoreListener, int catId, String catName) {
        mItems = new ArrayList<>();
        if (items != null) {
            mItems.addAll(items);
        }
        mListener = listener;
        mContext = context;
        mCatId = catId;
        mCatName = catName;
        mLoadMoreListener = loadMoreListener;
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    private int mItemHeight;
    private int mItemWidth;

    /**
     * onCreateViewHolder delegates here, and viewType is ignored, so every cell uses the same
     * layout.
     */
    public ImageViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_catdetail, parent, false);
        mItemHeight = parent.getContext().getResources().getDimensionPixelSize(R.dimen.homg_page_grid_image_height);
        mItemWidth = (int) ((parent.getContext().getResources().getDisplayMetrics().widthPixels -
                parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_page_grid_image_padding_left_right) * 6 -
                parent.getContext().getResources().getDimensionPixelSize(R.dimen.home_page_grid_image_padding_left_right) * 2)
                * 1.0 / 3);
        return new ImageViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindImage((ImageViewHolder) holder, position);
    }

    public void bindImage(ImageViewHolder holder, int position) {
        // The holder keeps the bound item, and the click listener reads it when a click happens.
        holder.mImage = mItems.get(position);
        String url =  ParamUrlBuilder.buildSignedUrl(holder.mImage.thumbUrl);
        // Only a non-empty signed URL is loaded. Otherwise the recycled view's image is cleared.
        if (!TextUtils.isEmpty(url)) {
            holder.mImageView.setImageURI(Uri.parse(url));
        } else {
            holder.mImageView.setImageURI((Uri) null);
        }
        holder.mItemView.setOnClickListener(new OpenLargeImageListener(this, holder));
        // Request the next page when one of the last items of a full page is shown
        if (mItems.size() >= CategoryRepository.DEFAULT_PAGE_SIZE) {
            // With 40 items and a page size of at most 40, positions 31 to 39 qualify. Each of
            // those binds requests offset 40 again. The repository call is made even when no
            // load-more listener is set.
            if (position >= mItems.size() - 9) {
                if (mLoadMoreListener != null) {
                    mLoadMoreListener.onLoadMore(mItems.size());
                }
                CategoryRepository.getInstance().
                        loadCategoryDetail(mCatName, "" + mCatId, mItems.size(), CategoryRepository.DEFAULT_PAGE_SIZE);
            }
        }
    }

    /**
     * A null list is ignored and leaves the current items and views unchanged. An empty list
     * clears them.
     */
    public void setItems(List<WallpaperItem> items) {
        if (items != null) {
            mItems.clear();
            mItems.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }
}
