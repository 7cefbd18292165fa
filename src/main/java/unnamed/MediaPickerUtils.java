/*
 * Static helpers for the media picker and for package queries, each branching on the SDK level.
 * They test whether the photo picker is supported, cap the number of items that can be picked,
 * read this app's PackageInfo and fetch typed values from a Bundle. Two helpers check whether the
 * app's manifest requests a permission, which is not the same as whether it was granted.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.os.ext.SdkExtensions;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class MediaPickerUtils {
   public static boolean isPhotoPickerSupported(boolean useLegacyMethod) {
      // True on SDK 36 or above, or whenever the caller passes true, regardless of the SDK level.
      return Build.VERSION.SDK_INT >= 36 || useLegacyMethod;
   }

   public static int getMaxPickItems(PickerOptions options) {
      Long maxItems = options.limit;
      int sdkInt = Build.VERSION.SDK_INT;
      // The system limit exists on SDK 33 or above, or on SDK 30 with extension level 2. Otherwise
      // there is no cap. Example: with a system limit of 100, a limit of 5 gives 5, while null or
      // 200 gives 100.
      int maxImages = sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2 ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
      return maxItems != null && maxItems < (long)maxImages ? Math.toIntExact(maxItems) : maxImages;
   }

   public static int getPickImagesMaxLimit() {
      int sdkInt = Build.VERSION.SDK_INT;
      return sdkInt >= 33 || sdkInt >= 30 && SdkExtensions.getExtensionVersion(30) >= 2 ? MediaStore.getPickImagesMaxLimit() : Integer.MAX_VALUE;
   }

   public static PackageInfo getPackageInfoForSelf(PackageManager packageManager, Context context) throws PackageManager.NameNotFoundException {
      String packageName = context.getPackageName();
      // The PackageInfoFlags overload exists only from API 33, and no level check is made here.
      return packageManager.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(0L));
   }

   public static Object getParcelableIcon(String key, Bundle bundle) {
      // This typed getParcelable overload also needs API 33 or above.
      return bundle.getParcelable(key, Icon.class);
   }

   public static ArrayList getParcelableBundleList(String key, Bundle bundle) {
      return bundle.getParcelableArrayList(key, Bundle.class);
   }

   /**
    * Returns false when the permission is absent or on any exception, and the exception's stack
    * trace is printed first.
    */
   public static boolean hasRequestedPermission(Context context, String permission) {
      try {
         PackageManager pm = context.getPackageManager();
         String packageName = context.getPackageName();
         // Without PackageManager.GET_PERMISSIONS, requestedPermissions is not
         // filled in.
         PackageInfo packageInfo = Build.VERSION.SDK_INT >= 33 ? pm.getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS)) : pm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
         String[] permissions = packageInfo.requestedPermissions;
         if (permissions != null) {
            for (String per : permissions) {
               if (per.equals(permission)) {
                  return true;
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      return false;
   }

   public static boolean hasCameraPermission(Context context) {
      try {
         PackageManager pm = context.getPackageManager();
         String[] requested = (Build.VERSION.SDK_INT >= 33 ? pm.getPackageInfo(context.getPackageName(), PackageManager.PackageInfoFlags.of(PackageManager.GET_PERMISSIONS)) : pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)).requestedPermissions;
         // The list is null when the app requests no permission at all.
         List permissions = Arrays.asList(requested != null ? requested : new String[0]);
         return permissions.contains("android.permission.CAMERA");
      } catch (PackageManager.NameNotFoundException e) {
         e.printStackTrace();
         return false;
      }
   }
}
