/*
 * Singleton that owns all learning content: load parses a binary stream into units, lessons and
 * cards, and fills a key map and a flat review list in the same pass. Static fields hold settings
 * and special unit and lesson indexes that Lesson reads, and clipboardUnitIndex is overwritten by
 * the stream's first int. The current unit and lesson indexes decide what getCurrentUnit and
 * getCurrentLessonGroup return, so both must be valid before those are called.
 */
package com.tornero.config;

import android.util.Log;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public final class ContentStore
{
	public static Locale locale = Locale.FRANCE;
	private static final ContentStore instance = new ContentStore();
	public static int clipboardUnitIndex = 0;
	/**
	 * Unit index for which isWholeUnitSelected stays false.
	 */
	public static int noAllEntryUnitIndex = 13;
	/**
	 * Together with unsortedLessonIndex, marks the one lesson that Lesson.sortItems keeps in
	 * stream order.
	 */
	public static int unsortedUnitIndex = 8;
	public static int unsortedLessonIndex = 3;
	public static boolean soundEnabled = true;
	public static boolean hintsEnabled = true;
	public static boolean debugMode = false;
	public static String userName = "";
	public static String searchPhrase = "";

	private ArrayList<Unit> units = new ArrayList<>();
	private HashMap<Integer, Card> cardsByKey = new HashMap<>();
	private ArrayList<Card> reviewList = new ArrayList<>();

	private int currentUnitIndex = 0;
	private int currentLessonIndex = 0;
	private int loadCount = 0;
	private int listLevel = 0;
	private boolean englishToRussian = true;

	public boolean searchEntriesLoaded = false;
	public boolean searchFiltered  = false;
	public boolean exactMatch = false;
	public boolean ready = false;

	public static ContentStore getInstance()
	{
		return instance;
	}

	/**
	 * Returns null when no card with this key was loaded.
	 */
	public final Card getCard(int key)
	{
		return cardsByKey.get(key);
	}

	public final String getLessonTitle(int unitIndex, int lessonIndex)
	{
		return units.get(unitIndex).getLesson(lessonIndex).getTitle();
	}

    public final void load(InputStream inputStream)
	{
		try
		{
			// Clearing first makes a reload replace the content rather than add to it.
			units.clear();
			cardsByKey.clear();
			reviewList.clear();
			DataInputStream stream = new DataInputStream(inputStream);
			ContentStore.clipboardUnitIndex = stream.readInt();
			// Exactly 14 units are read whatever the stream holds; a shorter stream ends in an
			// exception.
			int unitCount = 14;
			for(int i = 0; i < unitCount; i ++)
			{
				int id = stream.readInt();
				String title = ContentStore.readString(stream);
				String subtitle = ContentStore.readString(stream);
				int lessonCount = stream.readInt();
				Unit unit = new Unit(id, title, subtitle);
				instance.units.add(unit);
				for(int k = 0; k < lessonCount; k ++)
				{
					int groupId = stream.readInt();
					title = ContentStore.readString(stream);
					subtitle = ContentStore.readString(stream);
					int cardCount = stream.readInt();
					Lesson lesson = new Lesson(groupId, title, subtitle);
					unit.addLesson(lesson);
					for(int m = 0; m < cardCount; m ++)
					{
						// Each card record is a key int, five length-prefixed strings (front,
						// back, synonym, example, transcription), then the audio offset and length
						// ints; the loop counters k and i become the card's lesson and unit
						// indexes.
						int key = stream.readInt();
						String front = ContentStore.readString(stream);
						String back = ContentStore.readString(stream);
						String synonym = ContentStore.readString(stream);
						String example = ContentStore.readString(stream);
						String transcription = ContentStore.readString(stream);
						int audioOffset = stream.readInt();
						int audioLength = stream.readInt();
						Card card = new Card(key, k, i, front, back, synonym, example, transcription, audioOffset, audioLength);
						card.groupId = groupId;
						card.unitId = id;
						lesson.addItem(card);
						// A repeated key replaces the earlier card in the map, while both cards
						// stay in their lesson and in the review list.
						cardsByKey.put(card.getKey(), card);
						reviewList.add(card);
					}
				}
			}
		}
		catch (Exception e)
		{
			// Any failure stops parsing and keeps whatever was read up to that point.
			Log.i("ERROR", "Wyst\u0105pi\u0142 b\u0142\u0105d");
		}
	}

	public final void setEnglishToRussian(boolean value)
	{
		englishToRussian = value;
	}

	public final boolean isWholeUnitSelected()
	{
		// True when the lesson index is one past the last lesson, e.g. 5 for a unit with lessons 0
		// to 4, and the unit is not noAllEntryUnitIndex.
		return currentLessonIndex == getCurrentUnit().getLessonCount() && currentUnitIndex != ContentStore.noAllEntryUnitIndex;
	}

	public final int getUnitCount()
	{
		return units.size();
	}

	public final Unit getUnit(int index)
	{
		return units.get(index);
	}

	public final void setCurrentUnitIndex(int value)
	{
		currentUnitIndex = value;
	}

	public final int getCurrentUnitIndex()
	{
		return currentUnitIndex;
	}

	public final void setCurrentLessonIndex(int value)
	{
		currentLessonIndex = value;
	}

	public final Unit getCurrentUnit()
	{
		return this.getUnit(currentUnitIndex);
	}

	public final void setListLevel(int value)
	{
		listLevel = value;
	}

	public final int getCurrentLessonIndex()
	{
		return currentLessonIndex;
	}

	public final String getUnitTitle(int index)
	{
		return units.get(index).getTitle();
	}

	public final int getListLevel()
	{
		return listLevel;
	}

	public final Lesson getCurrentLessonGroup()
	{
		return getCurrentUnit().getLesson(currentLessonIndex);
	}

	public final boolean isEnglishToRussian()
	{
		return englishToRussian;
	}

	/**
	 * Reads a signed 16-bit length and then that many bytes as UTF-8: -1 gives null and 0 gives an
	 * empty string, so a string holds at most 32767 bytes; any other negative length throws
	 * NegativeArraySizeException.
	 */
	private static String readString(DataInputStream stream) throws IOException
	{
		// read length of text
		short len = stream.readShort();

		if (len == -1)
		{
			return null;
		}
		if (len == 0)
		{
			return "";
		}

		// now read text value
		byte[] bytes = new byte[len];
		stream.readFully(bytes);
		return new String(bytes, "UTF-8");
	}

	/**
	 * Returns the live list rather than a copy, so callers that reorder or edit it change the
	 * store's list.
	 */
	public final ArrayList<Card> getReviewList()
	{
		return reviewList;
	}
}
