package com.example.commonlib.widget.banner;

/**
 * Makes one holder per banner page.
 */
public interface MZHolderCreator<VH extends MZViewHolder> {
    /**
     * Called once for every page the pager instantiates, so it should return a new holder each
     * time.
     */
    VH createViewHolder();
}
