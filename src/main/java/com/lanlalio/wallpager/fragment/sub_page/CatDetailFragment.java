/*
 * Shows one category's wallpapers in a pull-to-refresh list or grid and keeps them in step with
 * CategoryRepository through EventBus. Requests start from loadFirstPage, the swipe listener and
 * the adapter's paging. Results come back only as CategoryDetailEvent on the main thread, where
 * they are merged into mImages and copied to the adapter. The factories store the category in the
 * arguments, which onCreate reads. The fragment registers with EventBus in onCreateView and
 * unregisters in onDetach.
 */
package com.lanlalio.wallpager.fragment.sub_page;

import de.greenrobot.event.EventBus;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.meimei.album.R;
import com.lanlalio.wallpager.event.CategoryDetailEvent;
import com.lanlalio.wallpager.event.CountEvent;
import com.lanlalio.wallpager.loader.CategoryRepository;
import com.lanlalio.wallpager.request.WallpaperItem;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 * <p/>
 * Activities containing this fragment MUST implement the {@link OnListFragmentInteractionListener}
 * interface.
 */
public class CatDetailFragment extends Fragment {

    /**
     * Keys for the arguments bundle. onCreate(Bundle) reads back exactly these keys, so a rename here
     * must also be made there.
     */
    private static final String ARG_COLUMN_COUNT = "column-count";
    private static final String ARG_CAT_ID = "cat-id";
    private static final String ARG_PAGE_NUM = "page_num";
    private static final String ARG_CAT_NAME = "cat-name";
    private static final String ARG_FORCE_INIT_REFRESH = "force-init-refresh";
    @InjectView(R.id.swipeLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @InjectView(R.id.empty_icon)
    ImageView mEmptyIcon;
    @InjectView(R.id.empty_tips)
    TextView mEmptyTextView;
    @InjectView(R.id.load_more_region)
    View load_more_region;
    /**
     * Set by loadFirstPage and cleared only by cancelLoading. onCreateView reads it to repeat a
     * load requested before the view existed.
     */
    private boolean mLoading;
    String mCatName;
    private CatDetailAdapter mAdapter;
    private int mColumnCount = 3;
    /**
     * -1 until onCreate reads the arguments. loadFirstPage and the refresh listener send requests
     * only while it is above 0.
     */
    int mCatId = -1;
    private int mPageNum = -1;
    private OnListFragmentInteractionListener mListener;
    /**
     * Master list of loaded items in offset order. Each matching event edits it, and the adapter
     * receives a copy.
     */
    private ArrayList<WallpaperItem> mImages = new ArrayList<>();
    /**
     * Bound to the looper of the thread that creates the fragment. It delays ReloadRunnable and
     * StopRefreshRunnable by 200 ms.
     */
    private Handler mHandler = new Handler();
    /**
     * Only newInstanceWithRefresh stores it. When it is true, onCreateView reloads even if no load
     * was pending.
     */
    private boolean mForceInitRefresh;

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public CatDetailFragment() {
    }

    /**
     * Leaves the force flag out of the arguments, so onCreate reads it as false.
     */
    public static CatDetailFragment newInstance(String catName, int columnCount, int catId, int pageNum) {
        CatDetailFragment fragment = new CatDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putInt(ARG_CAT_ID, catId);
        args.putInt(ARG_PAGE_NUM, pageNum);
        args.putString(ARG_CAT_NAME, catName);
        fragment.setArguments(args);
        return fragment;
    }

    public static CatDetailFragment newInstanceWithRefresh(String catName, int columnCount, int catId, int pageNum, boolean forceInitRefresh) {
        CatDetailFragment fragment = new CatDetailFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_COLUMN_COUNT, columnCount);
        args.putInt(ARG_CAT_ID, catId);
        args.putInt(ARG_PAGE_NUM, pageNum);
        args.putString(ARG_CAT_NAME, catName);
        args.putBoolean(ARG_FORCE_INIT_REFRESH, forceInitRefresh);
        fragment.setArguments(args);
        return fragment;
    }

