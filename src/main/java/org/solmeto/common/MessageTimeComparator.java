package org.solmeto.common;

import java.util.Comparator;

import org.solmeto.model.Notification;

class MessageTimeComparator implements Comparator
{
	public int compare(Object obj, Object obj1)
	{
		return compareByTime((Notification) obj, (Notification) obj1);
	}

	public int compareByTime(Notification first, Notification second)
	{
		int result = 0;
		try
		{
			long comparable = AppUtils.parseTime(AppUtils.timeFormat,
					first.getDate());
			long comparable1 = AppUtils.parseTime(AppUtils.timeFormat,
					second.getDate());
			if (comparable > comparable1)
			{
				result = 1;
			}
			else if (comparable != comparable1)
			{
				result = -1;
			}
		}
		catch (Exception unused)
		{
		}
		return result;
	}
}
