/*
 * Opens the debug screen in Robolectric after setting SolmeToApi's nickname, avatar and push id.
 * It waits for the grid to fill, then reads every text under the grid and checks the first cell's
 * contents, the total count and the last text.
 */
package org.solmeto.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.SolmeToApi;

import test.TestActivity;

/** The debug screen behind the side menu's hidden row. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void showsTheDevicesUserAndPushIdAboveTheGrid() throws Exception {
        Application app = TestSupport.start(false);
        // These static values are what the first cell must echo back.
        SolmeToApi.userNickname = "小林";
        SolmeToApi.userAvatar = "http://127.0.0.1:18080/upload/a.jpg";
        SolmeToApi.pushId = "push-1";
        // as XSlider's debug row (TestClickListener) starts it
        TestActivity screen = Robolectric.buildActivity(TestActivity.class, new Intent(app, TestActivity.class))
                .setup().get();
        // Reads only after at least one text view exists under the grid.
        TestSupport.waitFor(() -> !texts(screen.findViewById(R.id.gridview)).isEmpty());

        ArrayList<String> texts = texts(screen.findViewById(R.id.gridview));
        // The message argument is the cell text, so a failure shows what the cell held.
        assertTrue(texts.get(0), texts.get(0).contains("UDID:" + TestSupport.USER + "\n"));
        assertTrue(texts.get(0).contains("username:小林\n"));
        assertTrue(texts.get(0).contains("avatar:http://127.0.0.1:18080/upload/a.jpg\n"));
        assertTrue(texts.get(0).contains("push id:push-1"));
        assertEquals(16, texts.size());
        assertEquals("14", texts.get(15));
    }

    /** The texts of the text views under the view, in layout order. */
    static ArrayList<String> texts(View view) {
        // Walks the tree depth first. A TextView, including a Button or CheckBox, adds its text. A
        // ViewGroup adds its children's texts in child order. Any other view adds nothing.
        ArrayList<String> texts = new ArrayList<String>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        else if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
