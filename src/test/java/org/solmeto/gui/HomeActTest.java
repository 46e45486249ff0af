/*
 * Drives HomeAct, and HomeActV2 once, against the backend started by TestSupport.start(false).
 * Covered are the popular-product banner, Enter searching by the chosen tab, and the brand index
 * filtered while typing, from the ChatRecordStore cache or from the server. Also covered are
 * category pops leading to GridViewAct, the first-run path into the skin test, the discussion
 * teaser, a notification launch, receiver cleanup and back handling. Several views are static
 * fields of HomeAct, and much data loads in the background. Tests therefore wait on a field with
 * TestSupport.waitFor and read started screens from the activity shadow.
 */
package org.solmeto.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.chat.service.ChatRecordStore;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.discuss.DiscussHall;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.gui.search.GridViewAct;
import org.solmeto.gui.search.SearchAct;
import org.solmeto.gui.test.TestQuestionV3;
import org.solmeto.location.Location;
import org.solmeto.model.Product2;

@RunWith(RobolectricTestRunner.class)
public class HomeActTest {

	Application app;

	@Before
	public void setUp() throws Exception {
		app = TestSupport.start(false);
	}

	/**
	 * setup runs the whole create/start/resume sequence, so the screen's background loads have
	 * begun when this returns.
	 */
	HomeAct open() {
		return Robolectric.buildActivity(HomeAct.class).setup().get();
	}

	/**
	 * Returns null when the screen started no activity.
	 */
	String nextScreen(HomeAct home) {
		Intent next = shadowOf(home).getNextStartedActivity();
		return next == null ? null : next.getComponent().getClassName();
	}

	@Test
	public void theBannerShowsThePopularProductsAndATapOpensOne() throws Exception {
		HomeAct home = open();
		// The adapter is set only after the popular products arrive.
		TestSupport.waitFor(() -> home.bannerGallery.getAdapter() != null);

		// Five popular products come from the server's seed data.
		assertEquals(5, home.bannerGallery.getCount());
		View first = home.bannerGallery.getAdapter().getView(0, null, home.bannerGallery);
		assertEquals("用了两周，肤色亮了一些。", ((TextView) first.findViewById(R.id.activity_text_latest)).getText().toString());
		assertEquals("小林(25", ((TextView) first.findViewById(R.id.activity_text_user)).getText().toString());
		// Earlier starts are discarded, so the intent read next belongs to this tap.
		shadowOf(home).clearNextStartedActivities();
		home.bannerGallery.performItemClick(null, 0, 0);
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
		// The detail screen gets the "id" of the first popular product.
		assertEquals(SolmeToApi.popularProducts.get(0).get("id"), next.getStringExtra("id"));
	}

	@Test
	public void enterSearchesOnTheChosenTab() {
		HomeAct home = open();
		// The second tab makes the search use type "3", the same value a braced ingredient link
		// sends.
		home.tabRadioTwo.performClick();
		HomeAct.searchEdit.setText("透明质酸");
		HomeAct.searchEdit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(SearchAct.class.getName(), next.getComponent().getClassName());
		assertEquals("透明质酸", next.getStringExtra("word"));
		assertEquals("3", next.getStringExtra("type"));
	}

	@Test
	public void theBrandIndexIsFilteredAsYouTypeAndARowSearchesTheBrand() {
		// Brands are saved with today's date in yyyyMMdd form. The next test shows that with an
		// empty cache, HomeAct fetches the brands from the server instead.
		String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
		ChatRecordStore store = new ChatRecordStore(app);
		store.clearBrands();
		// Entries have the form name@@@@letters$id; the "$1" ends up as the brandID extra "1".
		store.saveBrand("清泉@@@@qqqingquan$1", today);
		store.saveBrand("Nivea@@@@0$2", today);
		HomeAct home = open();

		home.tabRadioThree.performClick();
		// On tab three, typing filters at once, without Enter; only the first entry's letters
		// contain "qq".
		HomeAct.searchEdit.setText("qq");

		assertEquals(View.VISIBLE, HomeAct.homeList.getVisibility());
		assertEquals(1, home.displayItems.size());
		assertTrue(home.displayItems.get(0).startsWith("清泉"));
		View row = home.homeAdapter.getView(0, null, HomeAct.homeList);
		// The tap goes to the ingredient_item_container inside the row, not to the row view
		// itself.
		row.findViewById(org.solmeto.R.id.ingredient_item_container).performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(SearchAct.class.getName(), next.getComponent().getClassName());
		assertEquals("1", next.getStringExtra("brandID"));
		HomeAct.searchEdit.setText("qqz");
		// "qqz" matches no entry, so the list empties instead of keeping the old match.
		assertEquals(0, HomeAct.homeList.getCount());
	}

