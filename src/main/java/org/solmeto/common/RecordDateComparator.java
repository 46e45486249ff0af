package org.solmeto.common;

import java.util.Comparator;

import org.solmeto.model.Journal;

class RecordDateComparator implements Comparator
{
	public int compare(Object obj, Object obj1)
	{
		return compareByDate((Journal) obj, (Journal) obj1);
	}

	public int compareByDate(Journal bang, Journal bang1)
	{
		return bang.id.compareTo(bang1.id);
	}
}
