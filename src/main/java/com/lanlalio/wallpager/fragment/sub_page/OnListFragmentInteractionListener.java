package com.lanlalio.wallpager.fragment.sub_page;

import com.lanlalio.wallpager.request.WallpaperItem;

/**
 * This interface must be implemented by activities that contain this
 * fragment to allow an interaction in this fragment to be communicated
 * to the activity and potentially other fragments contained in that
 * activity.
 */
public interface OnListFragmentInteractionListener {
    /**
     * The host context must implement this. CatDetailFragment.onAttach throws a RuntimeException
     * otherwise.
     */
    void onItemSelected(WallpaperItem item);
}