	@Test
	public void withoutACachedIndexTheBrandsComeFromTheServerAndAreFilteredAsYouType() throws Exception {
		new ChatRecordStore(app).clearBrands();
		HomeAct home = open();
		// brandIndexLoading turns false when the server fetch is done.
		TestSupport.waitFor(() -> !home.brandIndexLoading);

		boolean found = false;
		// The fetched brands are written to the store in the same name@@@@letters$id form; only
		// the prefix is checked, because the id comes from the server.
		for (Object entry : new ChatRecordStore(app).getBrandNames()) {
			if (((String) entry).startsWith("清泉@@@@qqqingquan$")) found = true;
		}
		assertTrue(found);
		home.tabRadioThree.performClick();
		// "qing" matches the letters of exactly one brand.
		HomeAct.searchEdit.setText("qing");
		assertEquals(1, HomeAct.homeList.getAdapter().getCount());
		assertTrue(home.displayItems.get(0).startsWith("清泉"));
	}

	/** The shown view of the pop that reads the text. */
	static View shownItem(SearchPop pop, String text) {
		// Throws IndexOutOfBoundsException when no view carries the text, and fails when the first
		// one found is not shown.
		java.util.ArrayList<View> found = new java.util.ArrayList<View>();
		pop.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		assertTrue(found.get(0).isShown());
		return found.get(0);
	}

	@Test
	@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen: the default one squeezes the categories out
	public void aCategoryShowsItsIngredientsAndOneOpensTheProductsHoldingIt() throws Exception {
		HomeAct home = open();
		// Tapping a category in the top pop loads its ingredients into the bottom pop.
		shownItem(home.searchPopTop, "洁面").performClick();
		TestSupport.waitFor(() -> home.searchPopBottom.getChildCount() > 0);
		shownItem(home.searchPopBottom, "水杨酸").performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		// The grid screen is told it was opened from a category with "from" set to "cate".
		assertEquals("cate", next.getStringExtra("from"));

		// The grid screen is built from the captured intent, as the system would start it.
		GridViewAct grid = Robolectric.buildActivity(GridViewAct.class, next).setup().get();
		android.widget.GridView products = (android.widget.GridView) grid.findViewById(R.id.grid_view);
		TestSupport.waitFor(() -> products.getCount() > 0);
		// The header equals the highlighted word once its line breaks are removed.
		assertEquals(SolmeToApi.getHighlightWord("水杨酸"),
				((TextView) grid.findViewById(R.id.header_text)).getText().toString().replace("\n", ""));
		// Every product listed must contain the chosen ingredient.
		for (int i = 0; i < products.getCount(); i++)
			assertTrue(((Product2) products.getItemAtPosition(i)).ingredients.toString().contains("水杨酸"));
	}

