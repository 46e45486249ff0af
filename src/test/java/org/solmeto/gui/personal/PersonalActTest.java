/*
 * Exercises PersonalAct, which shows the login and registration form when no one is signed in, the
 * own profile, and other users' profiles chosen by a "uID" extra. Most work runs in the
 * background, so tests poll with waitFor until a layout becomes visible, the message board fills,
 * the relation loads or a toast appears. Login is two steps: enterEmail shows infoLayout, and the
 * button then reads login or register depending on whether the email is known. Weibo sign-in goes
 * through WeiboAuthCallback, and its failure paths are driven by calling onComplete directly.
 * Navigation is checked through waitStarted, and the edit screen returns result 100, which logs
 * the profile out.
 */
package org.solmeto.gui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;
import static org.solmeto.gui.personal.PersonalSupport.signIn;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.CommentDialog;
import org.solmeto.gui.SelectableItemView;
import org.solmeto.gui.discuss.DiscussList;
import org.solmeto.gui.magic.MagicHistory;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.gui.test.TestResultV2;
import org.solmeto.model.Message2;

/** The profile screen: own and other profiles, login and register, Weibo, the message board, the way out to other screens. */
@RunWith(RobolectricTestRunner.class)
public class PersonalActTest {

    /**
     * Set by PersonalSupport.start in setUp and used to build intents and read resources and
     * preferences.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        app = PersonalSupport.start();
    }

    /** Own profile, as the side menu opens it (no extras). */
    PersonalAct openOwn() throws InterruptedException {
        PersonalAct act = Robolectric.buildActivity(PersonalAct.class, new Intent(app, PersonalAct.class)).setup().get();
        // The own profile is ready once the message board has entries, since the board loads in
        // the background.
        waitFor(() -> act.messageBoard.getSize() > 0);
        return act;
    }

    /** The tags whose name is shown. */
    static int tags(ViewGroup layout) {
        int count = 0;
        // tagLayout is a set of rows, each a ViewGroup of SelectableItemView cells. A cell counts
        // only if its name view is shown and non-blank, so hidden or empty cells that fill out a
        // row are skipped.
        for (int i = 0; i < layout.getChildCount(); i++) {
            ViewGroup row = (ViewGroup) layout.getChildAt(i);
            for (int j = 0; j < row.getChildCount(); j++) {
                TextView name = ((SelectableItemView) row.getChildAt(j)).nameView;
                if (name.isShown() && name.getText().length() > 0) count++;
            }
        }
        return count;
    }

    @Test
    public void ownProfileShowsBoardTagsAndLists() throws Exception {
        signIn("lin@example.com", "lin123");
        SolmeToApi.getBrandTagIds();
        PersonalAct act = openOwn();
        // The first page of the board holds ten messages; loadMoreMessages expects two more after
        // that.
        assertEquals(10, act.messageBoard.getSize());
        assertEquals("小林", PersonalAct.nicknameView.getText().toString());
        assertEquals(2, tags(act.tagLayout));
        // The grids are checked against SolmeToApi's usingItems and wantItems lists, which the
        // signed-in profile fills.
        assertEquals(SolmeToApi.usingItems.size(), act.usingGrid.getAdapter().getCount());
        assertEquals(SolmeToApi.wantItems.size(), act.wantGrid.getAdapter().getCount());
        assertEquals(View.VISIBLE, act.loggedInLayout.getVisibility());
    }

