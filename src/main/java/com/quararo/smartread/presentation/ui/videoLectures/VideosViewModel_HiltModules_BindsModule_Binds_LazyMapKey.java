/*
 * Holds the VideosViewModel class name as the string key for the binds module's map entry.
 */
package com.quararo.smartread.presentation.ui.videoLectures;

/**
 * The Hilt lazy map key.
 */
public final class VideosViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static VideosViewModel keepFieldType;

  public static String lazyClassKeyName = "com.quararo.smartread.presentation.ui.videoLectures.VideosViewModel";
}
