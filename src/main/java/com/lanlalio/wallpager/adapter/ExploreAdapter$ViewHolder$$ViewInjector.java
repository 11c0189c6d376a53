/*
 * Fills an ExploreAdapter.ViewHolder's view fields from its row layout and clears them again.
 * inject looks up each field's id through the ButterKnife Finder and casts the view to the field's
 * type. reset sets the same ten fields back to null.
 */
package com.lanlalio.wallpager.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.meimei.album.R;

public class ExploreAdapter$ViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with an exception naming the field when the id is absent from source,
   * so the row layout must contain all ten ids.
   */
  public static void inject(Finder finder, final ExploreAdapter.ViewHolder target, Object source) {
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.one = (ViewGroup) finder.findRequiredView(source, R.id.one, "field 'one'");
    target.two = (ViewGroup) finder.findRequiredView(source, R.id.two, "field 'two'");
    target.three = (ViewGroup) finder.findRequiredView(source, R.id.three, "field 'three'");
    target.four = (ViewGroup) finder.findRequiredView(source, R.id.four, "field 'four'");
    // The second-line container is kept as a plain View because its visibility is the only thing
    // changed on it.
    target.detail_cat_region_line_two = finder.findRequiredView(source, R.id.detail_cat_region_line_two, "field 'detail_cat_region_line_two'");
    target.five = (ViewGroup) finder.findRequiredView(source, R.id.five, "field 'five'");
    target.six = (ViewGroup) finder.findRequiredView(source, R.id.six, "field 'six'");
    target.seven = (ViewGroup) finder.findRequiredView(source, R.id.seven, "field 'seven'");
    target.eight = (ViewGroup) finder.findRequiredView(source, R.id.eight, "field 'eight'");
  }

  /**
   * After reset the holder's fields are null, so binding the holder again needs another inject
   * first.
   */
  public static void reset(ExploreAdapter.ViewHolder target) {
    target.title = null;
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.detail_cat_region_line_two = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.eight = null;
  }
}
