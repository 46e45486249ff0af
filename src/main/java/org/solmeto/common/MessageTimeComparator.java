/*
 * Orders notifications by their parsed date, earliest first. If either date fails to parse, the
 * pair counts as equal rather than throwing.
 */
package org.solmeto.common;

import java.util.Comparator;

import org.solmeto.model.Notification;

class MessageTimeComparator implements Comparator
{
	public int compare(Object first, Object second)
	{
		return compareByTime((Notification) first, (Notification) second);
	}

	public int compareByTime(Notification first, Notification second)
	{
		int result = 0;
		try
		{
			long firstTime = AppUtils.parseTime(AppUtils.timeFormat,
					first.getDate());
			long secondTime = AppUtils.parseTime(AppUtils.timeFormat,
					second.getDate());
			// For example, times 200 and 100 give 1, and equal times leave 0.
			if (firstTime > secondTime)
			{
				result = 1;
			}
			else if (firstTime != secondTime)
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
