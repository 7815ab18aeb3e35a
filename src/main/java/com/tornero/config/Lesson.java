/*
 * Holds one lesson's cards in load order, with the group id and title read from the content
 * stream; sortItems reorders them with CardComparator.
 */
package com.tornero.config;

import java.util.ArrayList;
import java.util.Collections;

public final class Lesson
{
	private int groupId;
	private String title = "";
	private String subtitle = "";
	private ArrayList<Card> items = new ArrayList<>();

	public Lesson(int groupId, String title, String subtitle)
	{
		this.groupId = groupId;
		this.title = title;
		this.subtitle = subtitle;
	}

	public final Card itemAt(int index)
	{
		return items.get(index);
	}

	public final void sortItems()
	{
		// Only the first card is checked, and the list must not be empty because get(0) would
		// throw; the sort is skipped when that card's unit index is 200 or it belongs to
		// ContentStore's unsorted unit and lesson.
		if (items.get(0) != null && items.get(0).getUnitIndex() != 200 && (items.get(0).getUnitIndex() != ContentStore.unsortedUnitIndex || items.get(0).getLessonIndex() != ContentStore.unsortedLessonIndex))
		{
			Collections.sort(items, new CardComparator());
		}
	}

	public final void addItem(Card card)
	{
		items.add(card);
	}

	public final String getTitle()
	{
		return title;
	}

	public final int getGroupId()
	{
		return groupId;
	}

	public final int getItemCount()
	{
		return items.size();
	}

	@Override
	public final String toString()
	{
		return title;
	}
}
