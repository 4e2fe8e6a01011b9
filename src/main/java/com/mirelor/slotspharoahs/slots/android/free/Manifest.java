/*
 * Exposes the app's custom C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.mirelor.slotspharoahs.slots.android.free;

public final class Manifest {
  public static final class permission {
    public static final java.lang.String C2D_MESSAGE="com.mirelor.slotspharoahs.slots.android.free.permission.C2D_MESSAGE";
  }
}
