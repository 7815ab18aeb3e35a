/*
 * Tests the word player by watching which audio clips reach MediaPlayer under Robolectric. Each
 * time the shadow asks for media info, the recorder reads the clip file the app has just written.
 * It matches the bytes against each card's slice of the bundled audio asset and appends that
 * card's English word, so assertions compare the spoken words in order. Playback runs on app
 * threads, so the tests poll the list and join those threads while running the main looper for the
 * work they post.
 */
package com.tornero;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.tornero.ENRU.FREE.R;
import com.tornero.config.Card;
import com.tornero.config.ContentStore;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
   /** The English words whose clips the media player was handed, in order. */
   final List<String> played = new CopyOnWriteArrayList<>();

   @Before
   public void recordPlays() {
      // MediaPlayer is the host's: give every clip a short duration and note which card it holds
      ShadowMediaPlayer.setMediaInfoProvider(source -> {
         try {
            // The list is written from whichever thread sets the data source and read by the test
            // thread, hence a CopyOnWriteArrayList.
            played.add(cardOf(Files.readAllBytes(clip().toPath())));
         } catch (Exception e) {
            throw new AssertionError(e);
         }
         // A 100 ms duration and no preparation delay let each clip finish quickly.
         return new ShadowMediaPlayer.MediaInfo(100, 0);
      });
   }

   static File clip() {
      return new File(RuntimeEnvironment.getApplication().getDir("pl", 0), "player.ogg");
   }

   /**
    * Looks only at keys 1000 to 1003; a clip matching none of their slices gives "?", which then
    * fails the word assertions.
    */
   static String cardOf(byte[] clip) throws Exception {
      byte[] all = Files.readAllBytes(Paths.get("src/main/assets/s__a.mp4"));
      for(int key : new int[] {1000, 1001, 1002, 1003}) {
         Card card = ContentStore.getInstance().getCard(key);
         if(Arrays.equals(clip, Arrays.copyOfRange(all, card.audioOffset, card.audioOffset + card.audioLength))) {
            return card.getBack();
         }
      }
      return "?";
   }

   void awaitPlays(int count) throws InterruptedException {
      // Polls at most 500 rounds of 20 ms, about 10 s, idling the looper each round so posted work
      // proceeds, and stops early once count clips were handed over.
      for(int wait = 0; wait < 500 && played.size() < count; wait++) {
         AppDriver.idle();
         Thread.sleep(20);
      }
      // what the player posted before handing over its clip
      AppDriver.idle();
      // At least count, not exactly, since further plays may already be under way.
      assertTrue("plays " + played, played.size() >= count);
   }

   /** Waits for the app's playing threads to end, running what they post. */
   static void awaitThreads() throws InterruptedException {
      for(Thread thread : Thread.getAllStackTraces().keySet()) {
         // Threads are picked by the package of their class, so only thread subclasses from
         // listpanels are joined, each for up to 10 s.
         if(thread.getClass().getName().startsWith("com.tornero.listpanels.")) {
            thread.join(10000);
         }
      }
      AppDriver.idle();
   }

   static int drawable(Activity words) {
      // The resource the background was built from tells the play icon from the stop icon.
      return shadowOf(words.findViewById(R.id.panel_player_button).getBackground()).getCreatedFromResId();
   }

   @Test
   public void playPronouncesTheSelectedWordFromItsSliceOfTheClips() throws Exception {
      Activity words = UnitsTest.openLesson(0, 0);
      // Row 2 is hamster; tapping selects it, and the first child of textView1 plays only that
      // word.
      AppDriver.tapWord(words, 2);
      ((ViewGroup) words.findViewById(R.id.textView1)).getChildAt(0).performClick();
      awaitThreads();
      assertEquals(Arrays.asList("hamster"), played);

      // RU → EN hides the buttons; a clipboard word's Play says why nothing plays
      ClipboardsTest.store("Mine", 1001);
      Activity clipboards = UnitsTest.openUnit(14);
      AppDriver.row(clipboards.findViewById(R.id.category_list_panel_listview), 0).performClick();
      Activity mine = AppDriver.follow(clipboards);
      // The direction button switches to Russian to English and restarts the list, hence the
      // follow before the long press.
      mine.findViewById(R.id.panel_zj_button).performClick();
      ClipboardsTest.longPressRow(AppDriver.follow(mine).findViewById(R.id.word_list_panel_listview), 0, R.id.wl_play);
      awaitThreads();
      assertEquals("Playback works only in the English to Russian direction.", AppDriver.message());
      // Nothing new was played, so hamster is still the only clip.
      assertEquals(Arrays.asList("hamster"), played);
   }

   @Test
   public void thePlayerPlaysFromTheSelectedWordToTheEndShowingEach() throws Exception {
      Activity words = UnitsTest.openLesson(0, 0);
      // Starting from row 1 (dog), the player runs to the end of the lesson: dog, hamster, parrot.
      AppDriver.tapWord(words, 1);
      words.findViewById(R.id.panel_player_button).performClick();
      awaitPlays(1);
      // The button shows the stop icon while playing and the player icon afterwards; the
      // translation bar is left on the last word.
      assertEquals(R.drawable.stop, drawable(words));
      awaitThreads();
      assertEquals(Arrays.asList("dog", "hamster", "parrot"), played);
      assertEquals("попугай", UnitsTest.text(words, R.id.word_list_panel_translate_textview));
      assertEquals(R.drawable.player, drawable(words));
   }

   @Test
   public void theRepeatCountAndLoopComeFromTheSettingsAndASecondPressStops() throws Exception {
      // Loop on and two repeats per word: starting at hamster, the order is hamster twice, parrot
      // twice, then cat after wrapping around.
      Activity words = SettingsHelpTest.playerSettings(UnitsTest.openLesson(0, 0), true, 2);
      AppDriver.tapWord(words, 2);
      words.findViewById(R.id.panel_player_button).performClick();
      awaitPlays(5);
      // The second press stops playback; one more clip may already have started, hence at most
      // six.
      words.findViewById(R.id.panel_player_button).performClick();
      awaitThreads();
      assertEquals(Arrays.asList("hamster", "hamster", "parrot", "parrot", "cat"), played.subList(0, 5));
      assertTrue(played.size() <= 6);
      assertEquals(R.drawable.player, drawable(words));
   }
}
