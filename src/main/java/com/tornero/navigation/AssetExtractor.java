/*
 * Copies one card's audio clip, audioLength bytes starting at audioOffset in a bundled asset, into
 * a file in the app's private pl directory, and returns that file, or null on IOException.
 */
package com.tornero.navigation;

import android.app.Activity;
import android.content.Context;

import com.tornero.config.Card;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class AssetExtractor
{
	public static File extractAudio(Activity activity, Card card)
	{
		File file;
		try
		{
			DataInputStream inputStream = new DataInputStream(activity.getAssets().open("s__a.mp4"));
			int offset = card.audioOffset;
			byte[] buffer = new byte[card.audioLength];
			inputStream.skipBytes(offset);
			inputStream.readFully(buffer);
			inputStream.close();
			File dir = activity.getDir("pl", Context.MODE_PRIVATE);
			file = new File(dir, "player.ogg");
			// Every call overwrites the same player.ogg, so only the latest clip is kept.
			file.delete();
			file.createNewFile();
			FileOutputStream outputStream = new FileOutputStream(file);
			outputStream.write(buffer);
			outputStream.flush();
			outputStream.close();
		}
		catch (IOException e)
		{
			file = null;
		}
		return file;
	}
}
