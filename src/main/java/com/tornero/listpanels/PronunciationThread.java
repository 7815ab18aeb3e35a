/*
 * Plays the selected word's clip once on a worker thread, guarded by the panel's pronouncing flag
 * so that presses while a clip is sounding are ignored. Audio runs only in the English-to-Russian
 * direction and only while list playback is off. In the other direction, a message dialog is
 * posted to the UI thread instead.
 */
package com.tornero.listpanels;

import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;

import app.resources.ResourceRegistry;
import com.tornero.config.Card;
import com.tornero.config.ContentStore;
import com.tornero.navigation.AssetExtractor;
import com.tornero.navigation.Navigator;

final class PronunciationThread extends Thread
{

    PronunciationThread(WordListPanel wordlistpanel)
    {
    	/**
    	 * Konstruktor klasy PronunciationThread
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
    	 * Odtwarza wymowę zaznaczonego słowa.
    	 *
    	 */
    		
        if(wordPanel.pronouncing==false) {
        	// Set before any work and cleared at the end of every branch, so the next press is
        	// accepted only after this run ends.
        	wordPanel.pronouncing = true;
        	if(ContentStore.getInstance().isEnglishToRussian())
        	{
	            // While list playback runs, a pronunciation request is dropped silently.
	            if(wordPanel.playing==false)
	            {
	            	MediaPlayer mediaplayer = null;
	            	try
	            	{
	                    Card card = wordPanel.dataSource.cardAt(wordPanel.adapter.selectedPosition);
	                    File file = AssetExtractor.extractAudio(wordPanel, card);
	                    mediaplayer = new MediaPlayer();
	                    mediaplayer.setVolume(255F, 255F);
	                    try(FileInputStream in = new FileInputStream(file))
	                    {
	                        mediaplayer.setDataSource(in.getFD());
	                    }
	                    mediaplayer.prepare();
	                    mediaplayer.start();
	                    // This holds the thread, and so the flag, until the clip ends plus 500 ms.
	                    // A 1200 ms clip blocks for 1700 ms.
	                    sleep(500 + mediaplayer.getDuration());
	                    mediaplayer.release();
	            	}
	            	catch(Exception exception)
	            	{
	            		// On a failure, the player is released and control falls through to clear
	            		// the flag.
	            		if(mediaplayer != null) mediaplayer.release();
	            	}
	            }
        	}
        	else
        	{
        		// A dialog is made on the UI thread only, so the message is posted there.
        		wordPanel.handler.post(new Runnable() {
        			public void run() {
        				Navigator.showMessageDialog(wordPanel, wordPanel.getString(ResourceRegistry.getOdtwarzaczTrybString()), wordPanel.getString(ResourceRegistry.getDialogLabelString()));
        			}
        		});
        	}
        	 wordPanel.pronouncing = false;
        }
    }

    final WordListPanel wordPanel;
}
