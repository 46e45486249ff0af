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
	 * Ascending by layer; layers 3 and 1 give 1, so layer 1 sorts first.
	 */
	public int compareItems( CateItem a, CateItem b ) {
		return a.layer>b.layer?1:(a.layer<b.layer?-1:0);
	}

}
