/*
 * Binds a list of explore sections to RecyclerView rows, one row per section, each with a title
 * and up to eight category tiles in two lines of four. A tile shows an item only when the item's
 * cover array holds an id at index 0 and an image URL at index 1. A section with no such named
 * item shows a single fallback tile built from the section's own title and cover. Every bound tile
 * gets a CategoryClickListener, and setSections replaces the data and redraws all rows.
 */
package com.lanlalio.wallpager.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.meimei.album.R;
import com.lanlalio.wallpager.request.ExploreItem;
import com.lanlalio.wallpager.request.ExploreSection;

import java.util.ArrayList;
import java.util.List;

public class ExploreAdapter extends RecyclerView.Adapter {

    /**
     * Adapter-owned copy of the sections, so later changes to a caller's list do not reach the
     * adapter.
     */
    private ArrayList<ExploreSection> sections = new ArrayList<ExploreSection>();
    Context context;

    private int imageSize;

    public ExploreAdapter(Context context, List<ExploreSection> sections){
        this.context = context;
        if(sections!=null)
            this.sections.addAll(sections);
    }


    @Override
    public int getItemCount() {
        return sections.size();
    }

    /**
     * The row is inflated without attaching it, because RecyclerView attaches the holder's view
     * itself. imageSize is re-read from the dimension resource on every call.
     */
    public ViewHolder inflateViewHolder(ViewGroup parent,int viewType){
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.explore_list_item, parent, false);
        imageSize = parent.getContext().getResources().getDimensionPixelSize(R.dimen.explore_image_size);
        return new ViewHolder(this,rootView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder,position);
    }

    public void bindViewHolder(ViewHolder holder,int position){
        ExploreSection section = sections.get(position);
        holder.title.setText(section.title);

        // Only tile one is shown on this path, with the section title and cover. The second line
        // is removed so the row collapses to one line.
        if(isSectionEmpty(section)){
            holder.one.setVisibility(View.VISIBLE);
            holder.two.setVisibility(View.INVISIBLE);
            holder.three.setVisibility(View.INVISIBLE);
            holder.four.setVisibility(View.INVISIBLE);
            holder.detail_cat_region_line_two.setVisibility(View.GONE);

            SimpleDraweeView imageView = (SimpleDraweeView) holder.one.findViewById(R.id.cover_image);
            TextView catName = (TextView) holder.one.findViewById(R.id.cover_name);

            catName.setText(section.title);

            // A null URI is set explicitly so a recycled holder does not keep the previous
            // section's image.
            if(section.cover != null && !TextUtils.isEmpty(section.cover[1])){
                imageView.setImageURI(Uri.parse(section.cover[1]));
            }else{
                imageView.setImageURI((Uri) null);
            }

            // A synthetic item carries the section cover; if that cover is null,
            // CategoryClickListener ignores the tap.
            ExploreItem category = new ExploreItem();
            category.cover = section.cover;
            category.name = section.title;
            bindClickListener(holder.one,category);
        }else{
            bindSection(section,holder);
        }
    }

    /**
     * Returns false as soon as one item has a non-empty name, id and image URL. bindSection's
     * filter skips the name check. Items {"", ["5","u"]} and {"A", ["7","v"]} make a section
     * non-empty and both are shown, while a section holding only the first item takes the fallback
     * path.
     */
    private boolean isSectionEmpty(ExploreSection section){
        if(section.items==null || section.items.length==0)
            return true;

        for(ExploreItem category:section.items){
            if(!TextUtils.isEmpty(category.name) && category.cover!=null && category.cover.length>=2 && !TextUtils.isEmpty(category.cover[0]) && !TextUtils.isEmpty(category.cover[1]))
                return false;
        }
        return true;
    }

    /**
     * All tiles are hidden first because holders are reused. INVISIBLE keeps each hidden tile's
     * space, so the remaining tiles stay in their columns.
     */
    private void bindSection(ExploreSection section,ViewHolder holder){
        holder.one.setVisibility(View.INVISIBLE);
        holder.two.setVisibility(View.INVISIBLE);
        holder.three.setVisibility(View.INVISIBLE);
        holder.four.setVisibility(View.INVISIBLE);
        holder.detail_cat_region_line_two.setVisibility(View.GONE);
        holder.five.setVisibility(View.INVISIBLE);
        holder.six.setVisibility(View.INVISIBLE);
        holder.seven.setVisibility(View.INVISIBLE);
        holder.eight.setVisibility(View.INVISIBLE);

        // Only items with both a category id and a cover image are shown
        ArrayList<ExploreItem> list = new ArrayList<>();
        for(ExploreItem category:section.items){
            if(category.cover==null || category.cover.length<2 || TextUtils.isEmpty(category.cover[0]) || TextUtils.isEmpty(category.cover[1]))
                continue;
            list.add(category);
        }

        // Tiles are filled in order from the filtered list. With 6 valid items, tiles one to six
        // are shown and the second line becomes visible, while seven and eight stay hidden. Items
        // after the eighth are not shown.
        if(list.size()>=1){
            bindItemView(holder.one, list.get(0));
            bindClickListener(holder.one, list.get(0));
        }

        if(list.size()>=2){
            bindItemView(holder.two, list.get(1));
            bindClickListener(holder.two, list.get(1));
        }

        if(list.size()>=3){
            bindItemView(holder.three, list.get(2));
            bindClickListener(holder.three, list.get(2));
        }

        if(list.size()>=4){
            bindItemView(holder.four,list.get(3));
            bindClickListener(holder.four,list.get(3));
        }

        if(list.size()>=5){
            holder.detail_cat_region_line_two.setVisibility(View.VISIBLE);
        }

        if(list.size()>=5){
            bindItemView(holder.five,list.get(4));
            bindClickListener(holder.five,list.get(4));
        }

        if(list.size()>=6){
            bindItemView(holder.six,list.get(5));
            bindClickListener(holder.six,list.get(5));
        }

        if(list.size()>=7){
            bindItemView(holder.seven,list.get(6));
            bindClickListener(holder.seven,list.get(6));
        }

        if(list.size()>=8){
            bindItemView(holder.eight,list.get(7));
            bindClickListener(holder.eight,list.get(7));
        }
    }

    /**
     * Only bindSection calls this, with filtered items, so cover[1] is non-empty here and the
     * image is always replaced.
     */
    private void bindItemView(View itemView,ExploreItem category){
        itemView.setVisibility(View.VISIBLE);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.cover_image);
        TextView catName = (TextView) itemView.findViewById(R.id.cover_name);

        catName.setText(category.name);

        if(category.cover!=null && !TextUtils.isEmpty(category.cover[1])){
            imageView.setImageURI(Uri.parse(category.cover[1]));
        }
    }

    /**
     * A new listener replaces the tile's previous one on every bind, so a recycled tile opens its
     * current item.
     */
    private void bindClickListener(View itemView,ExploreItem category){
        itemView.setOnClickListener(new CategoryClickListener(this,category));
    }

    public void setSections(List<ExploreSection> sections){
        if(sections!=null){
            this.sections.clear();
            this.sections.addAll(sections);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds a row's views. ButterKnife.inject fills the annotated fields from rootView in the
     * constructor, before any bind uses them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public final View rootView;
        @InjectView(R.id.title)
        TextView title;
        @InjectView(R.id.one)
        ViewGroup one;
        @InjectView(R.id.two)
        ViewGroup two;
        @InjectView(R.id.three)
        ViewGroup three;
        @InjectView(R.id.four)
        ViewGroup four;
        @InjectView(R.id.detail_cat_region_line_two)
        View detail_cat_region_line_two;
        @InjectView(R.id.five)
        ViewGroup five;
        @InjectView(R.id.six)
        ViewGroup six;
        @InjectView(R.id.seven)
        ViewGroup seven;
        @InjectView(R.id.eight)
        ViewGroup eight;

        public ExploreSection section;

        final ExploreAdapter adapter;

        public ViewHolder(ExploreAdapter adapter,View rootView) {
            super(rootView);
            this.adapter = adapter;
            this.rootView = rootView;
            ButterKnife.inject(this,rootView);
        }
    }
}
