/*
 * Runs the effect of a tapped button image on a journal page, chosen by the lower-cased action
 * string that CateItem parsed. Search, product and openurl each start a new screen with a HashMap
 * of extras. Hiddenpop fades the item's own image out. Popup finds another item of the same
 * CateContext by uid and fades it through ShowFadeListener. Jump and any unknown action do
 * nothing.
 */
package org.solmeto.gui.journal;

import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.HashMap;

import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.product.ProductDetailAct;
import org.solmeto.gui.search.GridViewAct;
import org.solmeto.gui.search.WebAct;
import org.solmeto.model.Event;

class CateClickAction implements View.OnClickListener {
 
	final CateItem item;
	private final String action;
	private final String value;
	
	CateClickAction( CateItem item, String action, String value ) {
		this.item = item;
		this.action = action;
		this.value = value;
	}
	
	@Override
	public void onClick(View v) {
		if( action.equals("search") ) {
			HashMap bundle = new HashMap();
			bundle.put("data", value);
			AppUtils.log("jc.buttonData:"+value);
			
			bundle.put("from", "journal");
			// from_value is the tapped item's uid, and the event is tagged with the journal title
			// taken from the shared CateContext.
			bundle.put("from_value", item.uid);
			
			SolmeToApi.session.addEvent(new Event("SolmeToSearch", "weekly", item.holder.source.title ));
			AppUtils.startActivity(item.holder.activity, GridViewAct.class, bundle);	
		} else if(action.equals("jump")) {
			//unsupported
		} else if(action.equals("product")) {
			HashMap bundle = new HashMap();
			bundle.put("id", value);
			AppUtils.startActivity(item.holder.activity, ProductDetailAct.class, bundle);	
		} else if(action.equals("hiddenpop")) {
			// Fades the tapped image from opaque to clear over 200 ms; HideFadeListener then sets
			// it GONE.
			ObjectAnimator animator = ObjectAnimator.ofFloat(item.imageView, "alpha", new float[]{1f,0f});
			animator.setDuration(200);
			animator.addListener(new HideFadeListener(this));
			animator.start();
		} else if(action.equals("popup")) { //show another item.
			AppUtils.log("popup:"+value);
			
			// Only the first item whose uid equals value is animated; if none matches, nothing
			// happens.
			for(Object o:item.holder.items) {
				CateItem ci = (CateItem)o;
				AppUtils.log("uid:"+ci.uid);
				if(ci.uid.equals(value)) {
					ObjectAnimator animator = ObjectAnimator.ofFloat(ci.imageView, "alpha", new float[]{1f,0f});
					animator.setDuration(200);
					animator.addListener(new ShowFadeListener(this, ci));
					animator.start();
					break;
				}
			}
		} else if(action.equals("openurl")) {
			String url = value;
			// uID is added as a query parameter: "page" becomes "page?uID=42", and "page?a=1"
			// becomes "page?a=1&uID=42".
			if(url.contains("?"))
				url+="&uID="+SolmeToApi.currentUserId;
			else
				url+="?uID="+SolmeToApi.currentUserId;
			AppUtils.log("openurl:"+url);
			HashMap bundle = new HashMap();
			bundle.put("url", url);
			AppUtils.startActivity(item.holder.activity, WebAct.class, bundle);	
		}
	}

}
