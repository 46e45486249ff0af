/*
 * Tests the barcode flow. Scanner decodes an image passed as intent data and hands the code to
 * ScannerResult. ScannerResult shows a known product, lets the user send a name for an unknown
 * code, refuses an empty name, and starts the test from its mode dialog. NATIVE graphics mode
 * makes Bitmap pixels real, so a drawn Code 128 picture can be decoded. The result helper opens
 * the screen and waits for either of the lookup's two outcomes: a title, or the info panel.
 */
package org.solmeto.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.solmeto.R;
import org.solmeto.TestSupport;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.gui.test.TestQuestionV3;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScannerTest {

	/** The seed's product 101. */
	static final String KNOWN = "6900000000011";

	@Before
	public void setUp() throws Exception {
		TestSupport.start(false);
	}

	ScannerResult result(String code) throws Exception {
		// The code travels in the "BarCode" extra, the same key Scanner puts on the intent it
		// starts.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScannerResult.class).putExtra("BarCode", code);
		ScannerResult screen = Robolectric.buildActivity(ScannerResult.class, intent).setup().get();
		// The lookup finishes later: a known code fills the title, while an unknown one shows the
		// info panel. The wait ends on either.
		TestSupport.waitFor(() -> screen.titleLabel.getText().length() > 0 || screen.infoPanel.getVisibility() == View.VISIBLE);
		return screen;
	}

	@Test
	public void aScannedPictureOfABarcodeOpensItsResult() throws Exception {
		// KNOWN is encoded as a 400 by 120 Code 128 matrix.
		BitMatrix bars = new Code128Writer().encode(KNOWN, BarcodeFormat.CODE_128, 400, 120);
		Bitmap picture = Bitmap.createBitmap(bars.getWidth(), bars.getHeight(), Bitmap.Config.ARGB_8888);
		// The matrix is copied into the bitmap pixel by pixel: set bits black, all others white.
		for (int x = 0; x < bars.getWidth(); x++)
			for (int y = 0; y < bars.getHeight(); y++)
				picture.setPixel(x, y, bars.get(x, y) ? Color.BLACK : Color.WHITE);
		// The picture goes to a temporary PNG file, passed to Scanner as a file Uri.
		File file = File.createTempFile("barcode", ".png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			picture.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Scanner.class).setData(Uri.fromFile(file));
		Scanner scanner = Robolectric.buildActivity(Scanner.class, intent).setup().get();

		// Scanner decodes the picture during setup and starts the result screen straight away.
		Intent next = shadowOf(scanner).getNextStartedActivity();
		assertEquals(ScannerResult.class.getName(), next.getComponent().getClassName());
		assertEquals(KNOWN, next.getStringExtra("BarCode"));
	}

	@Test
	public void aKnownBarcodeShowsTheProductAndSplitsItsIngredients() throws Exception {
		ScannerResult screen = result("6900000000103"); // product 110: retinol and hyaluronic acid

		assertEquals("视黄醇晚霜", screen.titleLabel.getText().toString());
		// Rows 3 and 4 show, and rows 5 and 6 each get one child view, one for each ingredient the
		// product's list is split into.
		assertEquals(View.VISIBLE, screen.infoRow3.getVisibility());
		assertEquals(View.VISIBLE, screen.infoRow4.getVisibility());
		assertEquals(1, screen.infoRow5.getChildCount());
		assertEquals(1, screen.infoRow6.getChildCount()); // retinol, the seed's resistant ingredient

		screen.productButton.performClick();
		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(ProductDetailAct.class.getName(), next.getComponent().getClassName());
		// The product button opens the detail of the product the lookup found.
		assertEquals("110", next.getStringExtra("id"));
	}

	@Test
	public void anUnknownBarcodeLetsTheUserSendTheProductName() throws Exception {
		ScannerResult screen = result("6900000099999");
		// An unknown code shows the info panel and hides the details row.
		assertEquals(View.VISIBLE, screen.infoPanel.getVisibility());
		assertEquals(View.GONE, screen.detailsRow.getVisibility());

		screen.codeInput.setText("玫瑰水");
		// A non-empty name is sent, and the screen finishes with the success toast.
		screen.confirmButton.performClick();
		// The method reference polls isFinishing until the send completes.
		TestSupport.waitFor(screen::isFinishing);

		assertTrue(screen.isFinishing());
		assertEquals(screen.getString(R.string.scanner_scan_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void anEmptyNameIsNotSent() throws Exception {
		ScannerResult screen = result("6900000099999");
		// With the input left empty, only the prompt toast appears.
		screen.confirmButton.performClick();
		assertEquals(screen.getString(R.string.scaner_feedback_prompt), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void theTestModeDialogStartsTheTest() throws Exception {
		ScannerResult screen = result(KNOWN);
		screen.testButton.performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TestSupport.waitFor(() -> true);

		Intent next = shadowOf(screen).getNextStartedActivity();
		assertEquals(TestQuestionV3.class.getName(), next.getComponent().getClassName());
		// The scanner's test-mode dialog starts the test with mode "0".
		assertEquals("0", next.getStringExtra("mode"));
	}
}
