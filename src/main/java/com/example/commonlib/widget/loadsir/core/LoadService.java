package com.example.commonlib.widget.loadsir.core;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.commonlib.widget.loadsir.callback.Callback;

import java.util.HashMap;
import java.util.Map;

/**
 * Controls one wrapped target: showCallback puts a state page over the content, showSuccess shows
 * the content again.
 */
public class LoadService<T> {
    private final FrameLayout loadLayout;
    private final View content;
    private final Callback.OnReloadListener onReloadListener;
    private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
    private View shown;

    LoadService(View content, Callback.OnReloadListener onReloadListener) {
        this.content = content;
        this.onReloadListener = onReloadListener;
        loadLayout = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams lp = content.getLayoutParams();
            parent.removeViewAt(index);
            parent.addView(loadLayout, index, lp);
        }
        loadLayout.addView(content, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showCallback(Class<? extends Callback> callbackClass) {
        Callback callback = callbacks.get(callbackClass);
        if (callback == null) {
            try {
                callback = callbackClass.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("Cannot create " + callbackClass.getName(), e);
            }
            callbacks.put(callbackClass, callback);
        }
        removeShown();
        shown = callback.getRootView(content.getContext(), loadLayout, onReloadListener);
        loadLayout.addView(shown);
        content.setVisibility(View.INVISIBLE);
    }

    public void showSuccess() {
        removeShown();
        content.setVisibility(View.VISIBLE);
    }

    private void removeShown() {
        if (shown != null) {
            loadLayout.removeView(shown);
            shown = null;
        }
    }
}
