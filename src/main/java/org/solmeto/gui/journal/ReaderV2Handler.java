/*
 * Builds the version-2 pages from the CateContext list in msg.obj: one AbsoluteLayout per context
 * and one ImageView per item. Images are fetched through a FinalBitmap loader, not a preloaded
 * cache. It then records the journal as opened and read, and may show a swipe tip. A message
 * without obj only closes the loading dialog.
 */
package org.solmeto.gui.journal;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.ImageView;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.TipDialog;
import org.solmeto.model.Journal;

class ReaderV2Handler extends Handler {
	final JournalReaderV2 reader;

	ReaderV2Handler(JournalReaderV2 reader) {
		this.reader = reader;
	}

	@Override
	public void handleMessage(Message msg) {
		// Dismissed first, so the dialog also closes for the empty message.
		reader.loadingDialog.dismiss();
		if (msg.obj == null) return;
		ArrayList cates = (ArrayList) msg.obj;
		reader.bitmapLoader = FinalBitmap.create(reader);
		// The indicator count is set only when there is more than one page.
		if (cates.size() > 1)
			reader.pageIndicator.setUnitCount(cates.size());
		for (CateContext ctx : (ArrayList<CateContext>) cates) {
			AbsoluteLayout layout = new AbsoluteLayout(reader);
			for (CateItem item : (ArrayList<CateItem>) ctx.items) {
				ImageView img = new ImageView(reader);
				// Uses the same 320 x 504 design grid as ReaderHandler, but the navigator's
				// current height replaces the fixed 44 pixels.
				double xRatio = 1.0D * SolmeToApi.screenWidth / 320.0D;
				double yRatio = 1.0D
						* (SolmeToApi.screenHeight - SolmeToApi.statusBarHeight - reader.navigator
								.getHeight()) / 504.0D;
				int x = (int) (item.left * xRatio);
				int y = (int) (item.top * yRatio);
				int w = (int) (item.width * xRatio);
				int h = (int) (item.height * yRatio);
				img.setScaleType(ImageView.ScaleType.FIT_XY);
				LayoutParams lp = new LayoutParams(w, h, x, y);
				img.setLayoutParams(lp);
				// The items are already sorted by the load runnable, so views added later draw on
				// top.
				layout.addView(img);
				if (!item.visible)
					img.setVisibility(View.GONE);
				reader.bitmapLoader.display(img, item.imageUrl);
				item.imageView = img;
				if (item.clickListener != null)
					img.setOnClickListener(item.clickListener);
			}
			reader.pageFlipper.addView(layout);
		}
		// The opened-id bookkeeping works as in ReaderHandler, but the journal is found in
		// SolmeToApi.journalList.
		ArrayList<String> journalIds = AppUtils
				.loadIdList(reader.getBaseContext());
		// If journalList is null, reader.journal still holds the journal that ReaderV2LoadRunnable
		// set, and the lines below use it.
		if (SolmeToApi.journalList != null)
		for (Journal j : (ArrayList<Journal>) SolmeToApi.journalList) {
			if (j.id.equals(reader.journalId)) {
				reader.journal = j;
				if (!journalIds.contains(j.id)) {
					journalIds.add(j.id);
					AppUtils.saveIdList(journalIds, reader.getBaseContext());
				}
				break;
			}
		}
		reader.journal.setRead(true);
		if (!journalIds.contains(reader.journal.id)) {
			journalIds.add(reader.journal.id);
			AppUtils.saveIdList(journalIds, reader.getBaseContext());
		}
		reader.journal.setRead(true);
		SharedPreferences setting = reader.getSharedPreferences(
				"skiblab_setting", Context.MODE_PRIVATE);
		boolean isFirst = setting.getBoolean("first_journal", true);
		if ((isFirst) || (SolmeToApi.showTips)) {
			TipDialog dialog = new TipDialog(reader, "向右滑动屏幕来翻页~",
					reader.pageFlipper);
			dialog.show();

			SharedPreferences.Editor editor = setting.edit();
			editor.putBoolean("first_journal", false);
			editor.commit();
		}
	}
}
