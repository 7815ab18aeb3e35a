/*
 * Drives the settings and help screens through the options menu under Robolectric and checks what
 * they store and show. pick presses the options button and chooses an item with AppDriver.idle in
 * between, and menu returns the screen that AppDriver.follow yields after that choice. tap and
 * save do not look up buttons by id: they reach them by their position among the children of a
 * counter's or checkbox's parent. The tests then read back the FasoftSettings preferences, the
 * word list's translation view and the help WebView's loaded data, so they depend on the child
 * order of those layouts.
 */
package com.tornero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tornero.ENRU.FREE.R;
import com.tornero.settings.SettingsPanel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsHelpTest {
   /** Options button, then the menu item. */
   static void pick(Activity from, int item) {
      from.findViewById(R.id.panel_option_button).performClick();
      // Sits between the press and the choice, so the choice acts on whatever state the press left
      // behind.
      AppDriver.idle();
      AppDriver.choose(item);
   }

   /** The screen a menu item opens. */
   static Activity menu(Activity from, int item) {
      pick(from, item);
      return AppDriver.follow(from);
   }

   /** The −/+ button beside a counter: 1 is −, 3 is +. */
   static void tap(Activity settings, int counter, int button, int times) {
      // The button is found by index in the counter's parent, so the layout must keep − at child 1
      // and + at child 3; a times of 0 or less clicks nothing.
      for(int i = 0; i < times; i++) {
         ((ViewGroup) settings.findViewById(counter).getParent()).getChildAt(button).performClick();
      }
   }

   static void save(Activity settings) {
      // The save control is taken to be the last child of the loop checkbox's parent; any view
      // added after it in that layout would receive this click instead.
      ViewGroup root = (ViewGroup) settings.findViewById(R.id.settings_panel_petla_checkbox).getParent();
      root.getChildAt(root.getChildCount() - 1).performClick();
   }

   /** Sets loop and the counters through the settings screen, then comes back. */
   static Activity playerSettings(Activity from, boolean loop, int repeat) {
      Activity settings = menu(from, R.id.bar_settings);
      ((CheckBox) settings.findViewById(R.id.settings_panel_petla_checkbox)).setChecked(loop);
      // Counts from the default of 1 shown in the first test: repeat 3 gives two + taps, while
      // repeat 1 taps nothing, and so does repeat 0 or less, which never lowers the value.
      tap(settings, R.id.krotnosc_txt, 3, repeat - 1);
      save(settings);
      return AppDriver.follow(settings);
   }

   @Test
   public void settingsAreStoredAndTheWordListFollowsThem() {
      Activity words = UnitsTest.openLesson(0, 0);
      Activity settings = menu(words, R.id.bar_settings);
      assertTrue(settings instanceof SettingsPanel);
      // In a fresh run the counters show 1 and 0 and the translation checkbox starts checked; the
      // tap counts below are measured from these values.
      assertEquals("1", UnitsTest.text(settings, R.id.krotnosc_txt));
      assertEquals("0", UnitsTest.text(settings, R.id.pauza_txt));
      assertTrue(((CheckBox) settings.findViewById(R.id.settings_panel_tlumaczenia_checkbox)).isChecked());
      ((CheckBox) settings.findViewById(R.id.settings_panel_learning_mode_checkbox)).setChecked(true);
      ((CheckBox) settings.findViewById(R.id.settings_panel_petla_checkbox)).setChecked(true);
      // Two + taps take krotnosc_txt from 1 to 3 and one takes pauza_txt from 0 to 1, which is
      // what liczbaPowtorzen and pauza must hold after save.
      tap(settings, R.id.krotnosc_txt, 3, 2);
      tap(settings, R.id.pauza_txt, 3, 1);
      save(settings);
      // Read on the settings activity right after the click and before following on, so the save
      // click itself must write the values; mode 0 is MODE_PRIVATE.
      SharedPreferences stored = settings.getSharedPreferences("FasoftSettings", 0);
      assertEquals(3, stored.getInt("liczbaPowtorzen", 0));
      assertEquals(1, stored.getInt("pauza", 0));
      assertTrue(stored.getBoolean("isPetlaActive", false));
      assertTrue(stored.getBoolean("isLearningModeActive", false));

      // With learning mode on, the translation view shows a bold "Tap to show" instead of the
      // first translation. Tapping word row 1 keeps it hidden and transLayout gone, and only a
      // click on the view itself reveals "собака" for dog, the second word in sorted order.
      Activity learning = AppDriver.follow(settings);
      TextView word = learning.findViewById(R.id.word_list_panel_translate_textview);
      assertEquals("Tap to show", word.getText().toString());
      assertEquals(Typeface.DEFAULT_BOLD, word.getTypeface());
      AppDriver.tapWord(learning, 1);
      assertEquals("Tap to show", word.getText().toString());
      assertEquals(View.GONE, learning.findViewById(R.id.transLayout).getVisibility());
      word.performClick();
      assertEquals("собака", word.getText().toString());
      assertEquals(View.VISIBLE, learning.findViewById(R.id.transLayout).getVisibility());

      // Reopening shows 3 and learning mode checked, so the screen loads the stored values rather
      // than its defaults.
      Activity again = menu(learning, R.id.bar_settings);
      assertEquals("3", UnitsTest.text(again, R.id.krotnosc_txt));
      assertTrue(((CheckBox) again.findViewById(R.id.settings_panel_learning_mode_checkbox)).isChecked());
   }

   @Test
   public void hiddenTranslationLeavesTheWordOut() {
      // The translation box is cleared and saved before the lesson opens, so the word list must
      // start with both the translation and transLayout views gone.
      Activity settings = menu(AppDriver.launch(), R.id.bar_settings);
      ((CheckBox) settings.findViewById(R.id.settings_panel_tlumaczenia_checkbox)).setChecked(false);
      save(settings);
      Activity words = UnitsTest.openLesson(0, 0);
      assertEquals(View.GONE, words.findViewById(R.id.word_list_panel_translate_textview).getVisibility());
      assertEquals(View.GONE, words.findViewById(R.id.transLayout).getVisibility());
   }

   @Test
   public void theCountersStayInTheirBounds() {
      Activity settings = menu(AppDriver.launch(), R.id.bar_settings);
      // Two − taps from 1 stay at 1 and twelve + taps stop at 10, keeping krotnosc_txt within
      // 1..10; pauza_txt is held within 0..10 the same way.
      tap(settings, R.id.krotnosc_txt, 1, 2);
      assertEquals("1", UnitsTest.text(settings, R.id.krotnosc_txt));
      tap(settings, R.id.krotnosc_txt, 3, 12);
      assertEquals("10", UnitsTest.text(settings, R.id.krotnosc_txt));
      tap(settings, R.id.pauza_txt, 1, 1);
      assertEquals("0", UnitsTest.text(settings, R.id.pauza_txt));
      tap(settings, R.id.pauza_txt, 3, 11);
      assertEquals("10", UnitsTest.text(settings, R.id.pauza_txt));
   }

   @Test
   public void helpShowsTheHelpPage() {
      Activity help = menu(AppDriver.launch(), R.id.bar_help);
      WebView page = help.findViewById(R.id.webkitWebView1);
      // Checks the HTML handed to loadDataWithBaseURL, as recorded by the Robolectric shadow, not
      // any rendered output.
      assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("<h2>Help</h2>"));
   }
}
