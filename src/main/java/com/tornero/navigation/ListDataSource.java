/*
 * Supplies the list screens with row titles and per-row card data from ContentStore and
 * ClipboardStore, and forwards navigation to Navigator. loadItemTitles picks its rows by the
 * store's list level, and for card lists by source: cached search results, a clipboard, all cards
 * of a unit, or one lesson. The row getters check those sources in the same order. In search and
 * whole-unit views they index the static filteredItems, so they depend on loadItemTitles having
 * filled it at level 2 first.
 */
package com.tornero.navigation;

import android.app.Activity;
import android.content.Intent;

import com.tornero.MainActivity;
import com.tornero.clipboard.Clipboard;
import com.tornero.clipboard.ClipboardStore;
import com.tornero.config.Card;
import com.tornero.config.ContentStore;
import com.tornero.config.Lesson;
import com.tornero.config.Unit;
import com.tornero.listpanels.CategoryListPanel;

import app.resources.ResourceRegistry;

import java.util.ArrayList;

public final class ListDataSource {
   /**
    * Each instance captures the ContentStore singleton when it is created, and every method reads
    * the current selection from it.
    */
   private ContentStore database = ContentStore.getInstance();
   /**
    * Static, so it is shared by all instances. It holds either search matches or the current
    * unit's full card list, depending on which of those views last ran loadItemTitles at level 2.
    */
   private static ArrayList<Card> filteredItems;

