package es.antonborri.home_widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the home_widget plugin's receiver, which in the full app runs the Dart callback for
 * the intent's URI in a background Flutter engine. No engine runs here, so it takes the broadcast
 * and does nothing more.
 */
public class HomeWidgetBackgroundReceiver extends BroadcastReceiver {
   @Override
   public void onReceive(Context context, Intent intent) {
   }
}
