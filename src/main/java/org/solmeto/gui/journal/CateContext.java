/*
 * State shared by the CateItems of one journal page: the host activity, the item list that popup
 * searches, and the source journal.
 */
package org.solmeto.gui.journal;

import android.app.Activity;

import java.util.ArrayList;

import org.solmeto.model.Journal;

class CateContext {
 
	Activity activity;
	ArrayList items = new ArrayList();
	Journal source;
	
	CateContext() {
	}

}
