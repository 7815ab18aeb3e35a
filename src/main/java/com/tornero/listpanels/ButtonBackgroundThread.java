package com.tornero.listpanels;

import android.widget.Button;

import app.resources.ResourceRegistry;

/**
 * Puts the player drawable back on the button. run() touches a view, so it must be posted to the
 * UI thread rather than started as a thread.
 */
final class ButtonBackgroundThread extends Thread
{

    ButtonBackgroundThread(WordListPanel wordlistpanel, Button button)
    {
    	/**
    	 * Konstruktor klasy ButtonBackgroundThread
    	 */
        super();
        wordPanel = wordlistpanel;
        btn = button;
    }

    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    public final void run()
    {
    	/**
    	 * Metoda run.
    	 * Zmienia obrazek przycisku na przycisk odtwarzania.
    	 */
        btn.setBackgroundResource(ResourceRegistry.getPlayerDrawable());
    }

    /**
     * Zmienna przechowująca referencję do okna z listą słów
     */
    final WordListPanel wordPanel;
    /**
     * Zmienna przechowująca referencję do przycisku
     */
    final Button btn;
}
