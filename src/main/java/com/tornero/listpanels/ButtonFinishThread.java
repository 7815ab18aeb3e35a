package com.tornero.listpanels;

import android.widget.Button;

import app.resources.ResourceRegistry;

/**
 * Posted when playback ends without a stop during a wait, and restores the player drawable. It
 * must run on the UI thread through the handler.
 */
final class ButtonFinishThread extends Thread
{

    ButtonFinishThread(PlaybackThread playbackthread, Button button)
    {
    	/**
    	 * Konstruktor klasy ButtonFinishThread
    	 */
        super();
        owner = playbackthread;
        this.button = button;
    }

    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    public final void run()
    {
    	/**
    	 * Metoda run.
    	 * Zmienia obrazek przycisku stopu na playback
    	 *
    	 */
        button.setBackgroundResource(ResourceRegistry.getPlayerDrawable());
    }

    /**
     *  Zmienna przechowująca referencję do wątku automatycznego czytania
     */
    final PlaybackThread owner;
    final Button button;
}
