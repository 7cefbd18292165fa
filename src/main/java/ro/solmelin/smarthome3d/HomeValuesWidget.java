/*
 * Redraws each home-screen widget instance from the "HomeWidgetPreferences" store whenever the
 * system asks for an update. Each widget has four cells, and cell i reads keys n<i> (name), v<i>
 * (value), o<i> (on state) and t<i> (toggleable). Layout, view and drawable IDs are found by
 * resource name at run time. A cell with no name is hidden. A toggleable cell sends a broadcast to
 * the home_widget background receiver, and any other cell opens the app's launch activity.
 */
package ro.solmelin.smarthome3d;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;
import android.widget.RemoteViews;

import es.antonborri.home_widget.HomeWidgetBackgroundReceiver;

public final class HomeValuesWidget extends AppWidgetProvider {
   public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
      context.getClass();
      appWidgetManager.getClass();
      appWidgetIds.getClass();
      super.onUpdate(context, appWidgetManager, appWidgetIds);

      SharedPreferences prefs = context.getSharedPreferences("HomeWidgetPreferences", Context.MODE_PRIVATE);
      prefs.getClass();

      String pkg = context.getPackageName();
      Resources res = context.getResources();
      // getIdentifier returns 0 when no resource has that name.
      int layout = res.getIdentifier("home_values_widget", "layout", pkg);

      for (int id : appWidgetIds) {
         RemoteViews views = new RemoteViews(pkg, layout);

         // Example: cell 2 reads n2, v2, o2 and t2, and fills the views named cell2, name2 and
         // value2.
         for(int i = 0; i < 4; ++i) {
            int cellId = res.getIdentifier("cell" + i, "id", pkg);
            String name = prefs.getString("n" + i, null);
            if (name == null) {
               // INVISIBLE still reserves the cell's space, so the other cells keep their
               // positions.
               views.setViewVisibility(cellId, View.INVISIBLE);
            } else {
               views.setViewVisibility(cellId, View.VISIBLE);
               int nameId = res.getIdentifier("name" + i, "id", pkg);
               int valueId = res.getIdentifier("value" + i, "id", pkg);
               views.setTextViewText(nameId, name);
               String value = prefs.getString("v" + i, "");
               if (value == null) {
                  value = "";
               }

               views.setTextViewText(valueId, value);
               boolean on = prefs.getBoolean("o" + i, false);
               String bgName = on ? "home_widget_cell_on" : "home_widget_cell";
               int bgRes = res.getIdentifier(bgName, "drawable", pkg);
               // When no drawable with that name exists, a plain background colour for the same on
               // or off state is used instead.
               if (bgRes != 0) {
                  views.setInt(cellId, "setBackgroundResource", bgRes);
               } else {
                  int bgColor = on ? -14003 : -12959929;
                  views.setInt(cellId, "setBackgroundColor", bgColor);
               }

               views.setTextColor(valueId, on ? -14998480 : -1);
               views.setTextColor(nameId, on ? -12959929 : -5196614);
               boolean canToggle = prefs.getBoolean("t" + i, false);
               if (canToggle) {
                  // The query parameter i carries the cell index, so the receiver can tell which
                  // cell was tapped.
                  Uri uri = Uri.parse("smarthome3d://toggle?i=" + i);
                  Intent launchIntent = new Intent(context, HomeWidgetBackgroundReceiver.class);
                  launchIntent.setData(uri);
                  launchIntent.setAction("es.antonborri.home_widget.action.BACKGROUND");
                  // Every toggle cell uses request code 0, but their data URIs differ, so each
                  // gets its own PendingIntent.
                  PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, launchIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                  pendingIntent.getClass();
                  views.setOnClickPendingIntent(cellId, pendingIntent);
               } else {
                  Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);
                  // The launch intents are identical across cells, so the request code i is what
                  // keeps one PendingIntent per cell.
                  PendingIntent actPI = PendingIntent.getActivity(context, i, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                  views.setOnClickPendingIntent(cellId, actPI);
               }
            }

         }

         appWidgetManager.updateAppWidget(id, views);
      }

   }
}
