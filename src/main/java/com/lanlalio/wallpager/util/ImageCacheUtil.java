package com.lanlalio.wallpager.util;

import com.facebook.b.a.h;

public class ImageCacheUtil {

    /**
     * * 判断图片是否已经缓存到内存
     * *
     * * @param uri 图片路径
     * * @return true则代表图片已经存在于内存中，false则代表图片不在内存中
     */
    public static final boolean isInBitmapCache(String uri) {
        return com.facebook.drawee.a.a.b_2.c().i().d(new h(uri));
    }
}
