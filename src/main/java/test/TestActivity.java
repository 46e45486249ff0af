/*
 * Builds the header text and fifteen item views in onCreate, then waits for the view tree's global
 * layout to give them to the grid. HeaderLayoutListener does that hand-off by reading the two
 * fields below.
 */
package test;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.HeaderGridView;
import org.solmeto.common.SolmeToApi;

/**
 * Test screen showing the SolmeToApi fields as a header above fifteen numbered grid items.
 */
public class TestActivity extends Activity {
	/**
	 * Package-private so HeaderLayoutListener can read it; both fields are set here before the
	 * listener is added.
	 */
	HeaderGridView gridView;
	TextView infoView;	
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gridview);
        
		infoView = new TextView(this);
		// The text is a snapshot taken here, and a null field shows as the word null.
		infoView.setText("UDID:" + SolmeToApi.currentUserId + "\n" +			
				"username:" + SolmeToApi.userNickname + "\n" +
				"avatar:" + SolmeToApi.userAvatar + "\n" +
				"push id:" + SolmeToApi.pushId);
		gridView = (HeaderGridView) findViewById(R.id.gridview);
		
		final ArrayList<View> items = new ArrayList<View>();    	
    	LayoutInflater li = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
    	for (int i=0;i<15;i++) 
    	{
    		// A null parent inflates each item detached from any view.
    		View v = li.inflate(R.layout.grid_item, null);
    		TextView t = (TextView) v.findViewById(R.id.itemDesc);
    		
    		// Labels run from 0 to 14, one per loop index.
    		t.setText(""+i);
    		
    		items.add(v);
    		
    	}
    	
    	gridView.setPadding(0, 0, 0, 0);

		// Attach header and items once the grid view has been laid out
		gridView
				.getViewTreeObserver()
				.addOnGlobalLayoutListener(
						new HeaderLayoutListener(TestActivity.this, items));
	}	
}
