/*
 * Shows one category's wallpapers. onCreate reads the category id and name from the intent, titles
 * the toolbar with the name, and adds a CatDetailFragment for that category to the fragment
 * container. onStart may show a spot ad when the UMeng config allows ads for this app version and
 * enables large_view. onResume and onPause report page start and end to UMeng analytics, and
 * navigating up simply finishes the activity.
 */
package com.lanlalio.wallpager.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.meimei.album.R;
import com.lanlalio.wallpager.config.ConfigHolder;
import com.lanlalio.wallpager.config.UMengConfig;
import com.lanlalio.wallpager.fragment.sub_page.CatDetailFragment;
import com.lanlalio.wallpager.fragment.sub_page.OnListFragmentInteractionListener;
import com.lanlalio.wallpager.request.WallpaperItem;
import com.umeng.analytics.MobclickAgent;

import net.youmi.android.spot.SpotManager;

public class CategoryDetailActivity extends AppCompatActivity implements OnListFragmentInteractionListener {
    /**
     * Callers must put the id as an int, because onCreate reads it with getIntExtra and falls back
     * to -1 when it is absent or of another type.
     */
    public static final String EXTRA_CAT_ID = "cat_id";
    public static final String EXTRA_CAT_NAME = "cat_name";

    /**
     * Lets showCatDetailFragment find an already added fragment so the same one is not added
     * twice.
     */
    private static final String FRAGMENT_TAG_DETAIL = "cat_detail";

    private Toolbar toolbar;
    private FragmentManager fragmentManager;
    private CatDetailFragment catDetailFragment;

    private String catName;
    /**
     * Stays -1 when the intent carries no id extra.
     */
    private int catId = -1;

    private void showCatDetailFragment() {
        fragmentManager = getSupportFragmentManager();
        // After recreation the fragment manager restores the tagged fragment itself, so a new one
        // is added only on first creation; in the restored case catDetailFragment stays null.
        if (fragmentManager.findFragmentByTag(FRAGMENT_TAG_DETAIL) == null) {
            catDetailFragment = CatDetailFragment.newInstanceWithRefresh(catName, 3, catId, 0, true);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(R.id.fragment_container, catDetailFragment, FRAGMENT_TAG_DETAIL);
            transaction.commit();
        }
    }

    private void showSpotAd() {
        SpotManager.getInstance(getApplicationContext()).showSpotAds(this, new CategoryDetailSpotListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail);

        catName = getIntent().getStringExtra(EXTRA_CAT_NAME);
        catId = getIntent().getIntExtra(EXTRA_CAT_ID, -1);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Without a name, the toolbar keeps its default title.
        if (!TextUtils.isEmpty(catName)) {
            getSupportActionBar().setTitle(catName);
        }
        showCatDetailFragment();
    }

    @Override
    public void onItemSelected(WallpaperItem item) {

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CategoryDetail"); // 统计页面
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CategoryDetail");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The ad shows only when adVersionOpen accepts the current config and app version, the
        // config is present and its large_view flag is on. Because this check runs on every start,
        // coming back to the screen can show the ad again.
        if (UMengConfig.adVersionOpen(ConfigHolder.umengConfig, ConfigHolder.appVersion) && ConfigHolder.umengConfig != null && ConfigHolder.umengConfig.large_view) {
            showSpotAd();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