    @Test
    public void otherUsersProfileShowsTheirBoardAndMatchRing() throws Exception {
        signIn("lin@example.com", "lin123");
        Intent intent = new Intent(app, PersonalAct.class);
        intent.putExtra("uID", "u1003");
        intent.putExtra("nickname", "小美");
        intent.putExtra("avator", "");
        PersonalAct act = Robolectric.buildActivity(PersonalAct.class, intent).setup().get();
        // The relation and the board load separately, so the wait needs both before the match ring
        // or the messages are read.
        waitFor(() -> act.relation != null && act.messageBoard.getSize() > 0);
        boolean found = false;
        // The |= keeps found true once any message on the board matches.
        for (Object m : act.messageBoard.items) found |= "你好，小美".equals(((Message2) m).getContent());
        assertTrue(found);
        assertEquals("小美", PersonalAct.nicknameView.getText().toString());
        // The right navigator button, which opens notifications on the own profile, is hidden on
        // another user's profile.
        assertFalse(act.navigator.getRightButton().isShown());
        // u1001 has problems 1 and 3, u1003 1 and 2: one of three in common
        assertEquals(33, act.relation.getMatchPercent());
        // The match ring opens TestResultV2 with "from" set to "personal".
        act.indexRing.performClick();
        Intent result = waitStarted(act);
        assertEquals(TestResultV2.class.getName(), result.getComponent().getClassName());
        assertEquals("personal", result.getStringExtra("from"));
    }

    @Test
    public void otherUsersProfileShowsTheirTags() throws Exception {
        signIn("lin@example.com", "lin123");
        SolmeToApi.getBrandTagIds();
        PersonalAct act = Robolectric.buildActivity(PersonalAct.class,
                new Intent(app, PersonalAct.class).putExtra("uID", "u1003")).setup().get();
        waitFor(() -> act.usingGrid.getAdapter() != null);
        // Only u1003's one brand preference is shown, against two tags on the own profile.
        assertEquals(1, tags(act.tagLayout)); // u1003's preference: brand 3
    }

    @Test
    public void otherUsersProfileDoesNotHoldTheScreen() throws Exception {
        signIn("lin@example.com", "lin123");
        PersonalAct act = Robolectric.buildActivity(PersonalAct.class,
                new Intent(app, PersonalAct.class).putExtra("uID", "u1003")).setup().get();
        // Polls for up to 1500 × 20 ms = 30 s until the handler holds a message with what 321. It
        // then times draining the main looper: more than 1000 ms means the queued work held the
        // main thread.
        for (int i = 0; i < 1500 && !act.handler.hasMessages(321); i++) Thread.sleep(20);
        long start = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue((System.nanoTime() - start) / 1000000 < 1000);
    }

    @Test
    public void ownProfileOpenedByItsId() throws Exception {
        signIn("lin@example.com", "lin123");
        PersonalAct act = Robolectric.buildActivity(PersonalAct.class,
                new Intent(app, PersonalAct.class).putExtra("uID", "u1001")).setup().get();
        waitFor(() -> act.messageBoard.getSize() > 0);
        assertEquals("小林", PersonalAct.nicknameView.getText().toString());
        assertEquals(SolmeToApi.usingItems.size(), act.usingGrid.getAdapter().getCount());
    }

    @Test
    public void navigatorShowsTheUnreadNotifications() throws Exception {
        signIn("lin@example.com", "lin123");
        PersonalAct act = openOwn();
        int unread = SolmeToApi.getUnreadCount("u1001");
        // Unread notifications must exist, or the badge check below would prove nothing.
        assertTrue(unread > 0);
        TextView count = (TextView) act.navigator.findViewById(R.id.message_count);
        assertEquals(String.valueOf(unread), count.getText().toString());
        assertTrue(count.isShown());
    }

    /**
     * Nothing is signed in, so the screen opens on the login form. No wait is needed before typing
     * the email.
     */
    PersonalAct openLogin() {
        return Robolectric.buildActivity(PersonalAct.class, new Intent(app, PersonalAct.class)).setup().get();
    }

