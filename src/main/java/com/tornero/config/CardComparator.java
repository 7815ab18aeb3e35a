package com.tornero.config;

import java.text.Collator;
import java.util.Comparator;

public final class CardComparator implements Comparator
{
	@Override
	public final int compare(Object object1, Object object2)
	{
		Card card1 = (Card) object1;
		Card card2 = (Card) object2;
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
