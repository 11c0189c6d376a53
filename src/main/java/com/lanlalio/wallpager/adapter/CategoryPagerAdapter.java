package com.lanlalio.wallpager.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.bw;

import com.lanlalio.wallpager.request.CategoryInfo;
import com.lanlalio.wallpager.fragment.sub_page.CatDetailFragment;

import java.util.ArrayList;

/**
 * Shows one page per category, each page a CatDetailFragment.
 */
public class CategoryPagerAdapter extends bw {

    private ArrayList<CategoryInfo> categories ;
    private Context context;

    /**
     * A null or empty array gives zero pages.
     */
    public CategoryPagerAdapter(Context context,FragmentManager fm,CategoryInfo[] cats){
        super(fm);
        this.context = context;
        categories = new ArrayList<CategoryInfo>();
        if(cats!=null && cats.length>0){
            for (CategoryInfo category:cats)
                categories.add(category);
        }
    }

    @Override
    public Fragment a(int position) {
        // Passes the name, the constant 3, the id and the position. Positions follow the current
        // order of categories.
        return CatDetailFragment.newInstance(categories.get(position).name,3,categories.get(position).id,position);
    }

    @Override
    public int b() {
        return categories.size();
    }

    @Override
    public CharSequence c(int position) {
        return categories.get(position).name;
    }

    /**
     * A null or empty array is ignored and the old pages stay. Otherwise the list is replaced
     * before c() is called.
     */
    public void setCategories(CategoryInfo[] categories){
        if(categories!=null && categories.length>0){
            this.categories.clear();
            for(CategoryInfo category:categories)
                this.categories.add(category);
            c();
        }
    }

    public void onPageSelected(int position) {
        // Nothing to do.
    }

}
