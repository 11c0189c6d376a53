/*
 * Binds SplashActivity's two background SimpleDraweeView fields. inject looks up each view by id
 * through the ButterKnife finder, and findRequiredView uses the quoted field name to describe a
 * missing view. reset sets both fields back to null.
 */
package com.lanlalio.wallpager.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meimei.album.R;

public class SplashActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SplashActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.splash_bg_image, "field 'splash_bg_image'");
    target.splash_bg_image = (SimpleDraweeView) view;
    view = finder.findRequiredView(source, R.id.splash_bg_image_switch, "field 'splash_bg_image_switch'");
    target.splash_bg_image_switch = (SimpleDraweeView) view;
  }

  public static void reset(SplashActivity target) {
    target.splash_bg_image = null;
    target.splash_bg_image_switch = null;
  }
}
