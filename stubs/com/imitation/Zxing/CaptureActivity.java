// Stand-in for the app's zxing capture screen (com.imitation.Zxing.CaptureActivity): no camera. The picture
// named by the intent's data (a file path or uri) is decoded with zxing core when the screen first resumes,
// and a barcode found there goes to handleDecode.
package com.imitation.Zxing;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

public class CaptureActivity extends Activity {

	private boolean decoded;

	@Override
	protected void onResume() {
		super.onResume();
		Uri picture = getIntent().getData();
		if (decoded || picture == null) return;
		decoded = true;
		Bitmap bitmap = load(picture);
		if (bitmap == null) return;
		int width = bitmap.getWidth(), height = bitmap.getHeight();
		int[] pixels = new int[width * height];
		bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
		Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
		hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
		try {
			Result result = new MultiFormatReader().decode(
					new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
			handleDecode(result, bitmap);
		} catch (ReaderException e) {
			// no barcode in the picture: keep waiting, as the camera screen would
		}
	}

	private Bitmap load(Uri picture) {
		try (InputStream in = new BufferedInputStream(picture.getScheme() == null || picture.getScheme().equals("file")
				? new FileInputStream(picture.getPath()) : getContentResolver().openInputStream(picture))) {
			return BitmapFactory.decodeStream(in);
		} catch (Exception e) {
			return null;
		}
	}

	public void handleDecode(Result rawResult, Bitmap barcode) {
	}
}
