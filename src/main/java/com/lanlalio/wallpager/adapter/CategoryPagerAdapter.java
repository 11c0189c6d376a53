/*
 * Supplies one CatDetailFragment page per CategoryInfo and titles each page with the category
 * name. The constructor and setCategories copy the categories into an internal list. getItem,
 * getCount and getPageTitle all read that list by position, so the page count always equals the
 * list size.
 */
package com.lanlalio.wallpager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.lanlalio.wallpager.request.CategoryInfo;
import com.lanlalio.wallpager.fragment.sub_page.CatDetailFragment;

import java.util.ArrayList;

public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private ArrayList<CategoryInfo> categories ;
    private Context context;

    public CategoryPagerAdapter(Context context,FragmentManager fm,CategoryInfo[] cats){
        super(fm);
        this.context = context;
        categories = new ArrayList<CategoryInfo>();
        // A null or empty array leaves the list empty, so the pager shows no pages.
        if(cats!=null && cats.length>0){
            for (CategoryInfo category:cats)
                categories.add(category);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it has no fragment for that position yet.
        // Each new fragment gets the category name, its catId and the page index.
        return CatDetailFragment.newInstance(categories.get(position).name,3,categories.get(position).catId,position);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).name;
    }

    /**
     * A null or empty array is ignored and the old pages stay. Otherwise the list is replaced
     * before notifyDataSetChanged() is called.
     */
    public void setCategories(CategoryInfo[] categories){
        if(categories!=null && categories.length>0){
            this.categories.clear();
            for(CategoryInfo category:categories)
                this.categories.add(category);
            notifyDataSetChanged();
        }
    }

    public void onPageSelected(int position) {
        // Nothing to do.
    }

}
