/*
 * Drives the order screen and the address editor under Robolectric, starting from the shared
 * personal setup with a signed-in account. One test hands OrderAct a product fetched from
 * SolmeToApi as the "product" extra. It changes the quantity with the add and minus buttons and
 * checks the total against the product's price. It then submits, waits for the loading dialog to
 * close and for the toast that carries the payment's answer, and expects the screen to stay open.
 * The other test checks that OrderAddressEditAct accepts a phone number only when it has eleven
 * digits.
 */
package org.solmeto.gui.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.solmeto.TestSupport.waitFor;
import static org.solmeto.gui.personal.PersonalSupport.signIn;

import android.content.Intent;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.solmeto.R;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.personal.PersonalSupport;
import org.solmeto.model.Product2;

/** Ordering one product: quantity, submit, the Alipay stand-in answering unpaid; the address check. */
@RunWith(RobolectricTestRunner.class)
public class OrderActTest {

    @Before
    public void setUp() throws Exception {
        // The shared setup runs first and the sign-in second, so every test here places its order
        // under a signed-in account.
        PersonalSupport.start();
        signIn("lin@example.com", "lin123");
    }

    @Test
    public void orderTwoAndPayUnpaid() throws Exception {
        Product2 product = SolmeToApi.getProduct("102");
        Intent intent = new Intent();
        intent.putExtra("product", product);
        OrderAct act = Robolectric.buildActivity(OrderAct.class, intent).setup().get();
        // The price comes from the product as text, so the expected total below is built with the
        // same float arithmetic the screen is compared against.
        float price = Float.parseFloat(product.get("price"));
        // Two adds and one minus must leave the count at "2"; the screen must start at one and
        // step by one, since 1 + 1 + 1 - 1 = 2.
        act.findViewById(R.id.add_button).performClick();
        act.findViewById(R.id.add_button).performClick();
        act.findViewById(R.id.minus_button).performClick();
        assertEquals("2", act.quantityText.getText().toString());
        // The expected text uses Java's float-to-string formatting; a price of 59.9 gives "119.8".
        // The screen must format its total the same way or the string comparison fails.
        assertEquals("" + 2 * price, act.totalText.getText().toString());
        act.findViewById(R.id.submit_button).performClick();
        // The dialog is null until the submit creates it, so the check tests for null first.
        // Calling isShowing on a dialog that does not yet exist would throw.
        waitFor(() -> act.loadingDialog != null && !act.loadingDialog.isShowing());
        waitFor(() -> ShadowToast.shownToastCount() > 0); // the payment's answer
        // unpaid: the order screen stays
        assertFalse(act.isFinishing());
    }

    @Test
    public void theAddressNeedsAnElevenDigitPhone() {
        OrderAddressEditAct act = Robolectric.buildActivity(OrderAddressEditAct.class, new Intent()).setup().get();
        act.consigneeEdit.setText("小林");
        act.addressEdit.setText("上海市");
        act.phoneEdit.setText("1380000");
        // The consignee and address are filled, so only the phone decides. A seven-digit number
        // fails and an eleven-digit one passes.
        assertFalse(act.validateInput());
        act.phoneEdit.setText("13800000000");
        assertTrue(act.validateInput());
    }
}
