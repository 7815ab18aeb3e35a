package com.tornero.listpanels;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import app.resources.ResourceRegistry;
import com.tornero.settings.SettingsStore;

/**
 * Posted once for each played word. It selects the word in the list and shows its translation and
 * transcription, and it must run on the UI thread.
 */
final class ShowWordRunnable implements Runnable
{


	ShowWordRunnable(PlaybackThread playbackthread,int item)
    {
    	/**
    	 * Konstruktor klasy ShowWordRunnable
    	 */
        owner = playbackthread;
        position = item;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run()
    {
    	/**
    	 * Metoda run.
    	 * Zaznacza aktualnie odtwarzane słowo na liście, a jeżeli nie znajduje się ono w widocznej części listy, przewija ją do niego.
    	 * Wyświetla także tłumaczenie i transkrypcję aktualnego słowa.
    	 * <li>Ustawia widok słowa w postaci zwykłej czcionki
    	 * <li>Jeśli włączony jest tryb ćwiczenia, zamiast słowa wyświetlany jest pogrubiony napis trybu ćwiczenia, a tłumaczenie jest ukrywane
    	 */
      
       SettingsStore localsettingsstore = new SettingsStore();
       // A fresh SettingsStore is loaded for each word, so learning mode follows the stored
       // settings at that moment.
       localsettingsstore.loadSettings(owner.wordPanel);
       owner.wordPanel.adapter.setSelectedPosition(position);
       ListView listview = (ListView)owner.wordPanel.findViewById(ResourceRegistry.getWordListPanelListView());
       // Scrolls when the selection falls in the last two visible rows or above the first one. For
       // example, with first 0, last 9 and selection 8, it calls setSelection(8+2-9=1).
       if(owner.wordPanel.adapter.selectedPosition >= listview.getLastVisiblePosition() - 1 || owner.wordPanel.adapter.selectedPosition < listview.getFirstVisiblePosition())
           listview.setSelection(Math.max(0, (2 + owner.wordPanel.adapter.selectedPosition) - (listview.getLastVisiblePosition() - listview.getFirstVisiblePosition())));
       owner.wordPanel.getWordView().setTypeface(Typeface.DEFAULT);
       TextView textview = (TextView)owner.wordPanel.findViewById(ResourceRegistry.getWordListPanelTranslateTextView());
       textview.setText(owner.wordPanel.dataSource.translationAt(position));
       TextView textview2 = (TextView)owner.wordPanel.findViewById(ResourceRegistry.getTransLayoutView());
       // Brackets are added only for a non-empty transcription; otherwise the field is cleared so
       // the previous word's text does not stay.
       if(owner.wordPanel.dataSource.transcriptionAt(position).length() > 0) textview2.setText("[" + owner.wordPanel.dataSource.transcriptionAt(position) + "]"); 
       else textview2.setText("");
       // Runs after the normal text is set. It replaces the word with the bold label and hides the
       // transcription view.
       if(localsettingsstore.isLearningModeActive())
       {
            owner.wordPanel.getWordView().setTypeface(Typeface.DEFAULT_BOLD);
            owner.wordPanel.getWordView().setText(owner.wordPanel.getString(ResourceRegistry.getWordListLearningModeString()));
            owner.wordPanel.getTranscriptionView().setVisibility(View.GONE);
       }
    }

   
    final PlaybackThread owner;
    final int position;
}
