package com.tornero.listpanels;

import android.widget.Button;

import app.resources.ResourceRegistry;

/**
 * Posted when playback begins and shows the stop drawable. It must run on the UI thread through
 * the handler.
 */
final class ButtonShrinkThread extends Thread
{

    ButtonShrinkThread(PlaybackThread playbackthread, Button button)
    {
    	/**
    	 * Konstruktor klasy ButtonShrinkThread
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
    	 * Zmienia obrazek przycisku na przycisk stopu i ustawia jego rozmiar.
    	 */
        button.setBackgroundResource(ResourceRegistry.getStopDrawable());
        // setHeight and setWidth take pixels, so the 50 is not scaled for screen density.
        button.setHeight(50);
        button.setWidth(50);
    }

    final PlaybackThread owner;
    final Button button;
}
