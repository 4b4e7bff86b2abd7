package com.example.commonlib.widget.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.example.commonlib.widget.loadsir.callback.Callback;

/**
 * Wraps a target (an Activity's content or a View) so that state pages can be shown over it.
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
     * The target's content stays shown until the returned service shows a callback.
     */
    public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
        View content;
        if (target instanceof Activity) {
            ViewGroup contentParent = ((Activity) target).findViewById(android.R.id.content);
            content = contentParent.getChildAt(0);
        } else if (target instanceof View) {
            content = (View) target;
        } else {
            throw new IllegalArgumentException("LoadSir target must be an Activity or a View");
        }
        return new LoadService(content, onReloadListener);
    }
}
