/*
 * Turns a found journal into flippable pages. For message 1 it finds the journal matching
 * ctx.journalId, adds its id to the saved opened-id list, splits the content into page names and
 * builds one AbsoluteLayout per page. Each element becomes an ImageView that is stored in
 * ctx.pageBitmaps under its name, so the exchange, hide and popup listeners can find it by name
 * when tapped. Both message paths then may show the journal tip image.
 */
package org.solmeto.gui.journal;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.AbsoluteLayout;
import android.widget.AbsoluteLayout.LayoutParams;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.MyViewFlipper;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.ImageDialog;
import org.solmeto.model.Journal;
import org.solmeto.model.JournalElement;

/**
 * Builds the reader pages on the UI thread. Message 1 comes from ReaderLoadRunnable once every
 * element image is in memoryCache.
 */
class ReaderHandler extends Handler {
	final JournalReader ctx;

	ReaderHandler(JournalReader journalReader) {
		this.ctx = journalReader;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			this.ctx.loadingDialog.dismiss();
			// Clears the pages of any earlier build and resets journal, so the lookup below starts
			// fresh.
			this.ctx.pageFlipper.removeAllViews();
			this.ctx.journal = null;
			// The opened-id list is saved only when this journal's id is new, so reopening a
			// journal does not add it twice.
			ArrayList<String> journalIds = AppUtils.loadIdList(ctx.getBaseContext());
			for (Journal j : (ArrayList<Journal>) SolmeToApi.journalList) {
				if (j.id.equals(ctx.journalId)) {
					this.ctx.journal = j;
					if (!journalIds.contains(j.id)) {
						journalIds.add(j.id);
						AppUtils.saveIdList(journalIds, ctx.getBaseContext());
					}
					break;
				}
			}
			this.ctx.journal.setRead(true);
			// Content lists page names joined by "@@": for "a@@b@@c" the pages are a, b and c at
			// indexes 0, 1 and 2. A repeated name keeps its last index in pageIndexes.
			String[] pages = this.ctx.journal.getContent().split("@@");
			HashMap<String, Integer> pageIndexes = new HashMap<String, Integer>();
			for (int i = 0; i < pages.length; i++) {
				pageIndexes.put(pages[i], Integer.valueOf(i));
			}
			int index = 0;
			for (String page : pages) {
				ArrayList<JournalElement> elements = (ArrayList<JournalElement>) this.ctx.journal
						.getElementMap().get(page);
				AbsoluteLayout pageLayout = new AbsoluteLayout(
						this.ctx.getBaseContext());
				// First pass: a page gets its own image flipper when any element's page suffix
				// contains "scrollview" in lower case.
				boolean hasScrollView = false;
				for (JournalElement je : elements) {
					String pageSuffix = je.getPageSuffix();
					if (pageSuffix != null
							&& pageSuffix.toLowerCase().contains("scrollview")) {
						hasScrollView = true;
						break;
					}
				}
				// Second pass: an element whose effect starts with "crossroad" adds its page's
				// index to crossroadPages once, and the list is passed to AppUtils.saveList after
				// each addition.
				for (JournalElement je : elements) {
					if (je.getButtonEffect().toLowerCase()
							.startsWith("crossroad")) {
						Integer crossRoadIndex = pageIndexes.get(je
								.getPage());
						if (!this.ctx.pageFlipper.crossroadPages.contains(Integer.valueOf(crossRoadIndex.intValue()))) {
							this.ctx.pageFlipper.crossroadPages.add(Integer
									.valueOf(crossRoadIndex.intValue()));
							AppUtils.saveList(this.ctx.pageFlipper.crossroadPages);
						}
					}
				}
				// The flipper exists before elements are placed because scroll elements add
				// themselves to it. Its label is this page's index as text, taken before index is
				// advanced.
				if(hasScrollView){
					this.ctx.imageFlipper = new MyViewFlipper(this.ctx.getBaseContext(), this.ctx.pageFlipper,index+"");
				}
				index++;
				for (JournalElement je : elements) {
					AppUtils.log("getButtonEffect:" + je.getButtonEffect());
					// coverImage and pageContainer are shared activity fields that each element
					// overwrites, so only the last element's values remain after the loop.
					this.ctx.coverImage = new ImageView(
							this.ctx.getBaseContext());
					// The view is registered before the try block, so a later failure still leaves
					// the name mapped. A duplicate name replaces the earlier view.
					this.ctx.pageBitmaps.put(je.getName(),
							this.ctx.coverImage);
					try {
						Bitmap bitmap = this.ctx.memoryCache
								.get(SolmeToApi.imageBaseUrl + je.getImageUrl());
						AppUtils.log(SolmeToApi.imageBaseUrl + je.getImageUrl()
								+ " " + bitmap);
						this.ctx.coverImage.setImageBitmap(bitmap);

						// Positions come from a 320 x 504 design grid. The height leaves out the
						// status bar and 44 pixels. On a 720 x 1280 screen with a 50-pixel status
						// bar, xRatio is 2.25 and yRatio is 1186 / 504, about 2.35, so left 100
						// becomes 225.
						double xRatio = 1.0D * SolmeToApi.screenWidth / 320.0D;
						double yRatio = 1.0D
								* (SolmeToApi.screenHeight - SolmeToApi.statusBarHeight - 44)
								/ 504.0D;
						int leftX = (int) (je.getLeft() * xRatio);
						int ts = (int) (je.getTop() * yRatio);
						int width = (int) (je.getWidth() * xRatio);
						int height = (int) (je.getHeight() * yRatio);

						this.ctx.coverImage
								.setScaleType(ImageView.ScaleType.FIT_XY);
						LayoutParams layParams = new LayoutParams(width,
								height, leftX, ts);

						this.ctx.coverImage.setLayoutParams(layParams);

						String pageSuffix = je.getPageSuffix();
						if (pageSuffix != null
								&& pageSuffix.toLowerCase().contains(
										"scrollview")) {
							// The child position is the text after "scrollview": suffix
							// "scrollview2" puts this image, in its own container, at index 2 of
							// the image flipper.
							String scrollIndex = pageSuffix.substring(
									pageSuffix.indexOf("scrollview")
											+ "scrollview".length(),
									pageSuffix.length());
							this.ctx.pageContainer = new AbsoluteLayout(
									this.ctx.getBaseContext());
							this.ctx.pageContainer
									.addView(this.ctx.coverImage);
							this.ctx.imageFlipper.addView(
									this.ctx.pageContainer,
									Integer.parseInt(scrollIndex));
							this.ctx.imageFlipper
									.setLayoutParams(this.ctx.pageContainer
											.getLayoutParams());
						} else {
							// The layer is used as the child index, so it sets drawing order. It
							// must not exceed the number of children already added.
							pageLayout.addView(this.ctx.coverImage, je.getLayer());
							pageLayout.setBackgroundColor(Color.BLACK);
						}

						// button effect has the form "<effect>@@<target>"
						if ((je.isButton()) && (je.getButtonEffect() != null)
								&& (!je.getButtonEffect().trim().isEmpty())
								&& (je.getButtonEffect().contains("@@"))) {
							// For "zoom@@1.5" the effect is "zoom" and the target is "1.5".
							// Everything after the first "@@" forms the target, and the effect is
							// compared in lower case.
							String effect = je.getButtonEffect()
									.substring(
											0,
											je.getButtonEffect().indexOf("@@"))
									.toLowerCase();
							String target = je.getButtonEffect()
									.substring(
											je.getButtonEffect()
													.indexOf("@@") + 2,
											je.getButtonEffect().length());
							if (effect.equals("zoom")) {
								try {
									final float zoomScale = Float.parseFloat(target);
									Display display = this.ctx
											.getWindowManager()
											.getDefaultDisplay();
									int screenWidth = display.getWidth();
									int screenHeightWithoutTitleAndTabHost = display
											.getHeight();
									this.ctx.coverImage.setImageBitmap(bitmap);

									this.ctx.coverImage
											.setOnTouchListener(new ReaderZoomTouchListener(
													ReaderHandler.this, je,
													this.ctx.coverImage,
													screenWidth, zoomScale,
													screenHeightWithoutTitleAndTabHost,
													bitmap));
								} catch (Exception e) {
									e.printStackTrace();
								}
							} else if (effect.equals("jump")) {
								// Maps the target page's index to the page that holds the button,
								// and marks the page before the target as a crossroad.
								this.ctx.pageFlipper.jumpTargets.put(
										pageIndexes.get(target),
										pageIndexes.get(je.getPage()));
								if(!ctx.pageFlipper.crossroadPages.contains(pageIndexes.get(target)-1)){
									ctx.pageFlipper.crossroadPages.add(pageIndexes.get(target)-1);
								}
								this.ctx.coverImage
										.setOnClickListener(new ReaderJumpClickListener(
												ReaderHandler.this, pageIndexes,
												target));
							} else if (effect.equals("search")) {
								// The limit -1 keeps trailing empty fields, so
								// "with||a@@without||" still gives two entries.
								String[] searchParams = target.split("@@", -1);
								AppUtils.log(target);
								this.ctx.coverImage
										.setOnClickListener(new ReaderSearchClickListener(
												ReaderHandler.this, je,
												searchParams));
							} else if (effect.equals("exchange")) {
								this.ctx.coverImage
										.setOnClickListener(new ReaderExchangeClickListener(
												ReaderHandler.this, target));
							} else if (effect.equals("hidden")) {
								// Hidden and hiddenpop elements start gone and appear only when
								// another element's listener shows them.
								this.ctx.coverImage.setVisibility(View.GONE);
								this.ctx.coverImage
										.setOnClickListener(new ReaderHideClickListener(
												ReaderHandler.this, target));
							} else if (effect.equals("hiddenpop")) {
								this.ctx.coverImage.setVisibility(View.GONE);
								this.ctx.coverImage
										.setOnClickListener(new ReaderHidePopClickListener(
												ReaderHandler.this));
							} else if (effect.equals("popup")) {
								this.ctx.coverImage
										.setOnClickListener(new ReaderPopupClickListener(
												ReaderHandler.this, target));
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// The image flipper is added after the element images, so it draws above them.
				if(hasScrollView){
					pageLayout.addView(this.ctx.imageFlipper);
				}
				this.ctx.pageFlipper.addView(pageLayout);
			}
		} else {
			// Any other message, such as the empty one sent for an unknown id, only closes the
			// loading dialog.
			Log.i("msg.what", msg.what + "");
			this.ctx.loadingDialog.dismiss();
		}
		SharedPreferences setting = ctx.getSharedPreferences("skiblab_setting",
				Context.MODE_PRIVATE);
		boolean isFirst = setting.getBoolean("first_journal", true);
		// The tip shows on the first journal open, or every time while showTips is set.
		// first_journal is then stored as false.
		if (isFirst || SolmeToApi.showTips) {
			ImageDialog dialog = new ImageDialog(ReaderHandler.this.ctx,
					R.style.Transparent2, R.drawable.tip_journal);
			dialog.show();

			SharedPreferences.Editor editor = setting.edit();
			editor.putBoolean("first_journal", false);
			editor.commit();
		}
	}
}
