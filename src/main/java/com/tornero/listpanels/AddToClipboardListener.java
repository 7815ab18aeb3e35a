package com.tornero.listpanels;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;

import app.resources.ResourceRegistry;
import com.tornero.clipboard.ClipboardStore;
import com.tornero.navigation.Navigator;

/**
 * Handles a choice in the clipboard dialog. The clicked index picks the clipboard that receives
 * the selected word, so the item order must match clipboard numbering.
 */
final class AddToClipboardListener
    implements DialogInterface.OnClickListener
{

    AddToClipboardListener(WordListPanel wordlistpanel)
    {
    	/**
    	 * Konstruktor klasy AddToClipboardListener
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
        ClipboardStore.getInstance().getClipboard(i).addEntry(wordPanel, wordPanel.dataSource.keyAt(wordPanel.adapter.selectedPosition));
        // The confirmation message closes itself 1500 ms later through DismissDialogTask.
        AlertDialog alertdialog = Navigator.showMessageDialog(wordPanel, wordPanel.getResources().getString(ResourceRegistry.getDodanoDoSchowkaString()), wordPanel.getResources().getString(ResourceRegistry.getDialogLabelString()));
        // The Handler binds to the looper of the calling thread, which is the UI thread for click
        // callbacks, so the delayed dismiss also runs there.
        new Handler().postDelayed(new DismissDialogTask(this, alertdialog), 1500L);
        dialoginterface.dismiss();
    }

 
    /**
     * Zmienna przechowująca referencję do okna z listą słów
     */
    final WordListPanel wordPanel;


}
