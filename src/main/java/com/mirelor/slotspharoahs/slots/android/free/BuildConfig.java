package com.mirelor.slotspharoahs.slots.android.free;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
