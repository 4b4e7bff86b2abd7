package com.huantansheng.easyphotos.engine;

/*
 * Stand-in for the EasyPhotos album and camera library (not served): only what this app calls.
 */

/**
 * The picture loader an album is created with. The stand-in album is the system picker, which
 * draws its own thumbnails, so it asks nothing of it.
 */
public interface ImageEngine {
}
