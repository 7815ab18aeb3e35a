package com.tornero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.GridView;
import android.widget.TextView;

import com.tornero.listpanels.ThemeListPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
   @Test
   public void launchLoadsDataAndOpensTheUnitGrid() {
      Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
      shadowOf(Looper.getMainLooper()).idle();
      Intent next = shadowOf(main).getNextStartedActivity();
      assertEquals(ThemeListPanel.class.getName(), next.getComponent().getClassName());
      assertTrue(main.isFinishing());
      Activity grid = Robolectric.buildActivity(ThemeListPanel.class, next).setup().get();
      GridView gridView = grid.findViewById(com.tornero.ENRU.FREE.R.id.theme_list_panel_grid_view);
      assertEquals(15, gridView.getAdapter().getCount());
      System.out.println(((TextView) gridView.getAdapter().getView(0, null, gridView).findViewById(com.tornero.ENRU.FREE.R.id.grid_item_label)).getText());
   }
}
