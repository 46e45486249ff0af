/*
 * Activity that lists the products passed in the intent's "list" extra, using ProductListAdapter,
 * and wires the navigator's back button to RelatedBackListener.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import java.util.List;

import org.solmeto.R;
import org.solmeto.common.ProductListAdapter;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class TestResultRelated extends UActivity {
	Navigator navigator;
	ListView relatedList;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_result_related);
		navigator = (Navigator) findViewById(R.id.navigator_related);
		relatedList = (ListView) findViewById(R.id.relatedList);
		Intent intent = getIntent();
		// The intent must carry extras with a "list" entry that is a List; otherwise getExtras
		// returns null or the cast fails, and onCreate throws.
		Bundle bundle = intent.getExtras();
		List list = (List) bundle.get("list");
		relatedList.setAdapter(new ProductListAdapter(this, list,false,null));
		navigator.getLeftButton().setOnClickListener(new RelatedBackListener(this));
		com.umeng.analytics.MobclickAgent.onEvent(this, "");
	}
	
}
