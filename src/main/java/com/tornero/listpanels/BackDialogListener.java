package com.tornero.listpanels;

import android.content.DialogInterface;
import com.tornero.navigation.Navigator;

/**
 * Dialog button handler that closes the dialog and then leaves the word list panel through
 * Navigator.goBack.
 */
final class BackDialogListener
    implements DialogInterface.OnClickListener
{

    BackDialogListener(WordListPanel wordlistpanel)
    {
    	/**
    	 * Konstruktor klasy BackDialogListener.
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
    	 * Zamyka dialog i przechodzi do nadrzędnego panelu.
    	 */
        dialoginterface.dismiss();
        // The dialog is dismissed first so it does not outlive the panel being left.
        Navigator.goBack(wordPanel);
    }

    /**
     * Zmienna przechowująca referencję do okna z listą słów
     */
    final WordListPanel wordPanel;
}
