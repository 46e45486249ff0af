/*
 * Opens the preference, user-info and comment dialogs on a plain host activity after
 * TestSupport.start(false). Each test checks both the local settings and what the server reports
 * through TestSupport.ask. The dialogs reach the server on other threads, so tests wait on a
 * settings key with TestSupport.waitFor, or poll the server, before asserting. The last test
 * checks that cancelling a LoadingDialog built on the Application context finishes no screen.
 */
package org.solmeto.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.model.Message2;

@RunWith(RobolectricTestRunner.class)
public class DialogsTest {

	/**
	 * The application returned by TestSupport.start, used to read the "skiblab_setting"
	 * preferences.
	 */
	Application app;
	/**
	 * A plain activity that hosts the dialogs, built fresh for each test.
	 */
	Activity host;

	@Before
	public void setUp() throws Exception {
		app = TestSupport.start(false);
		host = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void thePreferencesChosenAreSavedOnTheServer() throws Exception {
		PreferenceDialog dialog = new PreferenceDialog(host, R.style.NoFrameDialog);
		dialog.show();
		// The items arrive after show, so the test waits until the list is non-empty before
		// touching it.
		TestSupport.waitFor(() -> dialog.items.size() > 0);
		SelectableItemView first = (SelectableItemView) dialog.items.get(0);
		// Every item is cleared first, so after the click the saved preference is only the first
		// item's id, as asserted below.
		for (Object item : dialog.items) ((SelectableItemView) item).selected = false;
		first.performClick();

		dialog.saveButton.performClick();
		// The "preference" key appears only once the save has finished.
		TestSupport.waitFor(() -> app.getSharedPreferences("skiblab_setting", 0).getString("preference", null) != null);

		assertEquals(first.id, app.getSharedPreferences("skiblab_setting", 0).getString("preference", null));
		// The server's copy of the preference must match the local one.
		assertEquals(first.id, TestSupport.ask("getUserInfo", "uID", TestSupport.USER).optString("preference"));
	}

	@Test
	public void aPreferenceCanBeDeselected() throws Exception {
		PreferenceDialog dialog = new PreferenceDialog(host, R.style.NoFrameDialog);
		dialog.show();
		TestSupport.waitFor(() -> dialog.items.size() > 0);
		SelectableItemView first = (SelectableItemView) dialog.items.get(0);
		first.setSelected(true);
		first.setSelected(false);
		assertFalse(first.selected);
		// Deselecting clears both the flag and the visible check mark.
		assertFalse(first.checkView.isShown());
	}

	@Test
	public void theUserInfoIsSavedOnTheServerAndRemembered() throws Exception {
		UserInfoDialog dialog = new UserInfoDialog(host, R.style.NoFrameDialog);
		dialog.show();
		// Index 20 and index 3 are simply valid positions; what matters is that a year is chosen,
		// which the next test shows is required.
		dialog.yearSpinner.setSelection(20);
		dialog.regionSpinner.setSelection(3);
		// The nickname input is filled with a number, and the server stores it under "phone".
		dialog.nicknameInput.setText("13800000000");

		dialog.submitButton.performClick();
		// "log_user_info" is set once the submit has finished on the server.
		TestSupport.waitFor(() -> app.getSharedPreferences("skiblab_setting", 0).getBoolean("log_user_info", false));

		assertTrue(app.getSharedPreferences("skiblab_setting", 0).getBoolean("log_user_info", false));
		// The text of the chosen region is stored as "province".
		assertEquals(dialog.regionSpinner.getSelectedItem().toString(),
				TestSupport.ask("getUserInfo", "uID", TestSupport.USER).optString("province"));
		assertEquals("13800000000", TestSupport.ask("getUserInfo", "uID", TestSupport.USER).optString("phone"));
	}

	@Test
	public void theUserInfoNeedsAYearFirst() {
		UserInfoDialog dialog = new UserInfoDialog(host, R.style.NoFrameDialog);
		dialog.show();
		// With no year chosen, submit does nothing: the flag stays false and no loading dialog is
		// ever created.
		dialog.submitButton.performClick();
		assertFalse(app.getSharedPreferences("skiblab_setting", 0).getBoolean("log_user_info", false));
		assertEquals(null, dialog.loadingDialog);
	}

	@Test
	public void aReplyOnTheMessageBoardReachesTheServer() throws Exception {
		// The reply is sent as a signed-in user.
		SolmeToApi.loggedIn = true;
		CommentDialog dialog = new CommentDialog(host, R.style.dialog);
		// The board belongs to u1002, and the reply comes from the test user; extra and target ids
		// are both "1".
		dialog.setHostId("u1002");
		dialog.setFromId(TestSupport.USER);
		dialog.setExtraId("1");
		dialog.setTargetId("1");
		dialog.show();
		// inputText is a static field of CommentDialog, so it is reached through the class.
		CommentDialog.inputText.setText("谢谢留言");

		dialog.submitButton.performClick();
		HashMap<String, String> board = new HashMap<String, String>();
		board.put("uID", "u1002");
		board.put("page", "1");
		boolean found = false;
		for (int i = 0; i < 100 && !found; i++) { // the server's answer, without running the screen's looper
			Thread.sleep(50);
			// Page 1 of u1002's board is reloaded each round into SolmeToApi.messages and scanned
			// for the reply, for up to about five seconds.
			SolmeToApi.loadMessages(board);
			for (Message2 m : SolmeToApi.messages) if ("谢谢留言".equals(m.getContent())) found = true;
		}
		assertTrue(found);
	}

	@Test
	public void cancellingALoadingDialogOfAPlainContextFinishesNoScreen() throws Exception {
		// The activity-hosted dialog is only dismissed. The one on the Application context is
		// cancelled, and even so the host must not be finishing.
		LoadingDialog.showLoading(host, "", "").dismiss();
		LoadingDialog.showLoading((Context) app, "", "").cancel();
		assertFalse(host.isFinishing());
	}
}
