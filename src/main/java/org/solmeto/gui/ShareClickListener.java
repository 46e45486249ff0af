/*
 * Click handler with two modes, chosen by the constructor used. With a ConfigAct host it opens an
 * e-mail chooser; with a ScreenshotDialog it shares a web page to WeChat. Exactly one of dialog
 * and host is non-null, and onClick checks host first.
 */
package org.solmeto.gui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.View;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.util.HashMap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;

// the WeChat share of the screenshot dialog, or (from the settings) the feedback e-mail
class ShareClickListener implements View.OnClickListener {
	final ScreenshotDialog dialog;
	final ConfigAct host;
	
	ShareClickListener(ScreenshotDialog dialog) {
		this.dialog = dialog;
		this.host = null;
	}

    ShareClickListener(ConfigAct host) {
        this.dialog = null;
        this.host = host;
    }

	@Override
	public void onClick(View v) {
		if (host != null) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{""});
        // The subject joins the from_tag string, the app name, a space and the current user id.
        intent.putExtra(Intent.EXTRA_SUBJECT, new StringBuilder(host.getResources().getString(R.string.from_tag)).append(SolmeToApi.appName).append(" ").append(SolmeToApi.currentUserId).toString());
        intent.putExtra(Intent.EXTRA_TEXT, host.getResources().getString(R.string.share_content));
        intent.setType("plain/text");
        host.startActivity(Intent.createChooser(intent, host.getResources().getString(R.string.email_excitation_title)));

        if( !SolmeToApi.debugMode )
            com.umeng.analytics.MobclickAgent.onEvent(host, "");
			return;
		}
		// If WeChat is not installed, the user gets a toast and the dialog closes before any
		// message is built.
		if(!dialog.api.isWXAppInstalled()) {
			AppUtils.showToast(dialog.context, dialog.context.getResources().getString(R.string.notInstallWeChat));
			dialog.dismiss();
			return;
		}
		String text = dialog.title;
		WXWebpageObject webpage = new WXWebpageObject();
    	webpage.webpageUrl = dialog.url;
    	WXMediaMessage msg = new WXMediaMessage(webpage);
    	msg.title = text;
    	msg.description = text;
    	
    	// With no thumbnail, the launcher icon is used as it is. Otherwise the thumbnail is
    	// stretched to exactly 150 by 150 pixels, and the result replaces dialog.thumbnail.
    	if(dialog.thumbnail == null) {
    		dialog.thumbnail = BitmapFactory.decodeResource(dialog.context.getResources(), R.drawable.ic_launcher);
    	} else {
    		Bitmap bitmapCenter = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);

    		// img resize
    		float scale_width = (float) 150 / dialog.thumbnail.getWidth();
    		float scale_height = (float) 150 / dialog.thumbnail.getHeight();
    		Matrix matrix = new Matrix();
    		// The bitmap is drawn with its center at (75, 75) and then scaled about that point.
    		// For a 300 by 200 image the scales are 0.5 and 0.75 and the draw offset is (-75,
    		// -25). So x runs from -75 to 225 and y from -25 to 175, and both map onto 0 to 150.
    		matrix.setScale(scale_width, scale_height, 75, 75);
    		
    		Canvas canvas = new Canvas(bitmapCenter);
    		canvas.setMatrix(matrix);
    		canvas.drawBitmap(dialog.thumbnail, (150 / 2 - dialog.thumbnail.getWidth() / 2),
    				(150 / 2 - dialog.thumbnail.getHeight() / 2), new Paint(Paint.FILTER_BITMAP_FLAG));
    		dialog.thumbnail = bitmapCenter;
    	}
    	
    	msg.thumbData = AppUtils.bitmapToByteArray(dialog.thumbnail, true);
    	SendMessageToWX.Req req = new SendMessageToWX.Req();
    	// The current time in milliseconds serves as the request's transaction id.
    	req.transaction = String.valueOf(System.currentTimeMillis());
    	req.message = msg;
    	req.scene = 1;
    	dialog.api.sendReq(req);
		
		if(!SolmeToApi.debugMode) {
			HashMap<String, String> parameters=new HashMap<String, String>();
			parameters.put("from", "slider invite");
			com.umeng.analytics.MobclickAgent.onEvent(dialog.context, "", parameters);
		}
		

		dialog.dismiss();
	
	}

}
