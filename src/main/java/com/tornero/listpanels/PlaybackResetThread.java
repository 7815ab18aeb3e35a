package com.tornero.listpanels;

import android.widget.Button;

import app.resources.ResourceRegistry;

/**
 * Posted when a second start stops playback; puts the player drawable back. It must run on the UI
 * thread through the handler.
 */
final class PlaybackResetThread extends Thread
{

    PlaybackResetThread(PlaybackThread playbackthread, Button button)
    {
    	/**
    	 * Konstruktor klasy PlaybackResetThread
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
    	 * Zmienia obrazek przycisku na playback
    	 *
    	 */
        button.setBackgroundResource(ResourceRegistry.getPlayerDrawable());
    }

    /**
     * Zmienna przechowująca referencję do wątku automatycznego czytania
     */
    final PlaybackThread owner;
    /**
     * Zmienna przechowująca referencję do przycisku
     */
    final Button button;
}
