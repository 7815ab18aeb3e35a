/*
 * Robolectric tests of clipboards: creating, renaming and deleting them through the dialogs of the
 * clipboard list, adding a word from a lesson, reordering and removing words, and calling
 * ClipboardStore directly. The helpers read and write each clipboard's file as a plain run of
 * big-endian ints, one card key per int, so assertions check what is on disk and not only the
 * screen. The stores live for the whole process, so several tests start with AppDriver.launch and
 * seed files before opening the list.
 */
package com.tornero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.tornero.ENRU.FREE.R;
import com.tornero.clipboard.Clipboard;
import com.tornero.clipboard.ClipboardStore;
import com.tornero.listpanels.CategoryListPanel;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ClipboardsTest {
   /**
    * The tests read back files the app wrote, so this directory has to be where the app keeps
    * them; mode 0 is MODE_PRIVATE.
    */
   static File file(String name) {
      return new File(RuntimeEnvironment.getApplication().getDir("schowki", 0), name);
   }

   /** Card keys as the clipboard's file holds them. */
   static String keys(String name) throws IOException {
      StringBuilder out = new StringBuilder();
      try (DataInputStream in = new DataInputStream(new FileInputStream(file(name)))) {
         // available() counts the bytes left in a local file, so the loop reads four-byte ints
         // until the end; a file holding 1000 then 1001 gives "1000,1001".
         while(in.available() > 0) {
            out.append(out.length() == 0 ? "" : ",").append(in.readInt());
         }
      }
      return out.toString();
   }

   /**
    * Uses the same big-endian int layout that keys reads; with no keys it writes an empty file,
    * which the app shows as an empty clipboard.
    */
   static void store(String name, int... keys) throws IOException {
      try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(name)))) {
         for(int key : keys) {
            out.writeInt(key);
         }
      }
   }


   /**
    * The clipboard names in list order, joined by commas.
    */
   static String names(Activity clipboards) {
      return AppDriver.items(((ListView) clipboards.findViewById(R.id.category_list_panel_listview)).getAdapter());
   }

   /** Types a name into the open name dialog and confirms it. */
   static void typeName(String name) {
      Dialog input = AppDriver.dialog();
      ((EditText) input.findViewById(R.id.et1)).setText(name);
      input.findViewById(R.id.input_text_button_ok).performClick();
      AppDriver.idle();
   }

   static void longPressRow(ListView list, int position, int menuItem) {
      // a word row answers on its word, a clipboard row is the word
      View word = AppDriver.row(list, position).findViewById(R.id.list_of_words_textview);
      (word != null ? word : AppDriver.row(list, position)).performLongClick();
      // choose also runs the looper, so whatever the menu item posted has run when this returns.
      AppDriver.choose(menuItem);
   }

   @Test
   public void clipboardsAreCreatedRenamedAndDeleted() {
      // The unit opened here is the clipboard list, which asks to create a clipboard when there is
      // none.
      Activity clipboards = UnitsTest.openUnit(14);
      assertEquals("You have no clipboards yet. Create one now?", AppDriver.message());
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppDriver.idle();
      // Yes starts the naming screen, which follow builds and returns.
      Activity adding = AppDriver.follow(clipboards);
      typeName("Verbs");
      clipboards = AppDriver.follow(adding);
      assertEquals("Verbs", names(clipboards));
      // Creating a clipboard also creates its file under the same name.
      assertTrue(file("Verbs").exists());

      clipboards.findViewById(R.id.button100).performClick();
      Activity again = AppDriver.follow(clipboards);
      // A blank name and then a taken name are each refused with a message, each from a freshly
      // started adding screen.
      typeName("  ");
      assertEquals("The name needs at least one character.", AppDriver.message());
      again.findViewById(R.id.button100).performClick();
      again = AppDriver.follow(again);
      typeName("Verbs");
      assertEquals("A clipboard with this name already exists.", AppDriver.message());

      longPressRow(again.findViewById(R.id.category_list_panel_listview), 0, R.id.s_rename);
      Activity renaming = AppDriver.follow(again);
      // The rename dialog starts out holding the current name.
      assertEquals("Verbs", ((EditText) AppDriver.dialog().findViewById(R.id.et1)).getText().toString());
      typeName("Nouns");
      assertEquals("The clipboard was renamed.", AppDriver.message());
      Activity renamed = AppDriver.follow(renaming);
      assertEquals("Nouns", names(renamed));
      assertTrue(file("Nouns").exists());
      // Renaming moves the file: the new name exists and the old one is gone.
      assertFalse(file("Verbs").exists());

      longPressRow(renamed.findViewById(R.id.category_list_panel_listview), 0, R.id.s_remove);
      // Deleting starts two activities in turn before the emptied list shows, hence the nested
      // follow.
      Activity deleted = AppDriver.follow(AppDriver.follow(renamed));
      assertFalse(file("Nouns").exists());
      assertEquals("", names(deleted));
      // With the last clipboard gone the list asks again, and No leads to the theme list.
      assertEquals("You have no clipboards yet. Create one now?", AppDriver.message());
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      AppDriver.idle();
      assertEquals("com.tornero.listpanels.ThemeListPanel", shadowOf(deleted).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void aNonEmptyClipboardIsDeletedOnlyAfterYes() throws IOException {
      AppDriver.launch();
      store("Mine", 1001);
      Activity clipboards = UnitsTest.openUnit(14);
      ListView list = clipboards.findViewById(R.id.category_list_panel_listview);
      longPressRow(list, 0, R.id.s_remove);
      AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("This clipboard is not empty. Delete it anyway?", AppDriver.message());
      // No leaves the file in place; only the second attempt, answered Yes, removes it and empties
      // the store.
      ask.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      AppDriver.idle();
      assertTrue(file("Mine").exists());
      longPressRow(list, 0, R.id.s_remove);
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppDriver.idle();
      AppDriver.follow(clipboards);
      assertFalse(file("Mine").exists());
      assertEquals(0, ClipboardStore.getInstance().size());
   }

   @Test
   public void aWordIsAddedToAClipboardMadeOnTheWay() throws IOException {
      Activity words = UnitsTest.openLesson(0, 0);
      words.findViewById(R.id.button100).performClick();
      assertEquals("There are no clipboards yet. Create one now?", AppDriver.message());
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppDriver.idle();
      Activity adding = AppDriver.follow(words);
      assertTrue(adding instanceof CategoryListPanel);
      typeName("Mine");
      // After the name is confirmed only the adding screen finishes, so control returns to the
      // same word list.
      assertTrue(adding.isFinishing());
      assertFalse(words.isFinishing());

      words.findViewById(R.id.button100).performClick();
      AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
      // The new clipboard is item 0, the index that AddToClipboardListener passes to getClipboard.
      assertEquals("Mine", choose.getListView().getAdapter().getItem(0));
      shadowOf(choose).clickOnItem(0);
      // The key is written during the click itself, before any looper idling.
      assertEquals("1001", keys("Mine"));
      AlertDialog added = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("The word was added to the clipboard.", AppDriver.message());
      // Advancing the clock by 1500 ms runs the delayed DismissDialogTask that the click posted.
      ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
      assertFalse(added.isShowing());
   }

   @Test
   public void aClipboardsWordsAreRemovedAndMovedInItsFile() throws IOException {
      AppDriver.launch();
      // File order 1001, 1000, 1002 shows as cat, dog, parrot, so rows follow the file and not key
      // order.
      store("Mine", 1001, 1000, 1002);
      Activity clipboards = UnitsTest.openUnit(14);
      AppDriver.row(clipboards.findViewById(R.id.category_list_panel_listview), 0).performClick();
      Activity words = AppDriver.follow(clipboards);
      assertEquals("cat,dog,parrot", UnitsTest.words(words));

      // Moving row 1 (dog, 1000) up swaps it with row 0: 1001,1000,1002 becomes 1000,1001,1002.
      longPressRow(words.findViewById(R.id.word_list_panel_listview), 1, R.id.moveup);
      assertEquals("1000,1001,1002", keys("Mine"));
      // The new order is checked on the screen that follow returns after the move.
      words = AppDriver.follow(words);
      assertEquals("dog,cat,parrot", UnitsTest.words(words));

      // Moving row 1 (cat, 1001) down swaps it with row 2: 1000,1001,1002 becomes 1000,1002,1001.
      longPressRow(words.findViewById(R.id.word_list_panel_listview), 1, R.id.movedown);
      assertEquals("1000,1002,1001", keys("Mine"));
      words = AppDriver.follow(words);
      assertEquals("кошка", UnitsTest.text(words, R.id.word_list_panel_translate_textview));

      longPressRow(words.findViewById(R.id.word_list_panel_listview), 0, R.id.wl_info);
      assertTrue(AppDriver.message().startsWith("Word: dog\n"));
      // Removing row 0 (dog, 1000) leaves 1002,1001 in the file.
      longPressRow(words.findViewById(R.id.word_list_panel_listview), 0, R.id.wl_remove);
      assertEquals("1002,1001", keys("Mine"));
      // reload rereads the files, so the store's first entry is parrot, as now on disk.
      ClipboardStore.getInstance().reload(words);
      assertEquals("parrot", ClipboardStore.getInstance().findByName("Mine").getEntry(0).getBack());
   }

   @Test
   public void anEmptyClipboardSaysSoAndGoesBack() throws IOException {
      AppDriver.launch();
      // No keys means an empty file, that is, an empty clipboard.
      store("Empty");
      Activity clipboards = UnitsTest.openUnit(14);
      AppDriver.row(clipboards.findViewById(R.id.category_list_panel_listview), 0).performClick();
      Activity words = AppDriver.follow(clipboards);
      assertEquals("This clipboard is empty.", AppDriver.message());
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppDriver.idle();
      // Acknowledging the empty-clipboard message leads back to the clipboard list.
      assertEquals(CategoryListPanel.class.getName(), shadowOf(words).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void theStoreRefusesTakenNamesAndMissingFilesAndEdgesDoNotMove() throws IOException {
      Activity app = AppDriver.launch();
      store("A", 1000, 1001);
      store("B");
      ClipboardStore clipboards = ClipboardStore.getInstance();
      clipboards.reload(app);
      // create returns null for a taken name, rename returns false and keeps the source file when
      // the target exists, and delete returns false for an unknown name; the count stays two.
      assertNull(clipboards.create(app, "A"));
      assertFalse(clipboards.rename(app, "B", "A"));
      assertTrue(file("B").exists());
      assertFalse(clipboards.delete(app, "C"));
      assertEquals(2, clipboards.size());

      Clipboard a = clipboards.findByName("A");
      // Moving the first entry up and the last entry down change nothing, so the file keeps
      // 1000,1001.
      a.moveUp(0, app);
      a.moveDown(1, app);
      assertEquals("1000,1001", keys("A"));
   }
}
