package com.huantansheng.easyphotos.engine;

/*
 * Stand-in for the EasyPhotos album and camera library (not served): only what this app calls,
 * and the loader methods the app's engine (commonlib GlideEngine) implements.
 */

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * The picture loader an album is created with. The stand-in album is the system picker, which
 * draws its own thumbnails, so it calls none of these.
 */
public interface ImageEngine {
    void loadPhoto(Context context, String path, ImageView imageView);

    void loadGifAsBitmap(Context context, String path, ImageView imageView);

    void loadGif(Context context, String path, ImageView imageView);

    Bitmap getCacheBitmap(Context context, String path, int width, int height) throws Exception;
}
