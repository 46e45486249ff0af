/*
 * Builds the detail screen in onCreate, wiring each button to its own listener class, setting up
 * the info and comment tabs, and starting ProductLoadRunnable behind a loading dialog. Listeners
 * and worker runnables share state through this activity's package fields, and their results
 * return as messages to one CommentHandler. product stays null until the load thread sets it, so
 * code that reads it must wait for message 0 or check for null, as BuyClickListener does.
 */
package org.solmeto.gui.product;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import org.solmeto.R;
import org.solmeto.common.CommentListView;
import org.solmeto.common.ImageLoader;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.Product2;
import org.solmeto.common.SolmeToApi;

/**
 * The product detail screen: the product with its index bars (info tab) and its comments (comment
 * tab: first page, more, post, like); search, home, buy and shop correction.
 * Started with the product id under the extra "id", and "from", "from_value", "page", "msgID".
 */
public class ProductDetailAct extends UActivity {

	LoadingDialog loadingDialog;
	/**
	 * Written by ProductLoadRunnable on its worker thread; null before that.
	 */
	Product2 product;
	String productId;
	String fromPage;
	TabHost tabHost;
	CommentListView commentAdapter;
	TextView brandView, nameView, nameEnView, priceView;
	ImageLoader imageLoader;
	ImageView imageView;
	ScrollView scrollView;
	View commentLayout;
	EditText commentInput;
	EditText searchInput;
	int pageSize = 10;
	/**
	 * The last comment page requested: loadComments sets it to 1 and MoreCommentsListener raises
	 * it before each request, sending pageSize with it.
	 */
	int commentPage = 1;
	/**
	 * Seven bars: one per INDEX_KEYS entry in the same order, then the advanced-ingredient bar,
	 * which showIndexes takes at index INDEX_KEYS.length, that is 6.
	 */
	IndexBar[] indexBars;
	VSBar countBar;
	/**
	 * Created with the activity on the main thread; the runnables post messages 0, 101 and 103 to
	 * it.
	 */
	Handler handler = new CommentHandler(this);

	/** The Product2 keys of the index bars, in the order of indexBars. */
	static final String[] INDEX_KEYS = { "index_w", "index_s", "index_o", "index_p", "index_d", "index_r" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_detail);
		productId = getIntent().getStringExtra("id");
		fromPage = getIntent().getStringExtra("from");
		imageLoader = new ImageLoader(this);

		Navigator navigator = (Navigator) findViewById(R.id.navigator_product_detail);
		navigator.getLeftButton().setOnClickListener(new DetailBackListener(this));
		navigator.getRightButton().setOnClickListener(new HomeClickListener(this));
		searchInput = (EditText) findViewById(R.id.product_detail_search_input);
		findViewById(R.id.product_detail_search).setOnClickListener(new SearchClickListener(this));

		scrollView = (ScrollView) findViewById(R.id.product_detail_sv);
		brandView = (TextView) findViewById(R.id.product_detail_brand);
		nameView = (TextView) findViewById(R.id.product_detail_name);
		nameEnView = (TextView) findViewById(R.id.product_detail_name_en);
		priceView = (TextView) findViewById(R.id.product_detail_price);
		imageView = (ImageView) findViewById(R.id.product_detail_image);
		indexBars = new IndexBar[] { (IndexBar) findViewById(R.id.product_detail_index_w),
				(IndexBar) findViewById(R.id.product_detail_index_s), (IndexBar) findViewById(R.id.product_detail_index_o),
				(IndexBar) findViewById(R.id.product_detail_index_p), (IndexBar) findViewById(R.id.product_detail_index_d),
				(IndexBar) findViewById(R.id.product_detail_index_r), (IndexBar) findViewById(R.id.product_detail_index_adv) };
		countBar = (VSBar) findViewById(R.id.product_detail_vb_count);
		findViewById(R.id.product_detail_purchanse).setOnClickListener(new BuyClickListener(this));
		findViewById(R.id.product_detail_correction).setOnClickListener(new CorrectionClickListener(this));

		tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup();
		tabHost.addTab(tabHost.newTabSpec("info").setIndicator(getString(R.string.product_info))
				.setContent(R.id.product_detail_tab_info));
		tabHost.addTab(tabHost.newTabSpec("comment").setIndicator(getString(R.string.product_comments))
				.setContent(R.id.product_detail_tab_comment));
		tabHost.setOnTabChangedListener(new TabChangeListener(this));
		commentAdapter = (CommentListView) findViewById(R.id.product_detail_clv_comment);
		commentAdapter.setOwnerHandler(handler);
		commentAdapter.setOnMoreClickListener(new MoreCommentsListener(this));
		commentLayout = findViewById(R.id.product_detail_mask_comment);
		commentInput = (EditText) findViewById(R.id.product_detail_bottom_comment_edit);
		findViewById(R.id.product_detail_bottom_comment_send).setOnClickListener(new CommentSendListener(this));

		loadingDialog = LoadingDialog.showLoading(this, getString(R.string.loading_title), getString(R.string.loading_content));
		new Thread(new ProductLoadRunnable(this)).start();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Begin here and end in onPause bracket one page view; end is logged before super.onPause.
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin", "product"));
	}

	@Override
	protected void onPause() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end", "product"));
		super.onPause();
	}

	/** Loads the first page of the product's comments. */
	void loadComments(String productId) {
		// Starting again from page 1 means later "more" clicks count on from the first page.
		commentPage = 1;
		new Thread(new LoadCommentsRunnable(this, productId)).start();
	}

	/** Fills the index bars and the using/wish bar from the loaded product. */
	void showIndexes() {
		for (int i = 0; i < INDEX_KEYS.length; i++) {
			String value = product.get(INDEX_KEYS[i]);
			// A missing key counts as 0 and a decimal is cut toward zero, e.g. "72.9" gives 72;
			// text that does not parse also gives 0.
			try {
				indexBars[i].setValue(value == null ? 0 : (int) Double.parseDouble(value));
			} catch (NumberFormatException e) {
				indexBars[i].setValue(0);
			}
		}
		IndexBar advanced = indexBars[INDEX_KEYS.length];
		// The last bar lists the advanced ingredients, or all ingredients when there are none, and
		// its value is how many it lists.
		advanced.ingredients = product.advancedIngredients.isEmpty() ? product.ingredients : product.advancedIngredients;
		advanced.setValue(advanced.ingredients.size());
		advanced.showIngredients();
		// collect goes on the left and wish on the right; count turns null or non-numeric text
		// into 0, since Integer.parseInt(null) throws NumberFormatException.
		countBar.setValues(count(product.get("collect")), count(product.get("wish")));
	}

	private static int count(String value) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
