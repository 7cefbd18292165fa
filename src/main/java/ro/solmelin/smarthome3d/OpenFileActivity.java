/*
 * Runs with no UI of its own. It copies the content at the incoming intent's data URI into the
 * app's private "flutter" directory as incoming.shome3d, replacing any earlier copy. It then
 * starts the app's launch activity and finishes. Any exception during the copy or the launch skips
 * the remaining steps, and the activity still finishes.
 */
package ro.solmelin.smarthome3d;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;

public final class OpenFileActivity extends Activity {
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      Intent intent = getIntent();
      Uri uri = intent != null ? intent.getData() : null;

      if(uri != null) {
         try {
            // getDir creates the directory if it does not exist yet.
            File dir = this.getDir("flutter", Context.MODE_PRIVATE);

            InputStream fileStream;
            if ((fileStream = this.getContentResolver().openInputStream(uri)) != null) {
               try {
                  FileOutputStream outputStream = new FileOutputStream(new File(dir, "incoming.shome3d"));
                  try {
                     // Copies in 8192-byte chunks until the input stream ends.
                     ByteStreamsKt.copyTo(fileStream, outputStream, 8192);
                  } catch (Throwable copyError) {
                     try {
                        throw copyError;
                     } finally {
                        // closeFinally closes the stream, and if close also fails, that failure is
                        // attached as suppressed so the original error is the one that propagates.
                        CloseableKt.closeFinally(outputStream, copyError);
                     }
                  }

                  outputStream.close();
               } catch (Throwable writeError) {
                  try {
                     throw writeError;
                  } finally {
                     CloseableKt.closeFinally(fileStream, writeError);
                  }
               }

               fileStream.close();
            }

            Intent launchIntent = this.getPackageManager().getLaunchIntentForPackage(this.getPackageName());
            if (launchIntent != null) {
               // These flags open the app in its own task, as a launcher tap would, rather than
               // inside the task that sent the file.
               launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
               this.startActivity(launchIntent);
            }
         } catch (Exception e) {
            // A failed import just closes the activity
         }
      }

      // Reached on every path, including a missing URI and a failed import.
      this.finish();
   }
}
