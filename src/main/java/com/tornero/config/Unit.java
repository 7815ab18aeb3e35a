/*
 * Holds one unit's title, subtitle and lessons in load order; getAllCards merges the cards of
 * every lesson into one sorted list.
 */
package com.tornero.config;

import java.util.ArrayList;
import java.util.Collections;

public final class Unit
{
    private String title = "";
    private String subtitle = "";
    private ArrayList<Lesson> lessons = new ArrayList<>();
    private int unitId;

    public Unit(int unitId, String title, String subtitle)
    {
        this.unitId = unitId;
        this.title = title;
        this.subtitle = subtitle;
    }

	public final Lesson getLesson(int index)
	{
		return lessons.get(index);
	}

	public final String getTitle()
	{
		return title;
	}

	public final void addLesson(Lesson lesson)
	{
		lessons.add(lesson);
	}

	public final int getLessonCount()
	{
		return lessons.size();
	}

	public final ArrayList<Card> getAllCards()
	{
		// A new list is built on each call, so sorting it leaves each lesson's own order
		// unchanged; a unit with no lessons gives an empty list.
		ArrayList<Card> items = new ArrayList<>();
		for (int i = 0; i < lessons.size(); i++)
		{
			Lesson lesson = lessons.get(i);
			for (int j = 0; j < lesson.getItemCount(); j++)
			{
				items.add(lesson.itemAt(j));
			}
		}
		Collections.sort(items, new CardComparator());
		return items;
	}

    @Override
    public final String toString()
    {
    	// Title and subtitle joined by a single space.
    	return title + " " + subtitle;
    }
}
