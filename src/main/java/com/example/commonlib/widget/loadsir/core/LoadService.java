package com.example.commonlib.widget.loadsir.core;

import android.view.View;

/**
 * Controls one registered Activity's content: showSuccess shows it.
 */
public class LoadService {
    /**
     * The first child of the Activity's content frame, as found by LoadSir.register.
     */
    private final View content;

    LoadService(View content) {
        this.content = content;
    }

    public void showSuccess() {
        content.setVisibility(View.VISIBLE);
    }
}
