/*
 * Shows the explore list in a RecyclerView inside a pull-to-refresh layout, and reports analytics
 * page timing on resume and pause. A refresh starts either from a swipe (RefreshListener) or 200
 * ms after the fragment is shown (RefreshStartTask), and each path asks CategoryRepository for the
 * category tree. A WallpaperListEvent on the main thread fills the adapter and posts
 * RefreshStopTask to hide the spinner. EventBus registration happens in onCreateView and ends in
 * onDetach.
 */
package com.lanlalio.wallpager.fragment;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meimei.album.R;
import com.lanlalio.wallpager.adapter.ExploreAdapter;
import com.lanlalio.wallpager.event.WallpaperListEvent;
import com.umeng.analytics.MobclickAgent;

import java.util.concurrent.atomic.AtomicBoolean;

public class ExploreFragment extends Fragment {

    private OnFragmentInteractionListener mListener;
    @InjectView(R.id.explore_search)
    EditText searchEditText;
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeLayout;
    @InjectView(R.id.list)
    RecyclerView mRecyclerView;
    private ExploreAdapter mAdapter;

    /**
     * Stays true from the first show until the next hide, so repeated shows queue only one start
     * task.
     */
    private AtomicBoolean mRefreshPending = new AtomicBoolean(false);

    /**
     * Bound to the looper of the thread that builds the fragment, so the start and stop tasks run
     * there.
     */
    private Handler mHandler = new Handler();


    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(ExploreFragment.class.getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(ExploreFragment.class.getSimpleName());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_explore, container, false);
        ButterKnife.inject(this, view);
        // The matching unregister is in onDetach.
        EventBus.getDefault().register(this);
        Context context = view.getContext();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Starts with no sections; they arrive through onEventMainThread.
        mAdapter = new ExploreAdapter(getActivity().getApplicationContext(), null);
        mRecyclerView.setAdapter(mAdapter);
        mSwipeLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeLayout.setColorSchemeResources(R.color.colorAccent,
                R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        // Scales the spinner in and stops it 200 px down.
        mSwipeLayout.setProgressViewEndTarget(true, 200);
        mSwipeLayout.setOnRefreshListener(new RefreshListener(this));
        searchEditText.setOnClickListener(new SearchClickListener(this));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on a host without the listener, so notifyListener has a target while the
        // fragment is attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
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
    public void onHiddenChanged(boolean hidden) {
        if (!hidden) {
            // getAndSet lets only the first show after a hide post a task: two shows in a row post
            // one RefreshStartTask.
            if (!mRefreshPending.getAndSet(true)) {
                mHandler.postDelayed(new RefreshStartTask(this), 200);
            }
        } else {
            // Re-arms the delayed start for the next show and hides the spinner at once.
            mRefreshPending.set(false);
            mSwipeLayout.setRefreshing(false);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        EventBus.getDefault().unregister(this);
    }

    /**
     * Replaces the adapter's sections with the event's wallpapers and hides the spinner 200 ms
     * later; a null event is ignored.
     */
    public void onEventMainThread(WallpaperListEvent event) {
        if (event != null) {
            mAdapter.setSections(event.wallpapers);
            mHandler.postDelayed(new RefreshStopTask(this), 200);
        }
    }
}
