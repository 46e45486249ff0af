package org.solmeto.gui.journal;

import java.util.Comparator;

class ItemOrderComparator implements Comparator {
 
	final ReaderV2LoadRunnable owner;
	
	ItemOrderComparator(ReaderV2LoadRunnable owner ) {
		this.owner = owner;		
	}

	@Override
	public int compare(Object left, Object right) {		
		return compareItems((CateItem)left, (CateItem)right);
	}
	
	/**
	 * Ascending by rank; ranks 3 and 1 give 1, so rank 1 sorts first.
	 */
	public int compareItems( CateItem a, CateItem b ) {
		return a.rank>b.rank?1:(a.rank<b.rank?-1:0);
	}

}
