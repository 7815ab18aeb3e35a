/*
 * Holds one flashcard loaded from the content stream: two text sides, synonym, example,
 * transcription, its lesson and unit indexes, and the byte range of its clip in the audio asset.
 * The side getters read the direction flag of the ContentStore singleton on every call, so the
 * same card shows its sides swapped as soon as that flag changes.
 */
package com.tornero.config;

public final class Card
{
	private String front = "";
	private String back = "";
	private String transcription = "";
	private String synonym = "";
	private String example = "";
	private int lessonIndex = 0;
	/**
	 * Set by ContentStore.load after construction, together with unitId; the constructor leaves
	 * both at 0.
	 */
	public int groupId = 0;
	private int unitIndex = 0;
	public int unitId = 0;
	public int audioOffset = 0;
	public int audioLength = 0;
	private int key;

	public Card(int key, int lessonIndex, int unitIndex, String front, String back, String synonym, String example, String transcription, int audioOffset, int audioLength)
	{
		this.key = key;
		this.front = front;
		this.back = back;
		this.transcription = transcription;
		this.synonym = synonym;
		this.example = example;
		this.audioOffset = audioOffset;
		this.audioLength = audioLength;
		this.unitIndex = unitIndex;
		this.lessonIndex = lessonIndex;
	}

	public final String getFront()
	{
		String v = front;
		if (ContentStore.getInstance().isEnglishToRussian())
		{
			v = back;
		}
		return v;
	}

	public final String getBack()
	{
		String v = back;
		if (ContentStore.getInstance().isEnglishToRussian())
		{
			v = front;
		}
		return v;
	}

	public final int getKey()
	{
		return key;
	}

	public final String getTranscription()
	{
		// Transcription shows only in the English-to-Russian direction; otherwise the result is
		// empty.
		return ContentStore.getInstance().isEnglishToRussian() ? transcription : "";
	}

	public final String getSynonym()
	{
		return synonym;
	}

	public final String getExample()
	{
		return example;
	}

	public final int getLessonIndex()
	{
		return lessonIndex;
	}

	public final int getUnitIndex()
	{
		return unitIndex;
	}

}
