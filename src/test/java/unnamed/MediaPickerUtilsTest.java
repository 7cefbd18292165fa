/*
 * Robolectric tests of MediaPickerUtils on the running SDK. The pick limit is the requested count
 * when it is within the cap, and the cap when the count is null or too large. The tests also check
 * package info for this app and reading an Icon and a Bundle list from a Bundle. Camera access is
 * checked against the permissions listed as requested in the package info.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.drawable.Icon;
import android.os.Bundle;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaPickerUtilsTest {
   private final Application context = RuntimeEnvironment.getApplication();

   @Test
   public void answersForThisAppOnTheRunningSdk() throws Exception {
      int cap = MediaPickerUtils.getPickImagesMaxLimit();
      // A request of 5 assumes the cap is at least 5.
      assertEquals(5, MediaPickerUtils.getMaxPickItems(new PickerOptions(5L)));
      // A null limit means no request, so the cap applies.
      assertEquals(cap, MediaPickerUtils.getMaxPickItems(new PickerOptions(null)));
      assertEquals("ro.solmelin.smarthome3d", MediaPickerUtils.getPackageInfoForSelf(context.getPackageManager(), context).packageName);
      Bundle bundle = new Bundle();
      Icon icon = Icon.createWithResource(context, 1);
      ArrayList<Bundle> bundles = new ArrayList<>();
      bundles.add(new Bundle());
      bundle.putParcelable("icon", icon);
      bundle.putParcelableArrayList("bundles", bundles);
      assertSame(icon, MediaPickerUtils.getParcelableIcon("icon", bundle));
      assertEquals(bundles, MediaPickerUtils.getParcelableBundleList("bundles", bundle));
      // The camera check is false until CAMERA appears among the requested permissions.
      assertFalse(MediaPickerUtils.hasCameraPermission(context));
      // The change goes into Robolectric's mutable package info, so later lookups in this test see
      // CAMERA as requested.
      shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).requestedPermissions =
            new String[] {"android.permission.CAMERA"};
      assertTrue(MediaPickerUtils.hasRequestedPermission(context, "android.permission.CAMERA"));
      assertFalse(MediaPickerUtils.hasRequestedPermission(context, "android.permission.INTERNET"));
      assertTrue(MediaPickerUtils.hasCameraPermission(context));
   }

   @Test
   public void limitAboveTheCapGivesTheCap() {
      int cap = MediaPickerUtils.getPickImagesMaxLimit();
      // One above the cap is clamped down to the cap.
      assertEquals(cap, MediaPickerUtils.getMaxPickItems(new PickerOptions(cap + 1L)));
   }
}
