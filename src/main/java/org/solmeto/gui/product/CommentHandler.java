/*
 * Main-thread handler for ProductDetailAct that turns background results into UI updates, chosen
 * by msg.what. Code 0 fills the product header, or leaves the page when no product is set. Code
 * 100 appends loaded comments, 101 handles a posted comment, 102 a like result, and 103 a further
 * page of comments. Every message first dismisses the owner's loading dialog if one is set. It
 * reads and writes the activity's fields directly, so those views must exist before any message
 * arrives.
 */
package org.solmeto.gui.product;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import java.util.ArrayList;

import com.nineoldandroids.animation.ObjectAnimator;

import org.solmeto.common.AppUtils;
import org.solmeto.gui.Scanner;
import org.solmeto.model.TypedContent;

class CommentHandler extends Handler {
	final ProductDetailAct owner;

	CommentHandler(ProductDetailAct act) {
		super();
		this.owner = act;
	}

	@Override
	public void handleMessage(Message msg) {
		if (owner.loadingDialog != null) {
			owner.loadingDialog.dismiss();
		}
		switch (msg.what) {
		case 0: {
			// Without a product nothing is shown: Scanner.scanning is set to true and the page is
			// left through onBackPressed.
			if (owner.product == null) {
				Scanner.scanning = true;
				owner.onBackPressed();
				break;
			}

			if (owner.fromPage != null) {
				AppUtils.log("from:" + owner.fromPage);
				if (owner.fromPage.equals("notification")) {
					owner.tabHost.setCurrentTab(1);
				}
			}

			String productId = owner.product.get("id") == null ? null : owner.product
					.get("id");
			// Absent fields fall back to an empty string before they reach setText.
			final String brand = owner.product.get("brand") == null ? "" : owner.product
					.get("brand");
			final String name = owner.product.get("name") == null ? "" : owner.product
					.get("name");
			final String nameEn = owner.product.get("nameEn") == null ? ""
					: owner.product.get("nameEn");
			String price = owner.product.get("price") == null ? "" : owner.product
					.get("price");
			final String imageUrl = owner.product.get("picPath") == null ? "" : owner.product.get("picPath");

			owner.commentAdapter.setContextID(owner.product.get("id"));
			owner.brandView.setText(brand);
			owner.nameView.setText(name);
			owner.nameEnView.setText(nameEn);
			// A zero price shows the no-data text, and any other number is shown with two
			// decimals, e.g. "12.5" becomes "12.50". Text that does not parse, including the empty
			// fallback, is shown unchanged.
			try {
				double p = Double.parseDouble(price);
				if (p == 0.0) {
					price = "无数据";
				} else {
					price = String.format("%.2f", p);
				}
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			owner.priceView.setText(price);
			owner.imageLoader.display(imageUrl, owner.imageView);
			owner.showIndexes();

			break;
		}
		case 100: {
			@SuppressWarnings("unchecked")
			final ArrayList<TypedContent> comments = (ArrayList<TypedContent>) msg.obj;
			// CommentHandler calls size on msg.obj, so the list must not be null. A non-empty list
			// is appended and the scroll is posted so it runs after the new rows are laid out. An
			// empty list fades in a GONE comment layout over 500 ms, and FadeInListener makes it
			// visible when the fade ends.
			if (comments.size() > 0) {
				for (TypedContent comment : comments) {
					owner.commentAdapter.addItem(comment);
				}
				owner.scrollView.post(new ScrollToCommentRunnable(CommentHandler.this));
			} else {
				if (owner.commentLayout.getVisibility() == View.GONE) {
					ObjectAnimator fadeIn = ObjectAnimator.ofFloat(owner.commentLayout, "alpha", 0.0f, 1.0f);
					fadeIn.setDuration(500L);
					fadeIn.addListener(new FadeInListener(CommentHandler.this));
					fadeIn.start();
				}
			}
			break;
		}
		case 101: { // send comment
			try {
				// If the comment tab is not current, the message only switches to it; the comment
				// in msg.obj is handled only when tab 1 already shows.
				if (owner.tabHost.getCurrentTab() != 1) {
					// active comment tab
					owner.tabHost.setCurrentTab(1);
				} else {
					TypedContent comment = (TypedContent) msg.obj;
					// An id of "-1" marks a failed post. On success the comment goes to the top of
					// the list, the input is cleared, and a visible comment layout fades out over
					// 500 ms and then becomes GONE.
					if (comment.id.equals("-1")) {
						AppUtils.showToast(owner, "评论失败...");
					} else {
						AppUtils.showToast(owner, "评论成功");
						owner.commentAdapter.insertItem(comment, 0);
						owner.commentInput.setText("");
						if (owner.commentLayout.getVisibility() == View.VISIBLE) {
							ObjectAnimator fadeOut = ObjectAnimator.ofFloat(owner.commentLayout, "alpha", 1.0f, 0.0f);
							fadeOut.setDuration(500L);
							fadeOut.addListener(new FadeOutListener(CommentHandler.this));
							fadeOut.start();
						}
					}
				}
			} catch (Exception e) {
				AppUtils.showToast(owner, "刷新时出现错误...");
				e.printStackTrace();
			}
			break;
		}
		case 102: { // like click
			switch (msg.arg1) {
			case 1:// already liked
			{
				AppUtils.showToast(owner, "已经赞过啦");
				break;
			}
			case 2:// updated
				TypedContent comment = (TypedContent) msg.obj;
				// The count is incremented as text, e.g. "4" becomes "5". If it does not parse,
				// the count and liked stay unchanged, but markLiked is still called.
				try {
					int c = Integer.parseInt(comment.likeCount);
					c++;
					comment.likeCount = new StringBuilder(String.valueOf(c)).toString();
					comment.liked = true;
				} catch (Exception e) {
					e.printStackTrace();
				}
				comment.markLiked();
				break;
			case 3:// failed
				AppUtils.showToast(owner, "失败了...");
				break;
			}
			break;
		}
		case 103: {
			@SuppressWarnings("unchecked")
			final ArrayList<TypedContent> comments = (ArrayList<TypedContent>) msg.obj;
			if (comments.size() > 0) {
				for (TypedContent comment : comments) {
					owner.commentAdapter.addItem(comment);
				}
				// A page shorter than pageSize means there are no more, so the more row is
				// removed. An empty page only makes it INVISIBLE and shows a toast.
				if (comments.size() < owner.pageSize) {
					owner.commentAdapter.moreLayout.setVisibility(View.GONE);
				}
			} else {
				owner.commentAdapter.moreLayout.setVisibility(View.INVISIBLE);
				AppUtils.showToast(owner, "没有更多");
			}
			break;
		}
		}
	}
}
