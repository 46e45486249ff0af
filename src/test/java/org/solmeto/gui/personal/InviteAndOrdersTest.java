/*
 * Checks two screens that need no waiting. The invite button opens a ScreenshotDialog at once, and
 * the order list shows an empty view whose text begins with "暂无订单". Both assertions run straight
 * after setup because the dialog and the empty view are created synchronously.
 */
package org.solmeto.gui.personal;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.solmeto.R;
import org.solmeto.gui.ScreenshotDialog;

/** The invite screen's share dialog, and the order list's empty view. */
@RunWith(RobolectricTestRunner.class)
public class InviteAndOrdersTest {

    @Before
    public void setUp() throws Exception {
        PersonalSupport.start();
    }

    @Test
    public void inviteOpensTheShareDialog() {
        InviteAct act = Robolectric.buildActivity(InviteAct.class, new Intent()).setup().get();
        act.inviteButton.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScreenshotDialog);
        // The dialog must be both the latest one created and actually shown, not just constructed.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void theOrderListShowsItsEmptyView() {
        AllOrderAct act = Robolectric.buildActivity(AllOrderAct.class, new Intent()).setup().get();
        // The empty view is attached to the inner list that orderList wraps, read through
        // getRefreshableView. startsWith allows more text to follow the prefix.
        TextView empty = (TextView) act.orderList.getRefreshableView().getEmptyView().findViewById(R.id.empty_list_text);
        assertNotNull(empty);
        assertTrue(empty.getText().toString().startsWith("暂无订单"));
    }
}
