/*
 * Checks what launching the app shows first and what back does there. The launch must land on
 * ThemeListPanel, whose grid has 15 cells with texts in a fixed order. Back on that screen must
 * move the task to the background without finishing the activity.
 */
package com.tornero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.GridView;

import com.tornero.ENRU.FREE.R;
import com.tornero.listpanels.ThemeListPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
   @Test
   public void launchLoadsTheDataAndShowsTheUnitGrid() {
      Activity grid = AppDriver.launch();
      assertTrue(grid instanceof ThemeListPanel);
      GridView gridView = grid.findViewById(R.id.theme_list_panel_grid_view);
      assertEquals(15, gridView.getAdapter().getCount());
      StringBuilder cells = new StringBuilder();
      for(int i = 0; i < 15; i++) {
         // Each cell is built straight from the adapter with no recycled view, so the check does
         // not depend on which cells the grid has laid out.
         cells.append(AppDriver.texts(gridView.getAdapter().getView(i, null, gridView)));
      }
      assertEquals("Animals\nFood\nFamily\nColours\nBody\nHouse\nClothes\nWeather\nTravel\nWork\nSports\nNature\nCity\nPhrases\nClipboards\n",
            cells.toString());
   }

   @Test
   public void backOnTheGridSendsTheAppToTheBackground() {
      Activity grid = AppDriver.launch();
      assertTrue(grid.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
      assertTrue(shadowOf(grid).isTaskMovedToBack());
      assertFalse(grid.isFinishing());
   }
}
