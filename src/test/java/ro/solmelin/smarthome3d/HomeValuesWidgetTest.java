/*
 * Robolectric checks of the home values widget. Setup stores cell data in the widget preferences
 * file, creates two widgets and inspects the second one's view. The tests check the texts and
 * colours drawn from that data, that unused cells hide, and what clicking a cell sends or starts.
 */
package ro.solmelin.smarthome3d;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import es.antonborri.home_widget.HomeWidgetBackgroundReceiver;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class HomeValuesWidgetTest {
   private final Application context = RuntimeEnvironment.getApplication();
   private ShadowAppWidgetManager widgets;
   private View view;

   @Before
   public void update() {
      // Cell 0 gets a name, a value and both flags, cell 1 only a name, and cells 2 and 3 nothing.
      // commit() saves synchronously, so the data is there before the widgets update.
      context.getSharedPreferences("HomeWidgetPreferences", 0).edit()
            .putString("n0", "Lamp").putString("v0", "on").putBoolean("o0", true).putBoolean("t0", true)
            .putString("n1", "Door").commit();
      widgets = shadowOf(AppWidgetManager.getInstance(context));
      int[] ids = widgets.createWidgets(HomeValuesWidget.class, R.layout.home_values_widget, 2);
      // Each widget id must get its own view; the second one is inspected.
      assertNotSame(widgets.getViewFor(ids[0]), widgets.getViewFor(ids[1]));
      view = widgets.getViewFor(ids[1]);
   }

   private TextView text(int id) {
      return view.findViewById(id);
   }

   private int background(int id) {
      return ((ColorDrawable)view.findViewById(id).getBackground()).getColor();
   }

   @Test
   public void updateDrawsCellsFromPreferences() {
      // value1 is empty because v1 was never stored, hence the trailing space in the expected
      // text.
      assertEquals("Lamp on Door ", text(R.id.name0).getText() + " " + text(R.id.value0).getText() + " " + text(R.id.name1).getText() + " " + text(R.id.value1).getText());
      // The expected colours are ARGB ints as Java holds them, negative when the alpha byte is
      // high. They differ between cell 0 and cell 1.
      assertEquals(-14003, background(R.id.cell0));
      assertEquals(-12959929, background(R.id.cell1));
      assertEquals(-14998480, text(R.id.value0).getCurrentTextColor());
      assertEquals(-5196614, text(R.id.name1).getCurrentTextColor());
   }

   @Test
   public void missingCellsHideAndCellsToggleOrOpenTheApp() {
      // Cells 2 and 3, with nothing stored, keep their space as INVISIBLE rather than GONE.
      assertEquals(View.INVISIBLE, view.findViewById(R.id.cell2).getVisibility());
      assertEquals(View.INVISIBLE, view.findViewById(R.id.cell3).getVisibility());
      view.findViewById(R.id.cell0).performClick();
      // Clicking cell 0 broadcasts to the home widget library's background receiver, with the cell
      // index in the URI, and starts no activity.
      Intent toggle = shadowOf(context).getBroadcastIntents().get(0);
      assertEquals("smarthome3d://toggle?i=0", toggle.getDataString());
      assertEquals("es.antonborri.home_widget.action.BACKGROUND", toggle.getAction());
      assertEquals(HomeWidgetBackgroundReceiver.class.getName(), toggle.getComponent().getClassName());
      assertNull(shadowOf(context).getNextStartedActivity());
      view.findViewById(R.id.cell1).performClick();
      // Clicking cell 1, which has no stored flags, opens MainActivity.
      assertEquals(MainActivity.class.getName(), shadowOf(context).getNextStartedActivity().getComponent().getClassName());
   }
}