   /**
    * Starts a new intent for the activity's own class and finishes the current one, so the screen
    * is rebuilt and reloads its list. Unlike Navigator.startActivityByName, it leaves Navigator's
    * screen history unchanged.
    */
   public static void restartActivity(Activity activity) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setClassName(activity, activity.getClass().getName());
      activity.startActivity(intent);
      activity.finish();
   }

   /**
    * Search is checked before the clipboard unit, so a search shown while the clipboard unit is
    * current still reads filteredItems. The index must be a row of the list last built by
    * loadItemTitles.
    */
   public final String translationAt(int index) {
      String translation;
      if(this.database.searchEntriesLoaded) {
         translation = filteredItems.get(index).getFront();
      } else if(this.database.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex) {
         translation = ClipboardStore.getInstance().getClipboard(this.database.getCurrentLessonIndex()).getEntry(index).getFront();
      } else if(this.database.isWholeUnitSelected()) {
         translation = filteredItems.get(index).getFront();
      } else {
         translation = this.database.getCurrentLessonGroup().itemAt(index).getFront();
      }

      return translation;
   }

   /**
    * True only when no search is shown, which matches the second branch of the row getters.
    */
   public final boolean isClipboardView() {
      return this.database.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex && !this.database.searchEntriesLoaded;
   }

   public final String[] loadItemTitles(Activity activity) {
      int index = 0;
      String[] titles;
      // getListLevel picks the list level: 0 lists units, 1 lists lessons or clipboards, 2 lists
      // cards. Any other value returns null.
      switch(this.database.getListLevel()) {
      case 0: {
         this.database.searchEntriesLoaded = false;
         ContentStore.searchPhrase = "";
         // One slot beyond the units holds the clipboard label, so 3 units give 4 titles with the
         // label at index 3.
         titles = new String[this.database.getUnitCount() + 1];
         // With no units, the activity is replaced by MainActivity, but the method still returns a
         // one-entry array holding only the label.
         if(this.database.getUnitCount() == 0) {
            Navigator.replaceActivity(activity, MainActivity.class.getName());
         }

         for(int unitIndex = 0; unitIndex < titles.length - 1; unitIndex++) {
            titles[unitIndex] = this.database.getUnit(unitIndex).getTitle();
         }

         int lastIndex = titles.length - 1;
         titles[lastIndex] = activity.getString(ResourceRegistry.getLabelSchowkiString());
         break;
      }
      case 1: {
         this.database.searchEntriesLoaded = false;
         ContentStore.searchPhrase = "";
         if(this.database.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex) {
            ClipboardStore clipboards = ClipboardStore.getInstance();
            titles = new String[clipboards.size()];
            // One title per clipboard name, with no trailing entry, so row indexes equal clipboard
            // indexes.
            for(; index < clipboards.size(); index++) {
               titles[index] = clipboards.getClipboard(index).getName();
            }
            break;
         }

         Unit unit = this.database.getCurrentUnit();
         // Needs lesson 0 to hold a card. When that card's unit index equals
         // ContentStore.noAllEntryUnitIndex, no trailing "all" entry is added.
         if(unit.getLesson(0).itemAt(0).getUnitIndex() == ContentStore.noAllEntryUnitIndex) {
            titles = new String[unit.getLessonCount()];
            for(; index < titles.length; index++) {
               titles[index] = unit.getLesson(index).getTitle();
            }
            break;
         }

         // The extra last slot holds the "all" label: 3 lessons give titles for lessons 0 to 2,
         // then "all" at index 3.
         titles = new String[unit.getLessonCount() + 1];
         for(; index < titles.length - 1; index++) {
            titles[index] = unit.getLesson(index).getTitle();
         }

         int lastIndex = unit.getLessonCount();
         titles[lastIndex] = activity.getString(ResourceRegistry.getLabelAllString());
         break;
      }
      case 2: {
         if(this.database.searchEntriesLoaded) {
            // search results are filtered once and cached until the search changes
            if(!this.database.searchFiltered) {
               // A new list replaces the old one, so earlier matches are dropped before the review
               // list is filtered again.
               filteredItems = new ArrayList<>();
               for(int itemIndex = 0; itemIndex < this.database.getReviewList().size(); itemIndex++) {
                  // Without exactMatch, the back text must contain the query; with it, it must
                  // equal it. Both sides are lowercased and trimmed, so " Dog" matches "hotdog"
                  // only without exactMatch.
                  if(!this.database.exactMatch) {
                     // The query and the back text are both trimmed and lowercased on every item,
                     // so surrounding spaces and case never affect a match.
                     String back = this.database.getReviewList().get(itemIndex).getBack().toLowerCase().trim();
                     if(back.contains(ContentStore.searchPhrase.toLowerCase().trim())) {
                        filteredItems.add(this.database.getReviewList().get(itemIndex));
                        continue;
                     }
                  }

                  if(this.database.exactMatch) {
                     String back = this.database.getReviewList().get(itemIndex).getBack().toLowerCase().trim();
                     if(back.equals(ContentStore.searchPhrase.toLowerCase().trim())) {
                        filteredItems.add(this.database.getReviewList().get(itemIndex));
                     }
                  }
               }

               this.database.searchFiltered = true;
            }

            // Search rows show the back text, and the row getters then read the front,
            // transcription and key from these same filteredItems entries.
            titles = new String[filteredItems.size()];
            for(; index < filteredItems.size(); index++) {
               titles[index] = filteredItems.get(index).getBack();
            }
            break;
         }

         if(this.database.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex) {
            Clipboard clipboard = ClipboardStore.getInstance().getClipboard(this.database.getCurrentLessonIndex());
            titles = new String[clipboard.size()];
            for(; index < titles.length; index++) {
               titles[index] = clipboard.getEntry(index).getBack();
            }
            break;
         }

         if(this.database.isWholeUnitSelected()) {
            // Whole-unit mode replaces filteredItems with the unit's combined card list, so
            // lookups by index in the row getters match these titles.
            filteredItems = this.database.getCurrentUnit().getAllCards();
            titles = new String[filteredItems.size()];
            for(; index < filteredItems.size(); index++) {
               titles[index] = filteredItems.get(index).getBack();
            }
            break;
         }

         Lesson lesson = this.database.getCurrentLessonGroup();
         // A lesson with group id 66 is not sorted here. Every other lesson is sorted before its
         // titles are read, so row indexes follow the sorted order.
         if(lesson.getGroupId() != 66) {
            lesson.sortItems();
         }

         titles = new String[lesson.getItemCount()];
         for(; index < titles.length; index++) {
            titles[index] = lesson.itemAt(index).getBack();
         }
         break;
      }
      default:
         titles = null;
         break;
      }

      return titles;
   }

   public final CharSequence headerTitle(Activity activity) {
      String title;
      // The clipboard unit shows a fixed string resource; every other unit shows its own title.
      if(this.database.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex) {
         title = activity.getString(ResourceRegistry.getLabelSchowekString());
      } else {
         title = this.database.getCurrentUnit().getTitle();
      }

      return title;
   }

   /**
    * Uses the same source order as translationAt but returns the card's transcription.
    */
   public final String transcriptionAt(int index) {
      String transcription;
      if(this.database.searchEntriesLoaded) {
         transcription = filteredItems.get(index).getTranscription();
      } else if(this.database.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex) {
         transcription = ClipboardStore.getInstance().getClipboard(this.database.getCurrentLessonIndex()).getEntry(index).getTranscription();
      } else if(this.database.isWholeUnitSelected()) {
         transcription = filteredItems.get(index).getTranscription();
      } else {
         transcription = this.database.getCurrentLessonGroup().itemAt(index).getTranscription();
      }

      return transcription;
   }

   /**
    * Returns the Card object itself from the source translationAt would read. The index must be a
    * row of the last list built.
    */
   public final Card cardAt(int index) {
      Card card;
      if(this.database.searchEntriesLoaded) {
         card = filteredItems.get(index);
      } else if(this.database.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex) {
         card = ClipboardStore.getInstance().getClipboard(this.database.getCurrentLessonIndex()).getEntry(index);
      } else if(this.database.isWholeUnitSelected()) {
         card = filteredItems.get(index);
      } else {
         card = this.database.getCurrentLessonGroup().itemAt(index);
      }

      return card;
   }

   /**
    * Caption for the current list: the search label, the clipboard's name, the "all" label, or the
    * lesson title, checked in the row getters' order.
    */
   public final String summaryText(Activity activity) {
      String summary;
      if(this.database.searchEntriesLoaded) {
         summary = activity.getString(ResourceRegistry.getLabelSearchResultsString());
      } else if(this.database.getCurrentUnitIndex() == ContentStore.clipboardUnitIndex) {
         summary = ClipboardStore.getInstance().getClipboard(this.database.getCurrentLessonIndex()).getName();
      } else if(this.database.isWholeUnitSelected()) {
         summary = activity.getString(ResourceRegistry.getLabelAllString());
      } else {
         summary = this.database.getCurrentLessonGroup().getTitle();
      }

      return summary;
   }

   /**
    * Same source order as the other row getters. isClipboardView matches the clipboard branch
    * because searchEntriesLoaded was already ruled out.
    */
   public final int keyAt(int index) {
      int key;
      if(this.database.searchEntriesLoaded) {
         key = filteredItems.get(index).getKey();
      } else if(this.isClipboardView()) {
         key = ClipboardStore.getInstance().getClipboard(this.database.getCurrentLessonIndex()).getEntry(index).getKey();
      } else if(this.database.isWholeUnitSelected()) {
         key = filteredItems.get(index).getKey();
      } else {
         key = this.database.getCurrentLessonGroup().itemAt(index).getKey();
      }

      return key;
   }

   /**
    * Navigator replaces this activity with the screen recorded as previous in its history.
    */
   public final void goBack(Activity activity) {
      Navigator.goBack(activity);
   }

   /**
    * Unlike Navigator.goChangeLanguage, this restarts the activity so the list reloads with the
    * new direction.
    */
   public final void goChangeLanguage(Activity activity) {
      // Flips ContentStore's direction flag before restarting, so the rebuilt screen reads the new
      // direction.
      this.database.setEnglishToRussian(!this.database.isEnglishToRussian());
      restartActivity(activity);
   }

   public final void goCurrentCategory(Activity activity) {
      // Goes through Navigator.replaceActivity, which also records CategoryListPanel as the
      // current screen for goBack.
      Navigator.replaceActivity(activity, CategoryListPanel.class.getName());
   }

   /**
    * goFind, goHome and goSettings each forward to the Navigator method of the same name, which
    * finishes this activity.
    */
   public final void goFind(Activity activity) {
      Navigator.goFind(activity);
   }

   public final void goHome(Activity activity) {
      Navigator.goHome(activity);
   }

   public final void goSettings(Activity activity) {
      Navigator.goSettings(activity);
   }
}
