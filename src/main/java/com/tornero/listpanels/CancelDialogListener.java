package com.tornero.listpanels;

import android.content.DialogInterface;

/**
 * Dialog button handler that only dismisses the dialog. The stored word panel reference is kept,
 * but onClick never reads it.
 */
final class CancelDialogListener
    implements DialogInterface.OnClickListener
{

    CancelDialogListener(WordListPanel wordlistpanel)
    {
    	/**
    	 * Konstruktor klasy CancelDialogListener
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
    	 * Zamyka dialog.
    	 */
        dialoginterface.dismiss();
    }

    /**
     * Zmienna przechowująca referencję do okna z listą słów
     */
    final WordListPanel wordPanel;
}