    /**
     * This is step one of login. The email check runs in the background, and infoLayout becoming
     * visible marks step two, where the password is entered.
     */
    void enterEmail(PersonalAct act, String email) throws InterruptedException {
        act.emailInput.setText(email);
        act.nextButton.performClick();
        waitFor(() -> act.infoLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void logInWithAKnownEmailInTwoSteps() throws Exception {
        PersonalAct act = openLogin();
        enterEmail(act, "lin@example.com");
        assertEquals("lin@example.com", act.emailView.getText().toString());
        // The button text tells a known email, which shows login, from a new one, which shows
        // register (see registerANewEmailInTwoSteps).
        assertEquals("登录", act.loginButton.getText().toString());
        act.passwordInput.setText("lin123");
        act.loginButton.performClick();
        waitFor(() -> act.loggedInLayout.getVisibility() == View.VISIBLE);
        assertTrue(SolmeToApi.loggedIn);
        assertEquals("u1001", SolmeToApi.currentUserId);
        assertEquals("小林", PersonalAct.nicknameView.getText().toString());
        assertEquals(app.getString(R.string.login_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginRefusesAMalformedEmail() throws Exception {
        PersonalAct act = openLogin();
        act.emailInput.setText("lin@");
        act.nextButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast starts with the entered text and then adds the resource message.
        assertEquals("lin@" + app.getString(R.string.toast_enter_valid_email), ShadowToast.getTextOfLatestToast());
        // assertNotEquals covers the layout being either invisible or gone; the malformed email
        // never reaches step two.
        assertNotEquals(View.VISIBLE, act.infoLayout.getVisibility());
    }

    @Test
    public void loginRefusesAWrongPassword() throws Exception {
        PersonalAct act = openLogin();
        enterEmail(act, "lin@example.com");
        act.passwordInput.setText("wrong");
        act.loginButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.login_password_incorrect), ShadowToast.getTextOfLatestToast());
        assertFalse(SolmeToApi.loggedIn);
    }

    @Test
    public void loginRefusesABlockedAccount() throws Exception {
        PersonalAct act = openLogin();
        enterEmail(act, "blocked@example.com");
        act.passwordInput.setText("blocked123");
        act.loginButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("该帐号已被封禁", ShadowToast.getTextOfLatestToast());
        assertFalse(SolmeToApi.loggedIn);
    }

    @Test
    public void registerANewEmailInTwoSteps() throws Exception {
        // nanoTime makes an email the store has not seen, so the second step is a registration.
        String email = "new" + System.nanoTime() + "@example.com";
        PersonalAct act = openLogin();
        enterEmail(act, email);
        assertEquals("注册", act.loginButton.getText().toString());
        act.passwordInput.setText("secret1");
        act.loginButton.performClick();
        waitFor(() -> act.loggedInLayout.getVisibility() == View.VISIBLE);
        assertTrue(SolmeToApi.loggedIn);
        // "-2" is the answer checkEmail gives for the new account after registering; the Weibo
        // test expects it too.
        assertEquals("-2", SolmeToApi.checkEmail(email));
    }

    @Test
    public void registerRefusesAnEmptyPassword() throws Exception {
        String email = "empty" + System.nanoTime() + "@example.com";
        PersonalAct act = openLogin();
        enterEmail(act, email);
        // A password of only spaces is refused like an empty one. The email then still answers
        // "1", the same answer as before any account existed.
        act.passwordInput.setText("  ");
        act.loginButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.toast_enter_pwd), ShadowToast.getTextOfLatestToast());
        assertFalse(SolmeToApi.loggedIn);
        assertEquals("1", SolmeToApi.checkEmail(email));
    }

    @Test
    public void weiboLoginRegistersOnceThenLogsInWithTheSamePassword() throws Exception {
        PersonalAct act = openLogin();
        act.weiboLoginButton.performClick();
        waitFor(() -> act.loggedInLayout.getVisibility() == View.VISIBLE);
        assertTrue(SolmeToApi.loggedIn);
        String first = SolmeToApi.currentUserId;
        // Weibo login creates an account under an email built from the Weibo uid 2710001.
        assertEquals("-2", SolmeToApi.checkEmail("2710001sw@gmail.com"));
        // the profile and the account carry the Weibo user's name and avatar
        assertEquals("微博小红", PersonalAct.nicknameView.getText().toString());
        assertTrue(SolmeToApi.userAvatar.endsWith("/weibo2710001.jpg"));
        assertEquals("微博小红", SolmeToApi.getUserInfo(first).getNickname());
        assertEquals(SolmeToApi.userAvatar, SolmeToApi.getUserInfo(first).getAvatar());

        // Resetting these fields signs out without the screen. The second Weibo login must find
        // the same account and keep its id instead of registering again.
        SolmeToApi.loggedIn = false;
        SolmeToApi.currentUserId = "anon";
        PersonalAct again = openLogin();
        again.weiboLoginButton.performClick();
        waitFor(() -> again.loggedInLayout.getVisibility() == View.VISIBLE);
        assertTrue(SolmeToApi.loggedIn);
        assertEquals(first, SolmeToApi.currentUserId);
        assertEquals("微博小红", PersonalAct.nicknameView.getText().toString());
    }

    /** Weibo's answer to a sign-in: a code to exchange, or a token given at once. */
    void weiboAnswers(PersonalAct act, String key, String value) throws InterruptedException {
        Bundle values = new Bundle();
        values.putString(key, value);
        values.putString("expires_in", "86400");
        values.putString("uid", "2710001");
        new WeiboAuthCallback(act).onComplete(values);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(app.getString(R.string.login_message_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(SolmeToApi.loggedIn);
    }

    @Test
    public void weiboLoginFailsWhenWeiboRefusesTheCode() throws Exception {
        // An empty code is one the exchange refuses.
        weiboAnswers(openLogin(), "code", "");
    }

    @Test
    public void weiboLoginFailsWhenTheProfileCantBeRead() throws Exception {
        // A token is given at once, but reading the Weibo profile with it fails.
        weiboAnswers(openLogin(), "access_token", "wt-expired");
    }

    @Test
    public void leaveAMessageOnAnotherUsersBoard() throws Exception {
        signIn("lin@example.com", "lin123");
        Intent intent = new Intent(app, PersonalAct.class);
        intent.putExtra("uID", "u1003");
        PersonalAct act = Robolectric.buildActivity(PersonalAct.class, intent).setup().get();
        // Only the relation is awaited, because this user's board may start empty.
        waitFor(() -> act.relation != null);
        String text = "留言" + System.nanoTime();
        act.messageInput.setText(text);
        act.sendButton.performClick();
        // The new message appears at the top of the board, at index 0.
        waitFor(() -> act.messageBoard.getSize() > 0 && text.equals(((Message2) act.messageBoard.items.get(0)).getContent()));
        assertEquals(text, ((Message2) act.messageBoard.items.get(0)).getContent());
        // Reloading u1003's messages from the store proves the message was saved. The notification
        // check proves the author was named in it.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uID", "u1003");
        SolmeToApi.loadMessages(params);
        assertEquals(text, SolmeToApi.messages.get(0).getContent());
        assertEquals("小林给你留言了", SolmeToApi.getNotifications("u1003").get(0).getContent());
    }

    @Test
    public void loadMoreMessages() throws Exception {
        signIn("lin@example.com", "lin123");
        PersonalAct act = openOwn();
        assertEquals(10, act.messageBoard.getSize());
        // The footer loads the next page in the background: ten before, twelve after.
        act.messageBoard.footerView.performClick();
        waitFor(() -> act.messageBoard.getSize() > 10);
        assertEquals(12, act.messageBoard.getSize());
    }

    @Test
    public void replyToOrCopyAMessage() throws Exception {
        signIn("lin@example.com", "lin123");
        PersonalAct act = openOwn();
        Message2 first = (Message2) act.messageBoard.items.get(0);
        View row = act.messageBoard.container.getChildAt(0);
        // The detail button opens an options dialog. Child 1 copies the message to the clipboard,
        // and child 0 opens a CommentDialog for a reply.
        row.findViewById(R.id.detail_button).performClick();
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout);
        options.getChildAt(1).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(first.getContent(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The same row is used again after the copy dialog, to open the options a second time.
        row.findViewById(R.id.detail_button).performClick();
        options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.contentLayout);
        options.getChildAt(0).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommentDialog);
    }

    @Test
    public void openAMessagesAuthor() throws Exception {
        signIn("lin@example.com", "lin123");
        PersonalAct act = openOwn();
        int i = 0;
        while (!"u1003".equals(((Message2) act.messageBoard.items.get(i)).getFromId())) i++;
        act.messageBoard.container.getChildAt(i).findViewById(R.id.profile_image).performClick();
        Intent next = waitStarted(act);
        assertEquals(PersonalAct.class.getName(), next.getComponent().getClassName());
        assertEquals("u1003", next.getStringExtra("uID"));
        assertEquals("小美", next.getStringExtra("nickname"));
    }

    @Test
    public void openAProductFromTheGrid() throws Exception {
        signIn("lin@example.com", "lin123");
        PersonalAct act = openOwn();
        // The grid's click listener is built and called directly for position 0.
        new FavoriteItemClick(act).onItemClick(act.usingGrid, null, 0, 0);
        Intent next = waitStarted(act);
        assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void openNotificationsDiscussionsFavouritesAndHistory() throws Exception {
        signIn("lin@example.com", "lin123");
        PersonalAct act = openOwn();
        assertTrue(act.navigator.getRightButton().isShown());
        // Each click is followed by waitStarted, which takes that started intent, so the next
        // assertion reads the next screen.
        act.navigator.getRightButton().performClick();
        assertEquals(NotificationListAct.class.getName(), waitStarted(act).getComponent().getClassName());
        act.discussButton.performClick();
        Intent discussions = waitStarted(act);
        assertEquals(DiscussList.class.getName(), discussions.getComponent().getClassName());
        assertEquals("self", discussions.getStringExtra("mode"));
        act.favorButton.performClick();
        assertEquals(FavIngreAct.class.getName(), waitStarted(act).getComponent().getClassName());
        act.historyButton.performClick();
        assertEquals(MagicHistory.class.getName(), waitStarted(act).getComponent().getClassName());
    }

    @Test
    public void openTheSavedTestResult() throws Exception {
        signIn("lin@example.com", "lin123");
        // The saved result makes fillHeader visible, and its label travels to TestResultV2 as the
        // "label" extra.
        AppUtils.saveTestResult(new String[]{"1@@3", "干性"}, app);
        PersonalAct act = openOwn();
        assertEquals(View.VISIBLE, act.fillHeader.getVisibility());
        act.fillHeader.performClick();
        Intent next = waitStarted(act);
        assertEquals(TestResultV2.class.getName(), next.getComponent().getClassName());
        assertEquals("干性", next.getStringExtra("label"));
    }

    @Test
    public void editProfileThenLogOut() throws Exception {
        signIn("lin@example.com", "lin123");
        PersonalAct act = openOwn();
        act.loggedInLayout.performClick();
        // The edit screen is started for a result with request code 9635. Answering with 100, the
        // code PersonalEditTest's logout returns, signs out, clears the stored email to "", shows
        // the login form and empties the board.
        org.robolectric.shadows.ShadowActivity.IntentForResult edit = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(PersonalEditAct.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(9635, edit.requestCode);
        shadowOf(act).receiveResult(edit.intent, 100, null);
        waitFor(() -> act.loginLayout.getVisibility() == View.VISIBLE);
        assertFalse(SolmeToApi.loggedIn);
        assertNotEquals("u1001", SolmeToApi.currentUserId);
        assertEquals("", app.getSharedPreferences("skiblab_setting", 0).getString("user_email", null));
        assertEquals(0, act.messageBoard.container.getChildCount());
    }
}
