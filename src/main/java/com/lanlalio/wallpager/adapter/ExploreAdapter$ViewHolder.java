package com.lanlalio.wallpager.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meimei.album.R;
import com.lanlalio.wallpager.request.ExploreSection;

/**
 * Holds one explore row: the title, eight tile groups and the container for the second line of
 * tiles.
 */
public class ExploreAdapter$ViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;
    @InjectView(R.id.title)
    TextView title;
    @InjectView(R.id.one)
    ViewGroup one;
    @InjectView(R.id.two)
    ViewGroup two;
    @InjectView(R.id.three)
    ViewGroup three;
    @InjectView(R.id.four)
    ViewGroup four;
    @InjectView(R.id.detail_cat_region_line_two)
    View detail_cat_region_line_two;
    @InjectView(R.id.five)
    ViewGroup five;
    @InjectView(R.id.six)
    ViewGroup six;
    @InjectView(R.id.seven)
    ViewGroup seven;
    @InjectView(R.id.eight)
    ViewGroup eight;

    public ExploreSection section;

    final ExploreAdapter adapter;

    /**
     * The view fields stay null until ButterKnife.inject runs at the end. The root must be an
     * explore_list_item row with every id present.
     */
    public ExploreAdapter$ViewHolder(ExploreAdapter adapter,View rootView) {
        super(rootView);
        this.adapter = adapter;
        this.rootView = rootView;
        ButterKnife.inject(this,rootView);
    }
}
