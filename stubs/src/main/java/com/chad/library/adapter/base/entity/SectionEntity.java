package com.chad.library.adapter.base.entity;

/*
 * Stand-in for the recycler adapter helper library (not served for the support RecyclerView):
 * only what this app calls. Written from the app's section bean.
 */

/** A list item that is either a section header (with its title) or a row carrying t. */
public abstract class SectionEntity<T> {
    /**
     * Not Serializable, unlike BRVAH's SectionEntity.
     */
    public boolean isHeader;
    public T t;
    public String header;

    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
    }

    public SectionEntity(T t) {
        this.isHeader = false;
        this.t = t;
    }
}
