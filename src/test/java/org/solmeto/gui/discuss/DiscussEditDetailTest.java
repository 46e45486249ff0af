/*
 * Covers the discussion editor and the question detail screen against the test server, posting
 * questions from a room and from the list, reading a question's answers, answering it, and opening
 * its author's profile. The edit and detail helpers build each screen and wait for its server
 * data, because loading happens off the test thread. The last test sends an answer before the
 * answers have loaded and checks that it survives the later page load.
 */
package org.solmeto.gui.discuss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.SelectableItemView;
import org.solmeto.gui.personal.PersonalAct;
import org.solmeto.model.ForumComment;
import org.solmeto.model.ForumQuestion;

/** Posting a question (from a room and from the list) and reading and answering one (from a room or list). */
@RunWith(RobolectricTestRunner.class)
public class DiscussEditDetailTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    /**
     * Builds the editor and waits for selectedTags to arrive before typing a title and a fixed
     * body; the caller chooses tags and presses post.
     */
    private DiscussEditAct edit(Intent intent, String title) throws InterruptedException {
        DiscussEditAct editor = Robolectric.buildActivity(DiscussEditAct.class, intent).setup().get();
        waitFor(() -> editor.selectedTags.size() > 0);
        editor.titleInput.setText(title);
        editor.contentInput.setText("想知道大家的经验。");
        return editor;
    }

    /**
     * An empty map asks for every discussion without filters; answers the first one with this
     * title, or null if it was never posted.
     */
    private static ForumQuestion posted(String title) {
        for (ForumQuestion q : SolmeToApi.getUserDiscussions(new HashMap())) if (q.title.equals(title)) return q;
        return null;
    }

    @Test
    public void postsAQuestionWithItsTagsFromARoom() throws Exception {
        // type "2" with from "room" opens the editor for that room's topic; the result checked
        // below must carry the same id.
        DiscussEditAct editor = edit(new Intent(app, DiscussEditAct.class).putExtra("type", "2").putExtra("from", "room"),
                "控油用什么？");
        // Index 1 depends on the order in which the server returns tags; clicking selects that
        // single tag, which must be the question's only tag.
        SelectableItemView tag = (SelectableItemView) editor.selectedTags.get(1);
        tag.performClick();
        assertTrue(editor.navigator.getRightButton().isShown());
        // Posting is done through the navigator's right button, and the editor finishes once the
        // post is through.
        editor.navigator.getRightButton().performClick();
        waitFor(() -> editor.isFinishing());
        ForumQuestion question = posted("控油用什么？");
        assertNotNull(question);
        assertEquals(1, question.tags.size());
        assertEquals("控油", question.tags.get(0));
        ShadowActivity shadow = shadowOf(editor);
        // Result code 100 with the topic id goes back to the room that opened the editor.
        assertEquals(100, shadow.getResultCode());
        assertEquals("2", shadow.getResultIntent().getStringExtra("id"));
    }

    @Test
    public void postsFromTheListWithoutAnOrigin() throws Exception {
        // No extras: opened as from the list, with no type or origin, so only the posting is
        // checked.
        DiscussEditAct editor = edit(new Intent(app, DiscussEditAct.class), "列表里提问");
        assertTrue(editor.navigator.getRightButton().isShown());
        editor.navigator.getRightButton().performClick();
        waitFor(() -> editor.isFinishing());
        assertTrue(editor.isFinishing());
        assertNotNull(posted("列表里提问"));
    }

    private DiscussDetailAct detail(String id) throws InterruptedException {
        DiscussDetailAct screen = Robolectric.buildActivity(DiscussDetailAct.class,
                new Intent(app, DiscussDetailAct.class).putExtra("id", id)).setup().get();
        // && binds tighter than ||, so the wait ends either once the topic and the list adapter
        // are both set or once the screen finishes for a missing question.
        waitFor(() -> screen.topic != null && screen.listView.getAdapter() != null || screen.isFinishing());
        return screen;
    }

    @Test
    public void readsAQuestionWithItsAnswersAndAnswersIt() throws Exception {
        // Question 1 is seeded with at least one answer; brandView shows the question's title and
        // titleView the author's nickname.
        DiscussDetailAct screen = detail("1");
        assertEquals("冬天脸干怎么办？", screen.brandView.getText().toString());
        assertEquals("小林", screen.titleView.getText().toString());
        int answers = screen.items.size();
        assertTrue(answers >= 1);
        assertEquals("试试含透明质酸的面霜。", ((ForumComment) screen.items.get(0)).content);

        screen.inputField.setText("早晚各用一次面霜。");
        screen.sendButton.performClick();
        // The new answer goes to the front of items, while the server keeps it last in its stored
        // list.
        waitFor(() -> screen.items.size() == answers + 1);
        assertEquals("早晚各用一次面霜。", ((ForumComment) screen.items.get(0)).content);
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("discussID", "1");
        ArrayList<ForumComment> stored = SolmeToApi.getDiscussAnswersList(params);
        assertEquals("早晚各用一次面霜。", stored.get(stored.size() - 1).content);
    }

    @Test
    public void opensTheAuthorsProfile() throws Exception {
        // Signed in as a user other than u1001, the author the profile Intent must name.
        SolmeToApi.currentUserId = "u2000";
        DiscussDetailAct screen = detail("1");
        screen.avatar.performClick();
        Intent profile = waitStarted(screen);
        assertEquals(PersonalAct.class.getName(), profile.getComponent().getClassName());
        assertEquals("u1001", profile.getStringExtra("uID"));
        assertEquals("小林", profile.getStringExtra("nickname"));
    }

    @Test
    public void aDeletedQuestionGoesBack() throws Exception {
        // No question has id 999, so the screen finishes at once with result code 1.
        DiscussDetailAct screen = detail("999");
        assertTrue(screen.isFinishing());
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    @Test
    public void answersBeforeTheAnswersHaveLoaded() throws Exception {
        // Only create() runs, so the screen is neither started nor shown while the question loads.
        ActivityController<DiscussDetailAct> opening = Robolectric.buildActivity(DiscussDetailAct.class,
                new Intent(app, DiscussDetailAct.class).putExtra("id", "1")).create();
        DiscussDetailAct screen = opening.get();
        // Polls up to 600 × 50 ms (30 s) for message 100, the question's arrival; it stays queued
        // because the main looper is not run.
        for (int i = 0; i < 600 && !screen.handler.hasMessages(100); i++) Thread.sleep(50); // the question came
        screen.inputField.setText("先说一句。");
        screen.sendButton.performClick();
        // The same wait for message 101, queued by the early send before any answers have loaded.
        for (int i = 0; i < 600 && !screen.handler.hasMessages(101); i++) Thread.sleep(50);
        // Moving through start, resume and visible lets the queued messages run in order.
        opening.start().resume().visible(); // shows the question, then asks for its answers
        // currentPage going past 1 marks the first page of answers as loaded.
        waitFor(() -> screen.currentPage > 1); // the answers came
        // The early answer must still be first after the page load.
        assertEquals("先说一句。", ((ForumComment) screen.items.get(0)).content);
        // The adapter counts one row beyond items.
        assertEquals(screen.items.size() + 1, screen.listView.getAdapter().getCount());
    }
}
