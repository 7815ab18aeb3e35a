package com.tornero.listpanels;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import app.resources.ResourceRegistry;
import com.tornero.clipboard.ClipboardStore;

/**
 * Handles a choice in the clipboard dialog. The clicked index picks the clipboard that receives
 * the selected word, so the item order must match clipboard numbering.
 */
final class ResetDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    ResetDialogListener(WordListPanel wordlistpanel)
    {
    	/**
    	 * Konstruktor klasy ResetDialogListener
    	 */
        wordPanel = wordlistpanel;
    }

    /* (non-Javadoc)
     * @see android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface, int)
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    	/**
    	 * Metoda onClick.
    	 * Umieszcza zaznaczone słowo w wybranym schowku i na chwilę wyświetla komunikat.
    	 */
        ClipboardStore.getInstance().getClipboard(i).addEntry(wordPanel, wordPanel.navigator.levelAt(wordPanel.adapter.selectedPosition));
        // The confirmation message closes itself 1500 ms later through DismissDialogTask.
        AlertDialog alertdialog = com.tornero.navigation.Navigator.showMessageDialog(wordPanel, wordPanel.getResources().getString(ResourceRegistry.getDodanoDoSchowkaString().intValue()), wordPanel.getResources().getString(ResourceRegistry.getDialogLabelString().intValue()));
        // The Handler binds to the looper of the calling thread, which is the UI thread for click
        // callbacks, so the delayed dismiss also runs there.
        Handler handler = new Handler();
        Runnable runnable = new DismissDialogTask(this, alertdialog);
        handler.postDelayed(runnable, 1500L);
        dialoginterface.dismiss();
    }

 
    /**
     * Zmienna przechowująca referencję do okna z listą słów
     */
    final WordListPanel wordPanel;


}
