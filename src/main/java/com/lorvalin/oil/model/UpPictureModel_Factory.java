/*
 * Single-instance enum factory; each get call builds a fresh UpPictureModel, and create returns
 * INSTANCE.
 */
package com.lorvalin.oil.model;

import dagger.internal.Factory;

public enum UpPictureModel_Factory implements Factory<UpPictureModel> {
  INSTANCE;

  @Override
  public UpPictureModel get() {
    return new UpPictureModel();
  }

  public static Factory<UpPictureModel> create() {
    return INSTANCE;
  }
}
