package com.luck.picture.lib.entity;

/*
 * Stand-in for the picture selector library (not served): only what this app calls.
 */

/** One picture to preview, by URL or local file path. */
public class LocalMedia {
    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
