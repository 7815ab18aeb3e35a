/*
 * Loads the shipped raw data file into the ContentStore singleton and checks its shape, then
 * checks Lesson sorting rules on hand-built lessons. The load test walks every unit, lesson and
 * card, and requires each card to be reachable by its key. Each card's audio clip must also start
 * where the previous one ended, with the total matching the asset file's size. The data is then
 * reloaded from a stream that returns at most 3 bytes per read, and the same results are expected.
 */
package com.tornero.config;

import static org.junit.Assert.*;

import java.io.FileInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class ContentStoreTest {
   @Test
   public void theShippedDataLoadsWholeWithItsClipsBackToBack() throws Exception {
      ContentStore store = ContentStore.getInstance();
      store.setEnglishToRussian(true);
      store.load(new FileInputStream("src/main/res/raw/d__a"));
      // clipboardUnitIndex equals the unit count, 14, so it lies one past the last loaded unit.
      assertEquals(14, ContentStore.clipboardUnitIndex);
      assertEquals(14, store.getUnitCount());
      int cards = 0;
      int end = 0;
      for(int u = 0; u < store.getUnitCount(); u++) {
         Unit unit = store.getUnit(u);
         // Units 9 to 12 load with no lessons; every other unit has lessons, each holding at least
         // four cards.
         assertEquals(u >= 9 && u <= 12, unit.getLessonCount() == 0);
         for(int l = 0; l < unit.getLessonCount(); l++) {
            Lesson lesson = unit.getLesson(l);
            assertTrue(lesson.getItemCount() >= 4);
            for(int c = 0; c < lesson.getItemCount(); c++, cards++) {
               Card card = lesson.itemAt(c);
               assertSame(card, store.getCard(card.getKey()));
               // end adds up audioLength, so each card's offset must equal the sum of all earlier
               // lengths in unit, lesson, card order.
               assertEquals(end, card.audioOffset);
               end += card.audioLength;
            }
         }
      }
      assertEquals(cards, store.getReviewList().size());
      // The final sum must equal the size of s__a.mp4, so the clips cover that file with no gap or
      // overlap.
      assertEquals(Files.size(Paths.get("src/main/assets/s__a.mp4")), end);

      Card dog = store.getCard(1000);
      assertEquals("dog", dog.getBack());
      assertEquals("собака", dog.getFront());
      assertEquals("dɒɡ", dog.getTranscription());
      assertEquals("hound", dog.getSynonym());
      assertEquals("The dog barks at night.", dog.getExample());
      assertEquals("Animals", store.getUnitTitle(dog.getUnitIndex()));
      assertEquals("Pets", store.getLessonTitle(dog.getUnitIndex(), dog.getLessonIndex()));

      // a stream that hands out a few bytes a read loads the same
      store.load(new FilterInputStream(new FileInputStream("src/main/res/raw/d__a")) {
         @Override
         public int read(byte[] b, int off, int len) throws IOException {
            // Caps every read at 3 bytes, so the loader must keep reading until it has what it
            // needs rather than rely on one read.
            return super.read(b, off, Math.min(len, 3));
         }
      });
      // The count matches the first load rather than doubling, so loading again replaces the
      // content.
      assertEquals(cards, store.getReviewList().size());
      assertEquals("The dog barks at night.", store.getCard(1000).getExample());
   }

   static String sorted(int unitIndex, int lessonIndex) {
      Lesson lesson = new Lesson(1, "t", "s");
      for(String word : new String[] {"pear", "apple", "plum"}) {
         lesson.addItem(new Card(0, lessonIndex, unitIndex, word, word, "", "", "", 0, 0));
      }
      lesson.sortItems();
      return lesson.itemAt(0).getFront() + "," + lesson.itemAt(1).getFront() + "," + lesson.itemAt(2).getFront();
   }

   @Test
   public void lessonsSortButUnitTwoHundredAndTheReviewLesson() {
      // Lesson 2 of unit 8 and lesson 3 of unit 3 get sorted, while lesson 3 of unit 8 and lesson
      // 0 of unit 200 keep the insertion order pear, apple, plum.
      assertEquals("apple,pear,plum", sorted(8, 2));
      assertEquals("apple,pear,plum", sorted(3, 3));
      assertEquals("pear,apple,plum", sorted(8, 3));
      assertEquals("pear,apple,plum", sorted(200, 0));
   }
}
