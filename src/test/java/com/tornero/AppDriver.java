package com.tornero;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.tornero.config.ContentStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Drives the app as Android would: launch, and open each activity that a screen starts. */
final class AppDriver {
   static Activity launch() {
      // the stores are process-wide: start each test from the app's defaults
      ContentStore.getInstance().setEnglishToRussian(true);
      GeneralActivity.reviewPromptCounter = 0;
      return follow(Robolectric.buildActivity(MainActivity.class).setup().get());
   }

   /** Runs posted work, then opens the activity that the given one started last. */
   @SuppressWarnings("unchecked")
   static <T extends Activity> T follow(Activity from) {
      idle();
      Intent next = shadowOf(from).getNextStartedActivity();
      try {
         Class<T> type = (Class<T>) Class.forName(next.getComponent().getClassName());
         T opened = Robolectric.buildActivity(type, next).setup().get();
         idle();
         return opened;
      } catch (ClassNotFoundException e) {
         throw new AssertionError(e);
      }
   }

   static void idle() {
      shadowOf(Looper.getMainLooper()).idle();
   }

   static Dialog dialog() {
      return ShadowDialog.getLatestDialog();
   }

   /** Picks the item with this id from the context menu on screen. */
   static void choose(int itemId) {
      ListAdapter items = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
      for(int i = 0; i < items.getCount(); i++) {
         if(((MenuItem) items.getItem(i)).getItemId() == itemId) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(i);
            idle();
            return;
         }
      }
      throw new AssertionError("no menu item " + itemId);
   }

   /** The message of the dialog on screen. */
   static String message() {
      return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
   }

   /** Taps the word in a word list's row. */
   static void tapWord(Activity wordList, int position) {
      row(wordList.findViewById(com.tornero.ENRU.FREE.R.id.word_list_panel_listview), position)
            .findViewById(com.tornero.ENRU.FREE.R.id.list_of_words_textview).performClick();
   }

   /** The laid-out row view at this position. */
   static View row(ListView list, int position) {
      return list.getChildAt(position - list.getFirstVisiblePosition());
   }

   /** The list's items as the adapter holds them. */
   static String items(ListAdapter adapter) {
      StringBuilder out = new StringBuilder();
      for(int i = 0; i < adapter.getCount(); i++) {
         out.append(i == 0 ? "" : ",").append(adapter.getItem(i));
      }
      return out.toString();
   }

   /** The texts of the visible text views under root, one a line. */
   static String texts(View root) {
      StringBuilder out = new StringBuilder();
      collect(root, out);
      return out.toString();
   }

   private static void collect(View view, StringBuilder out) {
      if(view.getVisibility() != View.VISIBLE) {
         return;
      }
      if(view instanceof TextView && ((TextView) view).getText().length() > 0) {
         out.append(((TextView) view).getText()).append('\n');
      }
      if(view instanceof ViewGroup) {
         for(int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), out);
         }
      }
   }
}
