/*
 * Opens several screens with the extras each one needs and checks that every screen's Navigator
 * title bar shows a back button that finishes it. The navigator helper walks the decor view tree
 * depth-first, because the bar sits at a different depth in each layout. open builds every screen
 * against the Application kept from setUp.
 */
package org.solmeto.gui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.discuss.DiscussRoom;
import org.solmeto.gui.journal.JournalCateAct;
import org.solmeto.gui.journal.JournalReader;
import org.solmeto.gui.personal.FavIngreAct;
import org.solmeto.gui.personal.InviteAct;
import org.solmeto.gui.personal.PersonalEditAct;

/** The title bar: the buttons a screen's layout declares are shown, and they work. */
@RunWith(RobolectricTestRunner.class)
public class TitleBarTest {

    /**
     * The context open uses when it sets each Intent's target class.
     */
    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    /**
     * Answers the first Navigator found in a depth-first walk, or null when the tree has none; a
     * view that is not a ViewGroup fails the loop test at once and is skipped.
     */
    static Navigator navigator(View view) {
        if (view instanceof Navigator) return (Navigator) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            Navigator found = navigator(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private Activity open(Class<? extends Activity> screen, Intent intent) {
        // setClass overwrites the Intent's component, so callers pass a bare Intent carrying only
        // extras.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    @Test
    public void theBackButtonIsShownAndLeaves() {
        // Journals are loaded before JournalReader is opened so it has an entry to show.
        SolmeToApi.loadJournalsByType(app, "全部"); // what the older reader reads
        // DiscussRoom reads an "id" extra and JournalReader an "ID" extra; JournalReader sits at
        // index 5, which the check below relies on.
        Activity[] screens = { open(InviteAct.class, new Intent()), open(JournalCateAct.class, new Intent()),
                open(DiscussRoom.class, new Intent().putExtra("id", "1")), open(PersonalEditAct.class, new Intent()),
                open(FavIngreAct.class, new Intent()), open(JournalReader.class, new Intent().putExtra("ID", "1")) };
        // the older reader shares the newer one's layout, but has no menu
        assertFalse(navigator(screens[5].getWindow().getDecorView()).getRightButton().isShown());
        for (Activity screen : screens) {
            View back = navigator(screen.getWindow().getDecorView()).getLeftButton();
            // The class name is the failure message, naming the screen that failed.
            assertTrue(screen.getLocalClassName(), back.isShown());
            back.performClick();
            assertTrue(screen.getLocalClassName(), screen.isFinishing());
        }
    }
}
