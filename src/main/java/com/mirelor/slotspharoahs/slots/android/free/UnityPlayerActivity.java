/*
 * Empty subclass whose activity behaviour all comes from the inherited UnityPlayerNativeActivity.
 */
package com.mirelor.slotspharoahs.slots.android.free;

public class UnityPlayerActivity extends UnityPlayerNativeActivity {

}
