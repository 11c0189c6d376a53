/*
 * Shows home categories as ViewPager pages whose tabs live in the host MainActivity's TabLayout.
 * onCreateView gives the pager a CategoryPagerAdapter with no categories, links the tabs and asks
 * CategoryRepository to load home categories. A HomeCategoryEvent on the main thread then fills
 * the adapter and re-links the tabs. The host must be a MainActivity that implements
 * OnHomeInteractionListener.
 */
package com.lanlalio.wallpager.fragment;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meimei.album.R;
import com.lanlalio.wallpager.activity.MainActivity;
import com.lanlalio.wallpager.adapter.CategoryPagerAdapter;
import com.lanlalio.wallpager.event.HomeCategoryEvent;
import com.lanlalio.wallpager.loader.CategoryRepository;
import com.umeng.analytics.MobclickAgent;

public class HomeFragment extends Fragment {


    private OnHomeInteractionListener mListener;

    @InjectView(R.id.vp_main)
    ViewPager mViewPager;

    /**
     * Not injected; it is taken from MainActivity in onCreateView.
     */
    TabLayout mTabLayout;

    private CategoryPagerAdapter mPagerAdapter;
    private int mTabIndex;


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(HomeFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(HomeFragment.class.getSimpleName());

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.inject(this, view);
        EventBus.getDefault().register(this);
        // Throws ClassCastException under any other activity, even one that implements the
        // listener.
        mTabLayout = ((MainActivity) getActivity()).mTabLayoutTitle;
        mPagerAdapter = new CategoryPagerAdapter(getActivity().getApplicationContext(), getActivity().getSupportFragmentManager(), null);
        // Keeps one page on each side of the current one alive.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        // Started after EventBus registration, so this fragment is already subscribed for any
        // HomeCategoryEvent that follows.
        CategoryRepository.getInstance().loadHomeCategories();
        return view;

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnHomeInteractionListener) {
            mListener = (OnHomeInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnHomeInteractionListener");
        }
    }

    public void notifyListener(Uri uri) {
        if (mListener != null) {
            mListener.onInteraction(uri);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        EventBus.getDefault().unregister(this);
    }

    public void onEventMainThread(HomeCategoryEvent event) {
        // Null events, null or empty category arrays, and events that arrive before the adapter
        // exists are ignored, so the tabs are not rebuilt from nothing.
        if (event != null && event.categories != null && event.categories.length != 0 && mPagerAdapter != null) {
            mPagerAdapter.setCategories(event.categories);
            // setupWithViewPager rebuilds the tabs from the adapter's pages, so it is repeated
            // once the categories change.
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }
}
