/*
 * Drives the product detail screen under Robolectric against the local test server that
 * TestSupport.start launches before each test. Each test opens the screen with a product id and
 * polls with waitFor, because the product, its comments and the server's replies arrive
 * asynchronously. The tests press buttons and check views, dialogs and started intents, and
 * opening a second screen for the same product shows what reached the server. The last test runs
 * its own socket server to cut an image download short.
 */
package org.solmeto.gui.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.TestSupport.waitStarted;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.common.DiskImageCache;
import org.solmeto.common.ImageLoader;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.HomeAct;
import org.solmeto.gui.search.SearchAct;
import org.solmeto.gui.search.WebAct;

/** The product detail screen, started as the search results (GridItemClickListener) start it. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailActTest {

    private Application app;

    @Before
    public void startServer() throws Exception {
        app = TestSupport.start(true);
    }

    /**
     * Builds the screen as a search result tap would, with from "search" and page "1", and returns
     * only once the product and its name are shown.
     */
    private ProductDetailAct open(String id) throws InterruptedException {
        Intent intent = new Intent(app, ProductDetailAct.class).putExtra("id", id).putExtra("from", "search")
                .putExtra("page", "1");
        // setup() runs the activity through create, start and resume.
        ProductDetailAct detail = Robolectric.buildActivity(ProductDetailAct.class, intent).setup().get();
        waitFor(() -> detail.product != null && detail.nameView.getText().length() > 0);
        return detail;
    }

    private static int comments(ProductDetailAct detail) {
        return detail.commentAdapter.getSize();
    }

    @Test
    public void showsTheProductAndItsIndexes() throws Exception {
        ProductDetailAct detail = open("102");
        assertEquals("保湿面霜", detail.nameView.getText().toString());
        assertEquals("Moist Cream", detail.nameEnView.getText().toString());
        assertEquals("清泉", detail.brandView.getText().toString());
        assertEquals("168.00", detail.priceView.getText().toString());
        assertEquals("80%", detail.indexBars[4].valueView.getText().toString()); // moisture
        assertEquals("20%", detail.indexBars[1].valueView.getText().toString()); // sensitive
    }

    @Test
    public void showsPagesOfCommentsPostsOneAndLikesOne() throws Exception {
        ProductDetailAct detail = open("101");
        // Tab index 1 holds the comments, and the test waits after switching for the first page to
        // arrive.
        detail.tabHost.setCurrentTab(1);
        waitFor(() -> comments(detail) > 0);
        // The count before posting lets the next wait tell the posted comment apart from the first
        // page.
        int before = comments(detail);

        detail.commentInput.setText("泡沫很细");
        detail.findViewById(R.id.product_detail_bottom_comment_send).performClick();
        waitFor(() -> comments(detail) == before + 1);
        // The posted comment is row 0 because the list puts the newest first.
        ViewGroup row = row(detail, 0);
        assertEquals("泡沫很细", ((TextView) row.findViewById(R.id.content)).getText().toString());
        // Sending also clears the input box.
        assertEquals("", detail.commentInput.getText().toString());

        // the like icon of the posted comment (the first row)
        row.findViewById(R.id.like).performClick();
        // The like is sent asynchronously, so the test polls the same row until its count reads
        // "1".
        waitFor(() -> "1".equals(((TextView) row.findViewById(R.id.like_count)).getText().toString()));
        assertEquals("1", ((TextView) row.findViewById(R.id.like_count)).getText().toString());

        // a new screen starts again from the first page: the newest first
        ProductDetailAct again = open("101");
        again.tabHost.setCurrentTab(1);
        waitFor(() -> comments(again) > 0);
        // Finding the comment and its like count again in a fresh screen shows that both were
        // stored on the server, not only in the first screen's views.
        assertEquals("泡沫很细", ((TextView) row(again, 0).findViewById(R.id.content)).getText().toString());
        assertEquals("1", ((TextView) row(again, 0).findViewById(R.id.like_count)).getText().toString());
    }

    /** The comment row at the position. */
    private static ViewGroup row(ProductDetailAct detail, int position) {
        // Rows are the children of the adapter's R.id.children group, so position 0 is the top
        // row.
        return (ViewGroup) ((ViewGroup) detail.commentAdapter.findViewById(R.id.children)).getChildAt(position);
    }

    @Test
    public void loadsMoreCommentsPageByPage() throws Exception {
        // Two comments are posted straight through the API before the screen opens, and the second
        // is the newer one.
        java.util.HashMap<String, String> params = new java.util.HashMap<String, String>();
        params.put("", "103");
        params.put("fromID", TestSupport.USER);
        params.put("content", "很清爽");
        // submitProductComment answers a positive number when the server accepts the comment.
        assertTrue(SolmeToApi.submitProductComment(params) > 0);
        params.put("content", "吸收快");
        assertTrue(SolmeToApi.submitProductComment(params) > 0);

        ProductDetailAct detail = open("103");
        // Because it is set before the comments tab is chosen, each page request brings a single
        // comment.
        detail.pageSize = 1;
        detail.tabHost.setCurrentTab(1);
        waitFor(() -> comments(detail) == 1);
        assertEquals("吸收快", ((TextView) row(detail, 0).findViewById(R.id.content)).getText().toString());
        // Tapping the more row asks for the next page and appends it below.
        detail.commentAdapter.moreLayout.performClick();
        waitFor(() -> comments(detail) == 2);
        assertEquals("很清爽", ((TextView) row(detail, 1).findViewById(R.id.content)).getText().toString());
        // With two comments and one per page, the third request finds nothing, so the more row is
        // hidden and the count stays 2.
        detail.commentAdapter.moreLayout.performClick();
        waitFor(() -> detail.commentAdapter.moreLayout.getVisibility() == View.INVISIBLE);
        assertEquals(2, comments(detail));
    }

    @Test
    public void buysThroughAShopsPage() throws Exception {
        ProductDetailAct detail = open("102");
        detail.findViewById(R.id.product_detail_purchanse).performClick();
        // getLatestDialog answers the dialog shown last, here the shop list that the purchase
        // button opened.
        Dialog shops = ShadowDialog.getLatestDialog();
        ViewGroup container = (ViewGroup) shops.findViewById(R.id.shop_container);
        assertEquals(2, container.getChildCount()); // 京东 and 天猫
        container.getChildAt(0).performClick();
        // Tapping a shop starts WebAct on that shop's page of the local test server.
        Intent web = waitStarted(detail);
        assertEquals(WebAct.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getStringExtra("url").startsWith("http://127.0.0.1:18080/shop/"));
    }

    @Test
    public void sendsAShopCorrection() throws Exception {
        ProductDetailAct detail = open("102");
        detail.findViewById(R.id.product_detail_correction).performClick();
        ShopBindDialog dialog = (ShopBindDialog) ShadowDialog.getLatestDialog();
        dialog.submitButton.performClick(); // no shop picked: refused
        assertTrue(dialog.isShowing());

        // Position 1 picks a shop, which the first click lacked.
        dialog.shopSpinner.setSelection(1);
        dialog.inputField.setText("价格不对");
        // submit() is called directly; the dialog closes once the correction is accepted, and
        // waitFor polls for that.
        dialog.submit();
        waitFor(() -> !dialog.isShowing());
        assertTrue(!dialog.isShowing());
    }

    @Test
    public void searchesFromTheDetailAndGoesHome() throws Exception {
        ProductDetailAct detail = open("102");
        detail.searchInput.setText("面霜");
        detail.findViewById(R.id.product_detail_search).performClick();
        Intent search = waitStarted(detail);
        assertEquals(SearchAct.class.getName(), search.getComponent().getClassName());
        assertEquals("面霜", search.getStringExtra("word"));
        assertEquals("1", search.getStringExtra("page"));

        detail.findViewById(R.id.navigator_product_detail).findViewById(R.id.rightbt).performClick();
        Intent home = waitStarted(detail);
        assertEquals(HomeAct.class.getName(), home.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing HomeAct to the front and closes the screens
        // above it.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void leavesWhenTheProductIsUnknown() throws Exception {
        // Id 999 is not on the test server, and this intent carries no page extra.
        Intent intent = new Intent(app, ProductDetailAct.class).putExtra("id", "999").putExtra("from", "search");
        ProductDetailAct detail = Robolectric.buildActivity(ProductDetailAct.class, intent).setup().get();
        // A failed product load makes the screen finish itself.
        waitFor(detail::isFinishing);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPictureCutOffMidwayLeavesNoFileInTheCache() throws Exception {
        // Port 0 lets the system choose a free port; the thread below answers exactly one request.
        ServerSocket server = new ServerSocket(0);
        new Thread(() -> {
            try (Socket s = server.accept()) {
                s.getInputStream().read(new byte[1024]);
                // The reply announces a chunk of 0x400 = 1024 bytes but sends only six before
                // try-with-resources closes the socket, so the body ends midway.
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nTransfer-Encoding: chunked\r\n\r\n400\r\nGIF89a".getBytes());
            } catch (IOException e) {
            }
        }).start();
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/cut.jpg";
        new ImageLoader(app).fetchBitmap(url);
        server.close();
        // A download cut off before its declared length must leave no file for that url in the
        // disk cache.
        assertFalse(new DiskImageCache(app).getFile(url).exists());
    }
}
