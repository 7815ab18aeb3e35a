package com.tornero;

import static org.junit.Assert.*;

import android.app.Activity;

import com.tornero.clipboard.ClipboardStore;
import com.tornero.config.ContentStore;
import com.tornero.navigation.ListDataSource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ListDataSourceTest {
   @Test
   public void rowsComeFromSearchThenClipboardThenWholeUnitThenLesson() throws Exception {
      Activity app = AppDriver.launch();
      ClipboardStore.getInstance().create(app, "Mine").addEntry(app, 1003);
      ContentStore store = ContentStore.getInstance();
      ListDataSource rows = new ListDataSource();
      store.setScore(2);

      store.setCurrentUnitIndex(ContentStore.version);
      store.setCurrentLessonIndex(0);
      ContentStore.language = "wolf";
      store.paused = true;
      store.dirty = false;
      store.loaded = true;
      assertArrayEquals(new String[] {"wolf"}, rows.loadItemTitles(app));
      assertEquals(1100, rows.levelAt(0));
      assertEquals("волк", rows.titleAt(0));
      assertEquals("Search results", rows.summaryText(app));

      store.loaded = false;
      assertArrayEquals(new String[] {"hamster"}, rows.loadItemTitles(app));
      assertEquals(1003, rows.entryAt(0).getKey());
      assertEquals("Mine", rows.summaryText(app));

      store.setCurrentUnitIndex(0);
      store.setCurrentLessonIndex(2);
      assertEquals(8, rows.loadItemTitles(app).length);
      assertEquals("медведь", rows.titleAt(0));
      assertEquals("All words", rows.summaryText(app));

      store.setCurrentLessonIndex(1);
      assertEquals("bear", rows.loadItemTitles(app)[0]);
      assertEquals("[beə]", "[" + rows.subtitleAt(0) + "]");
      assertEquals("Wild animals", rows.summaryText(app));
   }
}
