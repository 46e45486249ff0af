/*
 * Caches the child views of one product row, finding each by id on first request and returning the
 * cached view afterwards. expandDetails shows the detail layout and resolves the expand, share and
 * buy buttons. Resolving the expand button attaches its ExpandToggleListener, which reads and
 * flips expanded and calls showShareButton or hideShareButton.
 */
package org.solmeto.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.solmeto.R;
import org.solmeto.gui.product.IngreTag;

class ProductViewHolder {
	private View root;
	public ProductViewHolder(View root) {
		this.root=root;
	}

	/**
	 * Package-visible and filled lazily like the private views.
	 */
	IngreTag tag;
	LinearLayout layout;
	
	private TextView nameView,effectView,brandView,typeView;
	private ImageView photoView,badgeView;
	private LinearLayout extraLayout,detailLayout;
	private Button expandButton,buyButton,shareButton;
	
	public IngreTag getTag() {
		if(tag==null){
			tag=(IngreTag) root.findViewById(R.id.simple_product_layout_tag);
	    }
		return tag;
	}
	
	public LinearLayout getLayout() {
		if(layout==null){
			layout=(LinearLayout) root.findViewById(R.id.simple_product_layout_ingre);
	    }
		return layout;
	}
	
	public TextView getNameView() {
		if(nameView==null){
			nameView=(TextView) root.findViewById(R.id.ingre_title);
	    }
		return nameView;
	}
	public TextView getBrandView() {
		if(brandView==null){
			brandView=(TextView) root.findViewById(R.id.ingre_subtitle);
	    }
		return brandView;
	}
	public TextView getEffectView() {
		if(effectView==null){
			effectView=(TextView) root.findViewById(R.id.ingre_description);
	    }
		return effectView;
	}
	public TextView getTypeView() {
		if(typeView==null){
			typeView=(TextView) root.findViewById(R.id.ingre_type);
	    }
		return typeView;
	}
	
	public ImageView getPhotoView() {
		if(photoView==null){
			photoView=(ImageView) root.findViewById(R.id.product_header_image);
	    }
		return photoView;
	}
	
	public ImageView getBadgeView() {
		if(badgeView==null){
			badgeView=(ImageView) root.findViewById(R.id.product_badge_image);
	    }
		return badgeView;
	}
	
	/**
	 * Share-button state for ExpandToggleListener; it starts false, so the first click shows the
	 * share button.
	 */
	boolean expanded=false;
	public Button getExpandButton(){
		if(expandButton==null){
			expandButton=(Button) root.findViewById(R.id.expand_button);
			// The listener is attached only when the button is first found, so each holder sets it
			// once even when its row is recycled.
			expandButton.setOnClickListener(new ExpandToggleListener(this));
		}
		return expandButton;
	}
	public Button getBuyButton(){
		if(buyButton==null){
			buyButton=(Button) root.findViewById(R.id.buy_button);
		}
		return buyButton;
	}
	public Button getShareButton(){
		if(shareButton==null){
			shareButton=(Button) root.findViewById(R.id.share_button);
		}
		return shareButton;
	}
	public LinearLayout getDetailLayout() {
		if(detailLayout==null){
			detailLayout=(LinearLayout) root.findViewById(R.id.product_detail_layout);
	    }
		return detailLayout;
	}
	public LinearLayout getExtraLayout() {
		if(extraLayout==null){
			extraLayout=(LinearLayout) root.findViewById(R.id.product_extra_layout);
	    }
		return extraLayout;
	}
	
	/**
	 * Goes through the getter so the view is found if it was not cached yet.
	 */
	public void hideExtra(){
		extraLayout=getExtraLayout();
		extraLayout.setVisibility(View.GONE);
	}
	
	public void expandDetails(){		
		detailLayout=getDetailLayout();		
		detailLayout.setVisibility(View.VISIBLE);
		// Called for their caching side effect; the expand button call also wires its toggle
		// listener.
		getExpandButton();
		getShareButton();
		getBuyButton();
	
	}
	public void showShareButton(){
		getShareButton().setVisibility(View.VISIBLE);
	}
	public void hideShareButton(){
		getShareButton().setVisibility(View.GONE);
	}
}
