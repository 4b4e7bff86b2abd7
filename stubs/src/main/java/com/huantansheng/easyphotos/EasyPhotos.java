package com.huantansheng.easyphotos;

/*
 * Stand-in for the EasyPhotos album and camera library (not served): only what this app calls.
 * The album is the system picture picker and the camera the system camera, both run by
 * EasyPhotosActivity, which hands the chosen files back as paths.
 */

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {
    /** Result extra: ArrayList<String> of the local file paths taken or picked. */
    public static final String RESULT_PATHS = "keyOfEasyPhotosResultPaths";

    private EasyPhotos() {
    }

    /** The system camera; the picture's path comes back under RESULT_PATHS. */
    public static AlbumBuilder createCamera(Activity activity) {
        return new AlbumBuilder(activity, null, true);
    }

    /** The system picture picker; isShowCamera is false at every caller and offers nothing here. */
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        // imageEngine is unused here; EasyPhotos draws its album grid with it.
        return new AlbumBuilder(activity, null, false);
    }

    /** As above, with the result delivered to the fragment's request. */
    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.getActivity(), fragment, false);
    }
}
