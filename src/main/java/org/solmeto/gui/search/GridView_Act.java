/*
 * Runs the search results screen. onCreate wires the result list, category lists, sort buttons,
 * filter entry and search box, copies the intent extras into the query parameters, and starts the
 * first search on a background thread behind a loading dialog. onSearchResult turns a parsed
 * response into a coded Message for handler instead of touching views directly. A filter screen
 * returns through onActivityResult, which rewrites the brand, type and price parameters, resets
 * sorting and searches again.
 */
package org.solmeto.gui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.solmeto.R;
import org.solmeto.model.Event;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.AppUtils;
import org.solmeto.common.DataHelper;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.MyRadioButton;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.gui.SearchPop;

public class GridView_Act extends UActivity {
	DataHelper dataHelper;
	ListView prodList = null;
	GridView prodGrid = null;
	EditText searchEdit = null;
	Navigator navigator = null;
	int pageNumber = 1;
	ArrayList results = new ArrayList();

	/**
	 * Query key-value pairs: every intent extra except "from", plus the Brands, Type, PriceLow and
	 * PriceHigh filters.
	 */
	HashMap params = new HashMap();
	LoadingDialog loadingDialog = null;
	boolean canLoadMore = true;
	boolean isLoading = false;

	ListView mainCateList;
	ArrayList primaryList = new ArrayList();
	ListView subCateList;
	ArrayList secondaryList = new ArrayList();
	ResultAdapter adapter;

	TextView filterView;
	TextView headerContent;
	ArrayList priceLevels = new ArrayList();

	String keyWords = "";
	MyRadioButton collectButton;
	MyRadioButton orderButton;
	MyRadioButton priceButton;
	ArrayList radioButtons;

