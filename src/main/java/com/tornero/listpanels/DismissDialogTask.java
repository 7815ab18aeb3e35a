package com.tornero.listpanels;

import android.app.AlertDialog;

/**
 * Runnable posted with a delay to close a short-lived message dialog. The owner reference is
 * stored, but run never uses it.
 */
final class DismissDialogTask
    implements Runnable
{

    DismissDialogTask(AddToClipboardListener addtoclipboardlistener, AlertDialog alertdialog)
    {
    	/**
    	 * Konstruktor klasy DismissDialogTask
    	 */
        owner = addtoclipboardlistener;
        dialog = alertdialog;
    }

    /* (non-Javadoc)
     * @see java.lang.Runnable#run()
     */
    public final void run()
    {
    	/**
    	 * Metoda run.
    	 * Zamyka wyświetlony dialog z komunikatem.
    	 */
        dialog.dismiss();
    }

    final AlertDialog dialog;
    /**
     * Zmienna przechowująca referencję do obiektu, który wyświetlił dialog
     */
    final AddToClipboardListener owner;
}
