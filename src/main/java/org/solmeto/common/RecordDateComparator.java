/*
 * Sorts journals in ascending order of their id field, using that field's own compareTo ordering.
 */
package org.solmeto.common;

import java.util.Comparator;

import org.solmeto.model.Journal;

class RecordDateComparator implements Comparator
{
	public int compare(Object first, Object second)
	{
		return compareByDate((Journal) first, (Journal) second);
	}

	public int compareByDate(Journal first, Journal second)
	{
		return first.id.compareTo(second.id);
	}
}
