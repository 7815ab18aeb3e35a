package com.tornero.config;

public final class Card
{
	private String front = "";
	private String back = "";
	private String hint = "";
	private String sampleSentence = "";
	private String pronunciation = "";
	private int lessonIndex = 0;
	public int groupId = 0;
	private int unitIndex = 0;
	public int unitId = 0;
	public int rank = 0;
	public int weight = 0;
	private int key;

	public Card(int key, int lessonIndex, int unitIndex, String front, String back, String sample, String pron, String hint, int audioOffset, int audioLen)
	{
		this.key = key;
		this.front = front;
		this.back = back;
		this.hint = hint;
		this.sampleSentence = sample;
		this.pronunciation = pron;
		this.rank = audioOffset;
		this.weight = audioLen;
		this.unitIndex = unitIndex;
		this.lessonIndex = lessonIndex;
	}

	public final String getFront()
	{
		String v = front;
		if (ContentStore.getInstance().isShuffled())
		{
			v = back;
		}
		return v;
	}

	public final String getBack()
	{
		String v = back;
		if (ContentStore.getInstance().isShuffled())
		{
			v = front;
		}
		return v;
	}

	public final int getKey()
	{
		return key;
	}

	public final String getHint()
	{
		return ContentStore.getInstance().isShuffled() ? hint : "";
	}

	public final String getSampleSentence1()
	{
		return sampleSentence;
	}

	public final String getPronunciation()
	{
		return pronunciation;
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