	@Test
	public void aNewUserGivesTheUserInfoAndPreferenceThenStartsTheSkinTest() throws Exception {
		SolmeToApi.currentUserId = "anon" + System.nanoTime(); // a new device, signed out
		HomeAct home = open();
		// The test entry accepts taps only after testReady is set.
		TestSupport.waitFor(() -> home.testReady);

		home.testLayout.performClick();
		// For a user with no stored info, the first dialog asks for it.
		UserInfoDialog info = (UserInfoDialog) ShadowDialog.getLatestDialog();
		info.yearSpinner.setSelection(20);
		info.regionSpinner.setSelection(3);
		info.submitButton.performClick();
		// The preference dialog opens only after the user info has been saved.
		TestSupport.waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof PreferenceDialog));
		PreferenceDialog preference = (PreferenceDialog) ShadowDialog.getShownDialogs().stream() // under its loading dialog
				.filter(d -> d instanceof PreferenceDialog).findFirst().get();
		TestSupport.waitFor(() -> preference.items.size() > 0);
		SelectableItemView first = (SelectableItemView) preference.items.get(0);
		first.performClick();
		preference.saveButton.performClick();

		// waitStarted waits for the start, because the test screen opens after the preference save
		// comes back.
		Intent next = TestSupport.waitStarted(home);
		assertEquals(TestQuestionV3.class.getName(), next.getComponent().getClassName());
		// This path starts the test with mode "1"; the scanner's dialog starts it with "0".
		assertEquals("1", next.getStringExtra("mode"));
		// The server now holds both the province and the preference for the new id.
		JSONObject stored = TestSupport.ask("getUserInfo", "uID", SolmeToApi.currentUserId);
		assertEquals(info.regionSpinner.getSelectedItem().toString(), stored.optString("province"));
		assertEquals(first.id, stored.optString("preference"));
	}

	@Test
	public void theTeaserShowsTheLatestDiscussionAndOpensTheHall() throws Exception {
		// Page 1 with size 1 is the latest discussion, read straight from the API for comparison.
		java.util.HashMap<String, String> first = new java.util.HashMap<String, String>();
		first.put("page", "1");
		first.put("size", "1");
		String latest = SolmeToApi.getUserDiscussions(first).get(0).content;
		HomeAct home = open();
		TestSupport.waitFor(() -> home.questionText.getText().length() > 0);

		assertEquals(latest, home.questionText.getText().toString());
		home.discussHallText.performClick();
		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(DiscussHall.class.getName(), next.getComponent().getClassName());
		// The hall opens on all users' discussions through uID "all".
		assertEquals("all", next.getStringExtra("uID"));
	}

	@Test
	public void aProductNotificationOpensTheProductOnceAndHomeStaysHome() throws Exception {
		// These static fields describe a launch from a notification; with type "7" and product
		// "101", the home screen opens that product at once.
		SolmeToApi.fromNotification = true;
		SolmeToApi.notificationType = "7";
		SolmeToApi.productId = "101";
		HomeAct home = open();

		Intent next = shadowOf(home).getNextStartedActivity();
		assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
		assertEquals("101", next.getStringExtra("id"));
		ProductDetailAct detail = Robolectric.buildActivity(ProductDetailAct.class, next).setup().get();
		// The right button of the detail navigator goes back to home.
		detail.findViewById(R.id.navigator_product_detail).findViewById(R.id.rightbt).performClick();
		Intent again = TestSupport.waitStarted(detail);
		assertEquals(HomeAct.class.getName(), again.getComponent().getClassName());
		// The second home screen starts nothing, so the notification is acted on only once.
		assertNull(nextScreen(Robolectric.buildActivity(HomeAct.class, again).setup().get()));
	}

	@Test
	public void leavingHomeUnregistersItsHomeKeyReceiver() {
		ActivityController<HomeAct> screen = Robolectric.buildActivity(HomeAct.class).setup();
		HomeKeyReceiver receiver = screen.get().homeKeyReceiver;
		// The receiver is registered for ACTION_CLOSE_SYSTEM_DIALOGS during setup and must be gone
		// once the screen is destroyed.
		assertTrue(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).contains(receiver));
		screen.pause().stop().destroy();
		assertFalse(shadowOf(app).getReceiversForIntent(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)).contains(receiver));
	}

	@Test
	public void theV2BrandListEmptiesWhenNoBrandMatches() throws Exception {
		Location.latitude = 31.2; // a fix has arrived
		Location.longitude = 121.5;
		HomeActV2 home = Robolectric.buildActivity(HomeActV2.class).setup().get();
		// The wait covers both the adapter being set and all four brands being cached.
		TestSupport.waitFor(() -> home.listAdapterV2 != null && home.cachedItemsV2.size() == 4);
		// The lowercase input matches one of the four cached brands; adding a letter that fits
		// none empties the list.
		HomeActV2.searchEditV2.setText("rosa");
		assertEquals(1, HomeActV2.listViewV2.getCount());
		HomeActV2.searchEditV2.setText("rosaq");
		assertEquals(0, HomeActV2.listViewV2.getCount());
	}

	@Test
	public void backClosesTheBrandListAndASecondBackEndsTheApp() {
		HomeAct home = open();
		// homeList is static; making it visible plays the part of an open brand list.
		HomeAct.homeList.setVisibility(View.VISIBLE);
		// With the list open, back only hides it.
		home.onBackPressed();
		assertEquals(View.GONE, HomeAct.homeList.getVisibility());

		// With the list closed, this back does not end the app yet; the next one does.
		home.onBackPressed();
		SecurityManager before = System.getSecurityManager();
		// This SecurityManager turns System.exit into an exception, so the JVM keeps running.
		// checkPermission does nothing, so every other permission is still allowed.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}

			@Override
			public void checkPermission(Permission perm) {
			}
		});
		try {
			home.onBackPressed();
			fail("the second back ends the app");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			// The old manager is restored even if the assertion fails.
			System.setSecurityManager(before);
		}
		// appRunning is cleared and finish is called before the exit is reached.
		assertFalse(SolmeToApi.appRunning);
		assertTrue(home.isFinishing());
	}
}
