/*
 * Activity that shows recommended products, journals and categories for the problem, type and
 * label passed in the intent. onCreate wires the product list and both horizontal lists, the
 * navigator buttons and the close button to listener classes. It then shows a loading dialog and
 * starts RecommendLoaderThread. loadProducts is a static helper that fetches the product and
 * related lists for a label. It groups the products by category name into static fields, so that
 * data is shared by all instances. onResume and onPause log begin and end page events.
 */
package org.solmeto.gui.test;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.R;
import org.solmeto.common.HorizontalListView;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.Product;

public class TestRecommend extends UActivity {
	Navigator navigator;
	ListView productList;
	HorizontalListView journalList, categoryList;
	ArrayList items;
	/**
	 * problem, type and selectedLabel are overwritten from intent extras in onCreate and become
	 * null when an extra is absent; keyword keeps its empty default.
	 */
	String keyword = "", problem = "", type,selectedLabel;
	LoadingDialog progressDialog = null;
	boolean firstLoad = true;
	Handler handler = new RecommendHandler(this);
	private View.OnClickListener showDialogListener = new ShowDialogListener(this);
	private Button closeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before setContentView, because Android rejects window features requested
		// after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_recommend_product);

		Intent intent = getIntent();
		this.problem = intent.getStringExtra("problem");
		this.type = intent.getStringExtra("type");
		this.selectedLabel = intent.getStringExtra("label");

		productList = (ListView) findViewById(R.id.recommendList);
		productList.setOnItemClickListener(new RecommendProductClickListener(this));
		journalList = (HorizontalListView) findViewById(R.id.journalList);
		journalList.setOnItemClickListener(new RecommendJournalClickListener(this));
		categoryList = (HorizontalListView) findViewById(R.id.categoryList);
		categoryList.setOnItemClickListener(new RecommendCategoryClickListener(this));

		navigator = (Navigator) findViewById(R.id.navigator2);
		items = new ArrayList();

		navigator.getLeftButton().setOnClickListener(
				new RecommendBackListener(this));
		navigator.getRightButton().setOnClickListener(this.showDialogListener);

		closeButton = (Button) findViewById(R.id.closeBtn);
		closeButton.setOnClickListener(new RecommendCloseListener(this));

		progressDialog = LoadingDialog.showLoading(this, this.getResources().getString(R.string.loadingData), this.getResources().getString(R.string.pleaseWait));
		
		new RecommendLoaderThread(this).start();
		if(!SolmeToApi.debugMode){
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}

	
	@Override
	protected void onPause() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage","end","test_product"));
		super.onPause();
		
	}

	@Override
	protected void onResume() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage","begin","test_product"));
		super.onResume();
	}
	
	/**
	 * These static fields are shared by every instance and replaced on each loadProducts call.
	 */
	public static ArrayList relatedList;
	public static HashMap<String, ArrayList<Product>> productsByLabel;
	public static void loadProducts(String label ) {
		// The first list holds the products and the second is kept as the related list.
		ArrayList[] lists = SolmeToApi.getProductsAndJournals(label);
		ArrayList productList = lists[0];
		relatedList = lists[1];

		// A new map is built on each call, so products from an earlier label do not remain in it.
		productsByLabel = new HashMap();
		for (Object _p : productList) {
			Product p = (Product) _p;
			// Products are grouped by category in list order. For example, A("x"), B("y"), C("x")
			// gives {"x": [A, C], "y": [B]}.
			ArrayList list = productsByLabel.get(p.categoryName);
			if (list == null) {
				list = new ArrayList();
			}
			list.add(p);
			productsByLabel.put(p.categoryName, list);
		}
	}
}
