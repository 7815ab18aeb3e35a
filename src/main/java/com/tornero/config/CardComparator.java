/*
 * Orders cards by their back side, lowercased, using a Collator for ContentStore.locale, and falls
 * back to plain String.compareTo if that throws. Because getBack follows the direction flag, the
 * order changes with the direction.
 */
package com.tornero.config;

import java.text.Collator;
import java.util.Comparator;

public final class CardComparator implements Comparator<Card>
{
	@Override
	public final int compare(Card card1, Card card2)
	{
		return compareCards(card1, card2);
	}

	private static int compareCards(Card entity1, Card entity2)
	{
		int result;
		try
		{
			Collator collator = Collator.getInstance(ContentStore.locale);
			result = collator.compare(entity1.getBack().toLowerCase(), entity2.getBack().toLowerCase());
		}
		catch (Exception e)
		{
			result = entity1.getBack().toLowerCase().compareTo(entity2.getBack().toLowerCase());
		}
		return result;
	}
}
