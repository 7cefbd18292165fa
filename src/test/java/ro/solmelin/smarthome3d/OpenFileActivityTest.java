/*
 * Robolectric tests that start OpenFileActivity with an ACTION_VIEW intent for a URI. When the URI
 * is readable, the activity must copy its bytes to incoming.shome3d in the app's "flutter"
 * directory, start MainActivity and finish. With no data, or a URI it cannot read, it must only
 * finish. The open helper registers the content before creating the activity, because create()
 * alone runs the activity's work.
 */
package ro.solmelin.smarthome3d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OpenFileActivityTest {
   /**
    * Passing null content leaves the URI unregistered, so the activity cannot read from it.
    */
   private Activity open(Uri uri, byte[] content) {
      if (content != null) {
         // The stream must be registered before create(), since the assertions run as soon as
         // create() returns.
         shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(content));
      }
      return Robolectric.buildActivity(OpenFileActivity.class, new Intent(Intent.ACTION_VIEW, uri)).create().get();
   }

   @Test
   public void importCopiesTheFileAndStartsTheApp() throws Exception {
      byte[] content = new byte[5000];
      Arrays.fill(content, (byte)7);
      // A longer 9000-byte import first means the later 5000-byte import must fully replace
      // incoming.shome3d, not keep the earlier file's tail.
      open(Uri.parse("content://files/old"), new byte[9000]);
      Activity activity = open(Uri.parse("content://files/home"), content);
      File imported = new File(activity.getDir("flutter", 0), "incoming.shome3d");
      assertArrayEquals(content, Files.readAllBytes(imported.toPath()));
      Intent launch = shadowOf(activity).getNextStartedActivity();
      assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
      // The check is exact equality, so the launch intent may carry no other flags.
      assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED, launch.getFlags());
      assertTrue(activity.isFinishing());
   }

   @Test
   public void noDataOrAnUnreadableUriOnlyFinishes() {
      Activity empty = open(null, null);
      // A file URI that does not exist, with no registered stream, stands for an unreadable
      // source.
      Activity unreadable = open(Uri.fromFile(new File("/no/such/file")), null);
      for (Activity activity : new Activity[] {empty, unreadable}) {
         assertNull(shadowOf(activity).getNextStartedActivity());
         assertTrue(activity.isFinishing());
      }
   }
}
