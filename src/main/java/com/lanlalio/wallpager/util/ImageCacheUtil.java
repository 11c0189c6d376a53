/*
 * Checks whether Fresco's main disk cache holds an entry keyed by the given uri string.
 */
package com.lanlalio.wallpager.util;

import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.drawee.backends.pipeline.Fresco;

public class ImageCacheUtil {

    /**
     * * 判断图片是否已经缓存到内存
     * *
     * * @param uri 图片路径
     * * @return true则代表图片已经存在于内存中，false则代表图片不在内存中
     */
    public static final boolean isInBitmapCache(String uri) {
        // The lookup uses a SimpleCacheKey built from the raw uri string.
        return Fresco.getImagePipelineFactory().getMainFileCache().hasKey(new SimpleCacheKey(uri));
    }
}
