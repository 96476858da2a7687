package com.dordanix.galsazo_normal.widget;

/**
 * Single callback, invoked with no arguments when an image is touched.
 */
public interface OnImageTouchedListener
{
  /**
   * image was touched interface
   */
  public void onImageTouched();
}
