/*
 * Binds the fragment's swipe layout, empty-state icon and text, and load-more footer by id from
 * the given source view. ButterKnife.inject in onCreateView reaches inject. reset sets the same
 * four fields back to null.
 */
package com.lanlalio.wallpager.fragment.sub_page;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.meimei.album.R;

public class CatDetailFragment$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, final CatDetailFragment target, Object source)
  {
    // findRequiredView fails with the quoted field name when the layout lacks the id, so all four
    // ids must be present.
    target.mSwipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'mSwipeRefreshLayout'");
    target.mEmptyIcon = (ImageView) finder.findRequiredView(source, R.id.empty_icon, "field 'mEmptyIcon'");
    target.mEmptyTextView = (TextView) finder.findRequiredView(source, R.id.empty_tips, "field 'mEmptyTextView'");
    target.load_more_region = finder.findRequiredView(source, R.id.load_more_region, "field 'load_more_region'");
  }
  
  public static void reset(CatDetailFragment target)
  {
    target.mSwipeRefreshLayout = null;
    target.mEmptyIcon = null;
    target.mEmptyTextView = null;
    target.load_more_region = null;
  }
}
