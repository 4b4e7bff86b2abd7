/*
 * Keeps one lazily created instance, which EasyPhotos uses as its image loader.
 */
package com.example.commonlib.tools.photo;

import com.huantansheng.easyphotos.engine.ImageEngine;

/**
 * 相册（EasyPhotos）用的图片加载引擎
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    /**
     * Synchronized so that two threads asking at the same time cannot create two instances.
     */
    public static synchronized GlideEngine getInstance() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }
}