    void loadFirstPage() {
        // The flag is set even when no request is sent, which lets onCreateView retry once the id
        // is known.
        mLoading = true;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        // Offset 0 with page size 30. The adapter passes its item count in this slot, so 0 means
        // starting from the first item.
        // Before onCreate the category is not known yet: no request, onCreateView repeats it.
        if (mCatId > 0) {
            CategoryRepository.getInstance().loadCategoryDetail(mCatName, "" + mCatId, 0, CategoryRepository.DEFAULT_PAGE_SIZE);
        }
    }

    private void cancelLoading() {
        mLoading = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Analytics page timing is keyed by the category name, and onPause ends the same page.
        MobclickAgent.onPageStart(mCatName);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(mCatName);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_catdetail_list, container, false);
        ButterKnife.inject(this, rootView);
        // Unregistering first keeps a second onCreateView on the same fragment from registering it
        // twice.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().register(this);
        // Set the adapter
        Context context = rootView.getContext();
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.list);
        // A column count of 1 or less gives a vertical list. The factories always store a count,
        // so the default of 3 applies only when there are no arguments.
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
        } else {
            recyclerView.setLayoutManager(new GridLayoutManager(context, mColumnCount));
        }
        // The adapter starts empty, and items arrive only through onEventMainThread.
        mAdapter = new CatDetailAdapter(getActivity().getApplicationContext(), null, mListener, new LoadMoreAnimator(this), mCatId, mCatName);
        recyclerView.setAdapter(mAdapter);
        // Stays hidden until LoadMoreAnimator shows it. Every CategoryDetailEvent hides it again.
        load_more_region.setVisibility(View.GONE);
        mSwipeRefreshLayout.setSize(SwipeRefreshLayout.LARGE);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorAccent, R.color.colorAccent, R.color.colorAccent);
        mSwipeRefreshLayout.setProgressViewEndTarget(true, 200);
        mSwipeRefreshLayout.setOnRefreshListener(new CatRefreshListener(this));
        // The reload is posted 200 ms later, so it runs after onCreateView has returned.
        if (mLoading || mForceInitRefresh) {
            mHandler.postDelayed(new ReloadRunnable(this), 200);
        }
        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay, and with id -1 loadFirstPage and the refresh
        // listener send nothing.
        if (getArguments() != null) {
            mColumnCount = getArguments().getInt(ARG_COLUMN_COUNT);
            mCatId = getArguments().getInt(ARG_CAT_ID);
            mPageNum = getArguments().getInt(ARG_PAGE_NUM);
            mCatName = getArguments().getString(ARG_CAT_NAME);
            mForceInitRefresh = getArguments().getBoolean(ARG_FORCE_INIT_REFRESH);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // When getUserVisibleHint() returns true the first page is loaded. Otherwise mLoading is only cleared, and
        // an already issued request still delivers its event.
        if (getUserVisibleHint()) {
            loadFirstPage();
        } else {
            cancelLoading();
        }
    }

    /**
     * Non-empty results replace everything from startPos on. With 60 items and startPos 30,
     * indices 59 down to 30 are removed, counting down so indices don't shift, and the new items
     * are appended. startPos 0 drops all items. A startPos past the end removes nothing.
     */
    public void onEventMainThread(CategoryDetailEvent event) {
        if (event != null && event.catId == mCatId && event.items != null && event.items.length > 0) {
            if (mImages.size() > 0) {
                for (int i = mImages.size() - 1; i >= event.startPos; i--) {
                    mImages.remove(i);
                }
            }
            for (WallpaperItem item : event.items){
                mImages.add(item);
            }
            mEmptyIcon.setVisibility(View.GONE);
            mEmptyTextView.setVisibility(View.GONE);
            mAdapter.setItems(mImages);
        } else if (event != null && event.catId == mCatId && (event.items == null || event.items.length == 0)
                && event.startPos == 0 && mImages.size() == 0) {
            mEmptyIcon.setVisibility(View.VISIBLE);
            mEmptyTextView.setVisibility(View.VISIBLE);
        }
        // Runs for every event, even a null one or one for another category. Any response
        // therefore hides the footer and stops this fragment's spinner 200 ms later.
        load_more_region.setVisibility(View.GONE);
        mHandler.postDelayed(new StopRefreshRunnable(this), 200);
    }

    public void onEventMainThread(CountEvent event) {
        // A CountEvent whose count equals this category id reloads the first page, showing the
        // spinner.
        if (event != null && event.count == mCatId) {
            loadFirstPage();
        }
    }
}
