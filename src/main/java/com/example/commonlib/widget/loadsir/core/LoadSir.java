/*
 * A lazily created process-wide singleton; the lock and the volatile field make threads see the
 * finished instance.
 */
package com.example.commonlib.widget.loadsir.core;

import android.app.Activity;
import android.view.ViewGroup;

import com.example.commonlib.widget.loadsir.callback.Callback;

/**
 * Registers an Activity's content.
 */
public class LoadSir {
    private static volatile LoadSir loadSir;

    public static LoadSir getDefault() {
        if (loadSir == null) {
            synchronized (LoadSir.class) {
                if (loadSir == null) {
                    loadSir = new LoadSir();
                }
            }
        }
        return loadSir;
    }

    /**
     * The target must be an Activity, otherwise the cast throws, and its content view must already
     * be set. The first child of its content frame is the view the returned service shows.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        ViewGroup contentParent = ((Activity) target).findViewById(android.R.id.content);
        return new LoadService(contentParent.getChildAt(0));
    }
}
