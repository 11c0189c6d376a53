package com.lanlalio.wallpager.fragment;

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
import com.umeng.a.g;

public class HomeFragment extends Fragment {


    private OnHomeInteractionListener mListener;

    @InjectView(R.id.vp_main)
    ViewPager mViewPager;

    TabLayout mTabLayout;

    private CategoryPagerAdapter mPagerAdapter;
    private int mTabIndex;


    @Override
    public void K() {
        super.K();
        g.a(HomeFragment.class.getSimpleName());
    }

    @Override
    public void L() {
        super.L();
        g.b(HomeFragment.class.getSimpleName());

    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.inject(this, view);
        b.a.b.c_2.a().a(this);
        mTabLayout = ((MainActivity) r()).mTabLayoutTitle;
        mPagerAdapter = new CategoryPagerAdapter(r().getApplicationContext(), r().j(), null);
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

        CategoryRepository.getInstance().loadHomeCategories();
        return view;

    }

    @Override
    public void a(Context activity) {
        super.a(activity);
        if (activity instanceof OnHomeInteractionListener) {
            mListener = (OnHomeInteractionListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    public void notifyListener(Uri uri) {
        if (mListener != null) {
            mListener.onInteraction(uri);
        }
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);
    }

    @Override
    public void g() {
        super.g();
        mListener = null;
        b.a.b.c_2.a().d(this);
    }

    public void onEventMainThread(HomeCategoryEvent event) {
        if (event != null && event.categories != null && event.categories.length != 0 && mPagerAdapter != null) {
            mPagerAdapter.setCategories(event.categories);
            mTabLayout.setupWithViewPager(mViewPager);
        }
    }
}
