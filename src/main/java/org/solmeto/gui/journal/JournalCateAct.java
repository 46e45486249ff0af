/*
 * Runs the journal category screen, which has seven category buttons, a search box and a spinning
 * loading icon. onCreate wires the views and listeners and collects the buttons in order into
 * categoryButtons. It then shows a loading dialog and starts CateLoadThread, and onResume starts
 * CateSyncThread each time the screen comes forward. JournalCateHandler applies results on the
 * main thread: message 0 runs refreshCategories, which copies titles, keys and cover images from
 * JournalType.cache into the buttons by index and sets their "new" badges from readNames and
 * keyByTitle.
 */
package org.solmeto.gui.journal;

import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.JournalType;

public class JournalCateAct extends UActivity {
	Navigator navigator;
	EditText searchEdit = null;

	FinalBitmap bitmapLoader;
	JournalCateButton categoryButton1;
	JournalCateButton categoryButton2;
	JournalCateButton categoryButton3;
	JournalCateButton categoryButton4;
	JournalCateButton categoryButton5;
	JournalCateButton categoryButton6;
	JournalCateButton categoryButton7;

	/**
	 * Names of categories already read; a button's badge is hidden when keyByTitle maps its
	 * cateKey to a name in this list.
	 */
	ArrayList readNames = new ArrayList();

	ImageView loadingIcon;

	public static List categories = new ArrayList();

	/**
	 * Index i here matches index i of JournalType.cache, and index 6 is the "all" button; the
	 * order is fixed by the adds in onCreate.
	 */
	ArrayList<JournalCateButton> categoryButtons = new ArrayList();
	HashMap keyByTitle = new HashMap();

	LoadingDialog loadingDialog = null;

	Handler handler = new JournalCateHandler(this);

	/**
	 * Touches views, so it runs on the main thread through the handler. It does nothing when the
	 * cache is null, leaving the titles from the layout. With a cache of 3 entries, only buttons 0
	 * to 2 get new titles and keys, but the badge loop still covers all seven buttons.
	 */
	void refreshCategories() {
		bitmapLoader = FinalBitmap.create(this);
		if (JournalType.cache != null) {
			for (int i = 0; i < JournalType.cache.size(); i++) {
				this.categoryButtons.get(i)
						.setTitle(((JournalType) JournalType.cache
								.get(i)).getTypes());
				this.categoryButtons.get(i).cateKey = ((JournalType) JournalType.cache
						.get(i)).getTypes();
				// the seventh button ("all") keeps its own image
				if (i != 6)
					this.bitmapLoader.display(
							this.categoryButtons.get(i)
									.getIv_image(), ((JournalType) JournalType.cache
									.get(i)).getCovers());
			}
			// categories already read show no "new" badge
			for (int i = 0; i < this.categoryButtons.size(); i++) {
				// A cateKey missing from keyByTitle yields null, and the badge is then shown
				// unless readNames holds null.
				String readName = (String) this.keyByTitle
						.get(this.categoryButtons
								.get(i).cateKey);
				if (this.readNames.contains(readName))
					this.categoryButtons.get(i)
							.setNewVisibility(false);
				else
					this.categoryButtons.get(i)
							.setNewVisibility(true);
			}
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.journal_category);

		this.categoryButton1 = ((JournalCateButton) findViewById(R.id.journal_cate1));
		this.categoryButton2 = ((JournalCateButton) findViewById(R.id.journal_cate2));
		this.categoryButton3 = ((JournalCateButton) findViewById(R.id.journal_cate3));
		this.categoryButton4 = ((JournalCateButton) findViewById(R.id.journal_cate4));
		this.categoryButton5 = ((JournalCateButton) findViewById(R.id.journal_cate5));
		this.categoryButton6 = ((JournalCateButton) findViewById(R.id.journal_cate6));
		this.categoryButton7 = ((JournalCateButton) findViewById(R.id.journal_cate_all));
		searchEdit = (EditText) findViewById(R.id.journal_search);
		loadingIcon = (ImageView) findViewById(R.id.loading_icon);

		Animation rotateAnimation = AnimationUtils.loadAnimation(this,
				R.anim.loading_icon);
		this.loadingIcon.startAnimation(rotateAnimation);

		// cateKey was filled from the layout's cate attribute in the button's constructor, so the
		// "all" button shows that key as its title.
		this.categoryButton7.setTitle(this.categoryButton7.cateKey);

		this.searchEdit.setOnTouchListener(new SearchTouchListener(this));
		searchEdit.setOnKeyListener(new SearchKeyListener(this));

		this.navigator = ((Navigator) findViewById(R.id.journal_navigator));
		this.navigator.getLeftButton().setOnClickListener(
				new BackClickListener(this));

		CateClickListener cateCLick = new CateClickListener(this);
		this.categoryButton1.setOnClickListener(cateCLick);
		this.categoryButton2.setOnClickListener(cateCLick);
		this.categoryButton3.setOnClickListener(cateCLick);
		this.categoryButton4.setOnClickListener(cateCLick);
		this.categoryButton5.setOnClickListener(cateCLick);
		this.categoryButton6.setOnClickListener(cateCLick);
		this.categoryButton7.setOnClickListener(cateCLick);

		// The add order defines the index mapping used by refreshCategories and the handler.
		this.categoryButtons.add(this.categoryButton1);
		this.categoryButtons.add(this.categoryButton2);
		this.categoryButtons.add(this.categoryButton3);
		this.categoryButtons.add(this.categoryButton4);
		this.categoryButtons.add(this.categoryButton5);
		this.categoryButtons.add(this.categoryButton6);
		this.categoryButtons.add(this.categoryButton7);

		// The dialog stays up until handler message 0 dismisses it after the refresh.
		this.loadingDialog = LoadingDialog.showLoading(this, "正在加载数据", "");
		new CateLoadThread(this).start();

		if (!SolmeToApi.debugMode) {
			com.umeng.analytics.MobclickAgent.onEvent(this, "");
		}
	}

	protected void onStop() {
		super.onStop();
	}

	protected void onPause() {
		// Closes the page event that onResume opens, so each visit is logged as a begin/end pair.
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "end",
				"journal"));
		super.onPause();
	}

	protected void onResume() {
		// Runs on every resume, including the first one right after onCreate, so both threads
		// start at launch. It also resets SolmeToApi.mode to "standard", undoing the "advanced"
		// set by JournalListAct.
		new CateSyncThread(this).start();
		SolmeToApi.mode = "standard";
		SolmeToApi.modeExtra = "";
		SolmeToApi.session.addEvent(new Event("SolmeToPage", "begin",
				"journal"));
		SolmeToApi.setPlaceholders(false, null);
		super.onResume();
	}
}
