package com.example.commonlib.widget.loadsir.callback;

import android.view.View;

/**
 * Holds the reload listener a LoadSir registration takes.
 */
public abstract class Callback {

    /**
     * The listener type that LoadSir.register accepts.
     */
    public interface OnReloadListener {
        void onReload(View v);
    }
}
