/*
 * Checks which source ListDataSource takes its rows from. Loaded search results win over the
 * clipboard unit, the clipboard unit wins over a lesson, and the lesson index picks either the
 * whole unit or one lesson. Each step changes only the ContentStore fields that decide the next
 * source, so the order of these assignments matters.
 */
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
      // create returns the new clipboard, so a card is added in the same expression; key 1003
      // reads back as hamster.
      ClipboardStore.getInstance().create(app, "Mine").addEntry(app, 1003);
      ContentStore store = ContentStore.getInstance();
      ListDataSource rows = new ListDataSource();
      store.setListLevel(2);

      store.setCurrentUnitIndex(ContentStore.clipboardUnitIndex);
      store.setCurrentLessonIndex(0);
      ContentStore.searchPhrase = "wolf";
      store.exactMatch = true;
      store.searchFiltered = false;
      // With searchEntriesLoaded true the search rows win even though the current unit is the
      // clipboard one.
      store.searchEntriesLoaded = true;
      assertArrayEquals(new String[] {"wolf"}, rows.loadItemTitles(app));
      assertEquals(1100, rows.keyAt(0));
      assertEquals("волк", rows.translationAt(0));
      assertEquals("Search results", rows.summaryText(app));

      // Clearing the flag falls back to the clipboard's rows and name.
      store.searchEntriesLoaded = false;
      assertArrayEquals(new String[] {"hamster"}, rows.loadItemTitles(app));
      assertEquals(1003, rows.cardAt(0).getKey());
      assertEquals("Mine", rows.summaryText(app));

      store.setCurrentUnitIndex(0);
      // In unit 0, lesson index 2 lists all 8 words under "All words", while index 1 lists one
      // named lesson.
      store.setCurrentLessonIndex(2);
      assertEquals(8, rows.loadItemTitles(app).length);
      assertEquals("медведь", rows.translationAt(0));
      assertEquals("All words", rows.summaryText(app));

      store.setCurrentLessonIndex(1);
      assertEquals("bear", rows.loadItemTitles(app)[0]);
      assertEquals("[beə]", "[" + rows.transcriptionAt(0) + "]");
      assertEquals("Wild animals", rows.summaryText(app));
   }
}
