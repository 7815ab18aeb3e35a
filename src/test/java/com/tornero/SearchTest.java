/*
 * Tests the search screen, opened from the grid's find button: a contained search, an exact
 * search, the keyboard's search action, a phrase with no match, and a blank phrase. The search
 * helper sets the phrase and the exact box, clicks execute and follows to the started screen, so
 * results are checked on that WordListPanel.
 */
package com.tornero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.tornero.ENRU.FREE.R;
import com.tornero.listpanels.WordListPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
   static Activity openSearch() {
      Activity grid = AppDriver.launch();
      grid.findViewById(R.id.panel_find_button).performClick();
      return AppDriver.follow(grid);
   }

   /**
    * Both the phrase and the exact box are set on every call, so a search never inherits the
    * previous check state.
    */
   static Activity search(Activity searchView, String phrase, boolean exact) {
      ((EditText) searchView.findViewById(R.id.pharase_edit_text)).setText(phrase);
      ((CheckBox) searchView.findViewById(R.id.checkBox1)).setChecked(exact);
      searchView.findViewById(R.id.search_panel_execute_search).performClick();
      return AppDriver.follow(searchView);
   }


   @Test
   public void aContainedOrExactPhraseListsTheMatchingWords() {
      Activity searchView = openSearch();
      assertEquals("Find an English word:", UnitsTest.text(searchView, R.id.search_panel_napis));
      // A contained search ignores case and the trailing space, so CAR matches scarf and car,
      // while the header quotes the phrase as typed.
      Activity results = search(searchView, "CAR ", false);
      assertTrue(results instanceof WordListPanel);
      assertEquals("scarf,car", UnitsTest.words(results));
      assertEquals("шарф", UnitsTest.text(results, R.id.word_list_panel_translate_textview));
      assertEquals("Query: CAR ", UnitsTest.text(results, R.id.word_list_panel_path_bat_category_button));
      assertEquals("Search results", UnitsTest.text(results, R.id.themetext));

      ((android.view.ViewGroup) results.findViewById(R.id.themetext).getParent()).getChildAt(0).performClick();
      // The first child of the title's parent acts as the back control and starts the search
      // screen again.
      Activity back = AppDriver.follow(results);
      assertTrue(back instanceof SearchView);
      // The exact search narrows car down to the single word car.
      assertEquals("car", UnitsTest.words(search(back, "car", true)));
   }

   @Test
   public void theKeyboardsSearchActionSearchesToo() {
      Activity searchView = openSearch();
      EditText phrase = searchView.findViewById(R.id.pharase_edit_text);
      phrase.setText("key");
      // The keyboard's search action submits just like the button, through the listener that
      // SearchView installed.
      phrase.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
      assertEquals("key", UnitsTest.words(AppDriver.follow(searchView)));
   }

   @Test
   public void noMatchSaysSoAndReturnsToTheSearch() {
      Activity results = search(openSearch(), "xyz", false);
      // No match shows a message, and OK leads back to the search screen.
      assertEquals("No word matches the phrase.", AppDriver.message());
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppDriver.idle();
      assertEquals(SearchView.class.getName(), shadowOf(results).getNextStartedActivity().getComponent().getClassName());
   }

   @Test
   public void anEmptyPhraseIsRefused() {
      Activity searchView = openSearch();
      ((EditText) searchView.findViewById(R.id.pharase_edit_text)).setText("  ");
      searchView.findViewById(R.id.search_panel_execute_search).performClick();
      assertEquals("Type a phrase to search for.", AppDriver.message());
      // A blank phrase starts no activity at all.
      assertNull(shadowOf(searchView).getNextStartedActivity());
   }
}
