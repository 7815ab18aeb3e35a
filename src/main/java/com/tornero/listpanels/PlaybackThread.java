/*
 * Plays the list's audio clips in order, starting at the selected row, on a worker thread. The
 * same run() acts as a play/stop toggle through the panel's shared playing flag: a second thread
 * started while the flag is set clears it, and the running loop sees that within 50 ms. Button
 * icon changes and row highlighting are posted to the panel's handler as runnables, not started as
 * threads.
 */
package com.tornero.listpanels;

import android.media.MediaPlayer;
import android.widget.Button;

import java.io.File;
import java.io.FileInputStream;

import app.resources.ResourceRegistry;
import com.tornero.config.Card;
import com.tornero.navigation.AssetExtractor;
import com.tornero.settings.SettingsStore;

final class PlaybackThread extends Thread
{

    PlaybackThread(WordListPanel wordlistpanel)
    {
    	/**
    	 * Konstruktor klasy PlaybackThread
    	 */
        super();
        wordPanel = wordlistpanel;
    }

    /* (non-Javadoc)
     * @see java.lang.Thread#run()
     */
    public final void run()
    {
    	/**
    	 * Metoda run.
    	 * Odtwarza wszystkie pozycje na liscie.
    	 */

        MediaPlayer mediaplayer = null;
        Button button = null;
        try
        {
        	
            button = (Button)wordPanel.findViewById(ResourceRegistry.getPanelPlayerButtonView());
            // Toggle on the shared flag: false starts a new playback, true tells the running
            // playback to stop.
            if(!wordPanel.playing)
            {
            	wordPanel.playing = true;
            	SettingsStore.getInstance().loadSettings(wordPanel);
            	wordPanel.handler.post(new ButtonShrinkThread(this, button));
                // Starts at adapter.selectedPosition, so play resumes from the highlighted row.
                // Clearing the flag also ends this loop between items.
                for(int i = wordPanel.adapter.selectedPosition; wordPanel.playing && i < wordPanel.adapter.getCount(); i++)
                {
                    Card card = wordPanel.dataSource.cardAt(i);
                    wordPanel.handler.post(new ShowWordRunnable(this,i));
                    File file = AssetExtractor.extractAudio(wordPanel, card);
                    // Each clip plays getRepeatCount() times. A count of 0 skips playing but still
                    // highlights the row.
                    int j = SettingsStore.getInstance().getRepeatCount();
                    for(int k = 0; k < j && wordPanel.playing; k++)
                    {
                        mediaplayer = new MediaPlayer();
                        mediaplayer.setVolume(255F, 255F);
                        try(FileInputStream in = new FileInputStream(file))
                        {
                            mediaplayer.setDataSource(in.getFD());
                        }
                        mediaplayer.prepare();
                        mediaplayer.start();
                        int l = SettingsStore.getInstance().getPause();
                        // Waits in 50 ms steps for the pause, plus 500 ms, plus the clip length.
                        // For example, a pause of 2 and a 1300 ms clip give (2000+500+1300)/50 =
                        // 76 steps, about 3.8 s.
                        for(int i1 = 0; i1 < (l * 1000 + 500 + mediaplayer.getDuration()) / 50; i1++)
                        {
                            // This checks the flag every step, so a stop request frees the player
                            // and restores the icon within about 50 ms.
                            if(!wordPanel.playing)
                            {
                            	mediaplayer.release();
                            	wordPanel.handler.post(new ButtonStopThread(this, button));
                            	wordPanel.playing = false;
                                return;
                            }
                            sleep(50L);
                        }
                        mediaplayer.release();
                    }

                    // Po ostatniej pozycji, przy włączonym zapętleniu, odtwarzanie zaczyna się od początku listy
                    if(i == wordPanel.adapter.getCount() - 1 && SettingsStore.getInstance().isLoopActive())
                        i = -1;
                }
                // The loop ran past the last row, or was stopped between items.
                wordPanel.handler.post(new ButtonFinishThread(this, button));
                wordPanel.playing = false;
            } else
            {
            	// The stopping thread only clears the flag and resets the icon. The running thread
            	// does its own cleanup.
            	wordPanel.playing = false;
            	wordPanel.handler.post(new PlaybackResetThread(this, button));
            }
        }
        catch(android.content.res.Resources.NotFoundException notfoundexception) { }
        catch(Exception exception)
        {
            // A clip that can't be cut out or played ends playback.
            if(mediaplayer != null) mediaplayer.release();
            // After any failure, the flag and icon are restored so the next press starts playback
            // again.
            wordPanel.playing = false;
            wordPanel.handler.post(new ButtonFinishThread(this, button));
        }
    }

    /**
     * Zmienna przechowująca referencję do okna listy
     */
    final WordListPanel wordPanel;
}
