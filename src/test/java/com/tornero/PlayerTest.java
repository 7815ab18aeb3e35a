package com.tornero;

import static org.junit.Assert.*;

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
            played.add(cardOf(Files.readAllBytes(clip().toPath())));
         } catch (Exception e) {
            throw new AssertionError(e);
         }
         return new ShadowMediaPlayer.MediaInfo(100, 0);
      });
   }

   static File clip() {
      return new File(RuntimeEnvironment.getApplication().getDir("pl", 0), "player.ogg");
   }

   static String cardOf(byte[] clip) throws Exception {
      byte[] all = Files.readAllBytes(Paths.get("src/main/assets/s__a.mp4"));
      for(int key : new int[] {1000, 1001, 1002, 1003}) {
         Card card = ContentStore.getInstance().getCard(key);
         if(Arrays.equals(clip, Arrays.copyOfRange(all, card.rank, card.rank + card.weight))) {
            return card.getBack();
         }
      }
      return "?";
   }

   @Test
   public void playPronouncesTheSelectedWord() throws Exception {
      Activity words = UnitsTest.openLesson(0, 0);
      AppDriver.row(words.findViewById(R.id.word_list_panel_listview), 2).findViewById(R.id.list_of_words_textview).performClick();
      ((ViewGroup) words.findViewById(R.id.textView1)).getChildAt(0).performClick();
      for(int wait = 0; wait < 100 && played.isEmpty(); wait++) {
         Thread.sleep(20);
      }
      Thread.sleep(1000);
      System.out.println("PLAYED " + played);
   }
}
