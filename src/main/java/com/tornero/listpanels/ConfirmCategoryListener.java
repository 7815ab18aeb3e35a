package com.tornero.listpanels;

import android.content.DialogInterface;
import com.tornero.navigation.Navigator;

/**
 * Dialog button handler that opens the category list panel. It does not dismiss the dialog itself.
 */
final class ConfirmCategoryListener
    implements DialogInterface.OnClickListener
{

    ConfirmCategoryListener(WordListPanel wordlistpanel)
    {
    	/**
    	 * Konstruktor klasy ConfirmCategoryListener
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
    	 * Powoduje przejście do panelu kategorii.
    	 *
    	 */
        CategoryListPanel.newDialogPending = true;
        CategoryListPanel.returnToWordList = true;
        // Both static flags are set before the activity starts, so CategoryListPanel already sees
        // them set.
        Navigator.startActivityByName(wordPanel, CategoryListPanel.class.getName());
    }

    /**
     * Zmienna przechowująca referencję do okna z listą słów
     */
    final WordListPanel wordPanel;
}