	View moreView;
	View headerView;
	InputMethodManager inputManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gridview_act);

		navigator = (Navigator) findViewById(R.id.navigator_search);
		searchEdit = (EditText) findViewById(R.id.search_et_search);

		prodList = (ListView) findViewById(R.id.search_lv_prod);
		prodGrid = (GridView) findViewById(R.id.search_gv_prod);

		mainCateList = (ListView) findViewById(R.id.search_lv_maincate);
		subCateList = (ListView) findViewById(R.id.search_lv_subcate);

		collectButton = (MyRadioButton) findViewById(R.id.search_mrb_collect);
		orderButton = (MyRadioButton) findViewById(R.id.search_mrb_order);
		priceButton = (MyRadioButton) findViewById(R.id.search_mrb_price);
		// The collect and order buttons get a label, while the price button gets a two-entry map
		// keyed by true and false; order starts selected, matching resetSortButtons.
		collectButton.setValue("", null);
		orderButton.setValue("Property@@", null);
		orderButton.setSelected(true);
		HashMap priceMap = new HashMap();
		priceMap.put(true, "");
		priceMap.put(false, "");
		priceButton.setValue(null, priceMap);

		radioButtons = new ArrayList();
		radioButtons.add(collectButton);
		radioButtons.add(orderButton);
		radioButtons.add(priceButton);

		RadioClickListener rbClick = new RadioClickListener(this);
		collectButton.setOnClickListener(rbClick);
		orderButton.setOnClickListener(rbClick);
		priceButton.setOnClickListener(rbClick);

		List mainKeys = new ArrayList(SearchPop.categoryMap.keySet());
		subCateList.setAdapter(adapter);
		subCateList.setOnItemClickListener(new ItemClickListener(this));
		mainCateList.setOnItemClickListener(new CateClickListener(this));

		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		filterView = (TextView) findViewById(R.id.search_tv_filter);

		filterView.setOnClickListener(new FilterClickListener(this));

		priceLevels = new ArrayList();
		// Price choices come from a string resource split on "@@".
		for (String sign : getString(R.string.searchpricelevel).split("@@"))
			priceLevels.add(sign);

		moreView = (RelativeLayout) inflater.inflate(R.layout.search_more, null);
		headerView = (LinearLayout) inflater.inflate(R.layout.search_header, null);
		headerContent = (TextView) headerView
				.findViewById(R.id.search_header_content);
		inputManager = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// Header and footer are added before any adapter is set on prodList, which older ListView
		// versions require.
		prodList.addFooterView(moreView);
		prodList.addHeaderView(headerView);
		prodList.setOnScrollListener(new ScrollListener(this));
		searchEdit.setText(getIntent().getStringExtra("word"));

		// Places the cursor after the prefilled search word.
		CharSequence text = searchEdit.getText();
		if (text instanceof Spannable) {
			Spannable spanText = (Spannable) text;

			Selection.setSelection(spanText, text.length());
		}

		searchEdit.setOnKeyListener(new KeyListener(this));
		navigator.getLeftButton().setOnClickListener(new LeftClickListener(this));
		navigator.getRightButton().setOnClickListener(new RightClickListener(this));
		// getExtras must be non-null here; "from" is saved and removed first so it does not become
		// a query parameter. getString gives null for extras that are not strings.
		Bundle extras = getIntent().getExtras();
		fromPage = extras.getString("from");
		extras.remove("from");
		Set keys = extras.keySet();

		for (Object o : keys) {
			String key = (String) o;
			params.put(key, extras.getString(key));
		}
		loadingDialog = LoadingDialog.show(this, "正在加载数据", "");
		new Thread(new SearchLoader(this)).start();
		if (!SolmeToApi.debugMode)
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
	}

	String fromPage;

	public Handler handler = new ResultHandler(this);

	/**
	 * Message codes: a non-empty results[3] wins and sends its first element with arg1 2;
	 * otherwise what is 1 for an empty first page, 2 for a non-empty first page, 3 for an empty
	 * later page and 4 for a non-empty later page. A missing page counts as page 1.
	 */
	public void onSearchResult(HashMap result) {
		final ArrayList[] results = SolmeToApi.parseSearchResult((HashMap) result);
		AppUtils.processResult((HashMap) result);
		// This String shadows the int field pageNumber, which is left unchanged.
		String pageNumber = (String) result.get("page");

		Message msg = new Message();
		if (results[3].size() != 0) {
			Message newMsg = new Message();
			newMsg.obj = results[3].get(0);
			newMsg.arg1 = 2;
			handler.sendMessage(newMsg);
		} else {
			msg.obj = results;
			if (pageNumber == null || pageNumber.equals("1")) {
				if (results[0].size() == 0) {
					msg.what = 1;
					handler.sendMessage(msg);
				} else {
					keyWords = (String) result.get("word");
					keyWords = SolmeToApi.formatKeywords(keyWords);
					if(keyWords!=null)keyWords = keyWords.replaceAll("", "\n");
					// Fewer than 10 items on the first page sets arg2 to 1: 7 results give what 2
					// with arg2 1, while 10 leave arg2 at 0.
					if (results[0].size() < 10)
						msg.arg2 = 1;
					msg.what = 2;
					handler.sendMessage(msg);
				}
			} else if (results[0].size() == 0) {
				msg.what = 3;
				handler.sendMessage(msg);
			} else {
				msg.what = 4;
				handler.sendMessage(msg);
			}

		}

	}

	void resetSortButtons() {
		collectButton.setSelected(false);
		orderButton.setSelected(true);
		priceButton.setSelected(false);
	}

	void clearFilters() {
		params.remove("WithIngres");
		params.remove("WithoutIngres");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request 1030 with result code 1 is handled; any other result starts no new search.
		if (requestCode == 1030 && resultCode == 1) {
			String brands = data.getStringExtra("brand");
			String skinTypes = data.getStringExtra("type");
			String priceLevels = data.getStringExtra("price");

			if (brands != null)
				System.out.println(brands);
			if (skinTypes != null)
				System.out.println(skinTypes);
			if (priceLevels != null)
				System.out.println(priceLevels);

			loadingDialog = LoadingDialog.show(this, "正在加载数据", "");

			// Each filter is removed before it is re-added, so a filter the user cleared does not
			// linger from the previous search.
			params.remove("Brands");
			if (brands != null)
				params.put("Brands", brands);
			params.remove("Type");
			if (skinTypes != null)
				params.put("Type", skinTypes);

			params.remove("PriceLow");
			params.remove("PriceHigh");
			// The price must have the form low~high: "100~300" sets PriceLow 100 and PriceHigh
			// 300; text without a tilde makes index 1 throw.
			if (priceLevels != null && !priceLevels.isEmpty()) {
				String minPrice = priceLevels.split("~")[0];
				String maxPrice = priceLevels.split("~")[1];
				params.put("PriceLow", minPrice);
				params.put("PriceHigh", maxPrice);
			}

			resetSortButtons();
			Thread searchThread = new Thread(new SearchRunnable(this));
			searchThread.start();

		}
	}

	@Override
	protected void onPause() {
		// Paired with the begin event logged in onResume.
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end", "search"));
		super.onPause();
	}

	@Override
	protected void onResume() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin", "search"));
		super.onResume();
	}
}
