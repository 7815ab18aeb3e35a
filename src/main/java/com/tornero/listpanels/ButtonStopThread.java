package com.tornero.listpanels;

import android.widget.Button;

import app.resources.ResourceRegistry;

/**
 * Posted when playback is stopped during a clip's wait, and restores the player drawable. It must
 * run on the UI thread through the handler.
 */
final class ButtonStopThread extends Thread
{

    ButtonStopThread(PlaybackThread playbackthread, Button button)
    {
    	/**
    	 * Konstruktor klasy ButtonStopThread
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
    	 * Przywraca obrazek przycisku odtwarzania po zatrzymaniu odtwarzania.
    	 */
        button.setBackgroundResource(ResourceRegistry.getPlayerDrawable());
    }

    /**
     * Zmienna przechowująca referencję do wątku automatycznego czytania
     */
    final PlaybackThread owner;
    final Button button;
}
