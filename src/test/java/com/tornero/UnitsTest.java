/*
 * Walks the unit grid, lesson lists and word lists as a user would, checking their content, the
 * locked-unit offer, the language swap and the review prompt. openUnit clicks a grid cell and
 * follows to the screen it starts, and openLesson builds on it by clicking a lesson row; other
 * test classes reuse both, along with text. The review tests read the static GeneralActivity
 * fields and the FasoftSettings preferences, so the prompt depends on a count of lesson taps that
 * carries across clicks.
 */
package com.tornero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.tornero.ENRU.FREE.R;
import com.tornero.listpanels.CategoryListPanel;
import com.tornero.listpanels.WordListPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UnitsTest {
   static Activity openUnit(int position) {
      Activity grid = AppDriver.launch();
      GridView gridView = grid.findViewById(R.id.theme_list_panel_grid_view);
      // position serves as both the item index and the id passed to the grid's click listener.
      gridView.performItemClick(gridView.getChildAt(position), position, position);
      return AppDriver.follow(grid);
   }

   /** Taps a lesson row of the unit's lesson list, as a user does. */
   static Activity openLesson(int unit, int lesson) {
      Activity lessons = openUnit(unit);
      AppDriver.row(lessons.findViewById(R.id.category_list_panel_listview), lesson).performClick();
      return AppDriver.follow(lessons);
   }

   static String words(Activity wordList) {
      return AppDriver.items(((ListView) wordList.findViewById(R.id.word_list_panel_listview)).getAdapter());
   }

   static String text(Activity activity, int id) {
      return ((TextView) activity.findViewById(id)).getText().toString();
   }

   @Test
   public void aUnitListsItsLessonsWithAllButUnitThirteen() {
      Activity lessons = openUnit(0);
      assertTrue(lessons instanceof CategoryListPanel);
      assertEquals("Animals", text(lessons, R.id.themetext));
      assertEquals("Pets,Wild animals,All words", AppDriver.items(((ListView) lessons.findViewById(R.id.category_list_panel_listview)).getAdapter()));
      // Unit 13's list has no All words row, unlike unit 0, whose list ends with one.
      assertEquals("Greetings,Questions", AppDriver.items(((ListView) openUnit(13).findViewById(R.id.category_list_panel_listview)).getAdapter()));
   }

   @Test
   public void aLockedUnitOffersTheFullVersion() {
      Activity grid = AppDriver.launch();
      GridView gridView = grid.findViewById(R.id.theme_list_panel_grid_view);
      // Cell 9 is locked: the click shows a dialog and starts nothing until the positive button
      // starts a market intent for the full version.
      gridView.performItemClick(gridView.getChildAt(9), 9, 9);
      AlertDialog buy = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("This unit is in the full version only.", shadowOf(buy).getMessage().toString());
      // getNextStartedActivity removes the intent it returns, so each later check sees only what
      // was started since the previous read.
      assertNull(shadowOf(grid).getNextStartedActivity());
      buy.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppDriver.idle();
      Intent market = shadowOf(grid).getNextStartedActivity();
      assertEquals("market://details?id=com.tornero.ENRU.FULL", market.getDataString());

      // Cell 10 is locked too; its negative button only closes the dialog and starts nothing.
      gridView.performItemClick(gridView.getChildAt(10), 10, 10);
      AlertDialog cancel = ShadowAlertDialog.getLatestAlertDialog();
      cancel.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      AppDriver.idle();
      assertFalse(cancel.isShowing());
      assertNull(shadowOf(grid).getNextStartedActivity());
   }

   @Test
   public void aLessonListsItsWordsSortedWithTheFirstTranslationShown() {
      Activity words = openLesson(0, 0);
      assertTrue(words instanceof WordListPanel);
      // Words come out sorted, and the first, cat, shows its translation and its bracketed
      // transcription without any tap.
      assertEquals("cat,dog,hamster,parrot", words(words));
      assertEquals("кошка", text(words, R.id.word_list_panel_translate_textview));
      assertEquals("[kæt]", text(words, R.id.transLayout));
      assertEquals("Pets", text(words, R.id.word_list_panel_path_bat_category_button));
      assertEquals("Animals", text(words, R.id.themetext));
   }

   @Test
   public void groupSixtySixAndTravelDirectionsKeepTheirStoredOrder() {
      // These two lessons keep stored order rather than sorting; sorted, goodbye would come before
      // hello and back before left.
      assertEquals("hello,good morning,good night,goodbye", words(openLesson(13, 0)));
      assertEquals("left,right,straight on,back", words(openLesson(8, 3)));
      // This lesson's stored order is already alphabetical, so the check holds whether it is
      // sorted or not.
      assertEquals("how are you,thank you,what is this,where is it", words(openLesson(13, 1)));
   }

   @Test
   public void allListsTheWholeUnitSorted() {
      // Lesson 2 of unit 0 is the All words row: the Pets and Wild animals words merged into one
      // sorted list of eight.
      Activity all = openLesson(0, 2);
      assertEquals("bear,cat,dog,fox,hamster,hare,parrot,wolf", words(all));
      assertEquals("All words", text(all, R.id.word_list_panel_path_bat_category_button));
   }

   @Test
   public void tappingAWordShowsItsTranslationAndTranscription() {
      Activity words = openLesson(0, 0);
      // Row 1 is dog, second in sorted order, so its translation and transcription replace cat's.
      AppDriver.tapWord(words, 1);
      assertEquals("собака", text(words, R.id.word_list_panel_translate_textview));
      assertEquals("[dɒɡ]", text(words, R.id.transLayout));
      // the tapped row's word leaves room for its info button
      AppDriver.idle();
      View row = AppDriver.row(words.findViewById(R.id.word_list_panel_listview), 1);
      // After idle, the word view's right edge must equal textView1's left edge exactly.
      assertEquals(row.findViewById(R.id.textView1).getLeft(), row.findViewById(R.id.list_of_words_textview).getRight());
   }

   @Test
   public void theInfoButtonAndTheMenuShowTheWordsDetails() {
      Activity words = openLesson(0, 0);
      AppDriver.tapWord(words, 1);
      AppDriver.idle();
      // btInfo is looked up on the tapped row after idle, and the message built from the card's
      // data lists word, unit, lesson, synonym and example.
      AppDriver.row(words.findViewById(R.id.word_list_panel_listview), 1).findViewById(R.id.btInfo).performClick();
      assertEquals("Word: dog\n\nUnit: Animals\nLesson: Pets\n\nSynonym: hound\nExample: The dog barks at night.",
            AppDriver.message());
   }

   @Test
   public void theLanguageButtonSwapsTheSides() {
      Activity words = openLesson(0, 0);
      assertEquals("EN → RU", ((Button) words.findViewById(R.id.panel_zj_button)).getText().toString());
      // The swap starts a new screen rather than updating this one; there the Russian side is
      // sorted, and cat becomes the shown translation.
      words.findViewById(R.id.panel_zj_button).performClick();
      Activity swapped = AppDriver.follow(words);
      assertEquals("кошка,попугай,собака,хомяк", words(swapped));
      assertEquals("cat", text(swapped, R.id.word_list_panel_translate_textview));
      assertEquals("RU → EN", ((Button) swapped.findViewById(R.id.panel_zj_button)).getText().toString());
   }

   @Test
   public void everyFifthLessonTapOpensTheReviewPrompt() {
      Activity lessons = openUnit(1);
      ListView list = lessons.findViewById(R.id.category_list_panel_listview);
      // Taps one to four each start WordListPanel; the fifth starts nothing and shows the review
      // dialog instead.
      for(int tap = 1; tap <= 4; tap++) {
         AppDriver.row(list, 0).performClick();
         assertEquals(WordListPanel.class.getName(), shadowOf(lessons).getNextStartedActivity().getComponent().getClassName());
      }
      AppDriver.row(list, 0).performClick();
      assertNull(shadowOf(lessons).getNextStartedActivity());
      AlertDialog review = ShadowAlertDialog.getLatestAlertDialog();
      assertEquals("Do you like the app? Please write a review.", shadowOf(review).getMessage().toString());

      // Neutral leaves the prompt enabled and resets reviewPromptCounter to 0, so five more taps
      // bring the dialog back.
      review.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
      AppDriver.idle();
      assertTrue(GeneralActivity.reviewPromptEnabled);
      assertEquals(0, GeneralActivity.reviewPromptCounter);

      for(int tap = 1; tap <= 5; tap++) {
         AppDriver.row(list, 0).performClick();
      }
      // Positive opens the market page, stores reviewStatus 2 and disables the prompt; after that,
      // each of five further taps starts a screen again.
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      AppDriver.idle();
      assertEquals("market://details?id=com.tornero.ENRU.FULL", shadowOf(lessons).getNextStartedActivity().getDataString());
      SharedPreferences settings = lessons.getSharedPreferences("FasoftSettings", 0);
      assertEquals(2, settings.getInt("reviewStatus", 0));
      assertFalse(GeneralActivity.reviewPromptEnabled);
      for(int tap = 1; tap <= 5; tap++) {
         AppDriver.row(list, 0).performClick();
         assertNotNull(shadowOf(lessons).getNextStartedActivity());
      }
   }

   @Test
   public void laterStopsThePromptForGood() {
      Activity lessons = openUnit(1);
      ListView list = lessons.findViewById(R.id.category_list_panel_listview);
      for(int tap = 1; tap <= 5; tap++) {
         AppDriver.row(list, 0).performClick();
      }
      ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
      AppDriver.idle();
      // Negative stores reviewStatus 1, where Positive in the test above stores 2; both leave the
      // prompt off.
      assertEquals(1, lessons.getSharedPreferences("FasoftSettings", 0).getInt("reviewStatus", 0));
      // the stored status keeps the prompt off after the next start too
      AppDriver.launch();
      assertFalse(GeneralActivity.reviewPromptEnabled);
   }
}
