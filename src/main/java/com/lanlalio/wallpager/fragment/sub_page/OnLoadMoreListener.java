/*
 * Callback the adapter fires when paging, with its current item count.
 */
package com.lanlalio.wallpager.fragment.sub_page;

public interface OnLoadMoreListener
{
    void onLoadMore(int count);

}
