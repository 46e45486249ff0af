/*
 * Adapter that renders Product2 items into home_simple_product rows, reusing recycled rows through
 * a ProductViewHolder stored as the view tag. In compact mode each row shows the detail layout,
 * hides the extra layout and links its buy button to the product url; otherwise the type view
 * shows the heat field. Every row then fills the ingredient tag, hides or shows the ingredient
 * layout and badge, loads a small photo through FinalBitmap, and sets name, brand and the type and
 * effect line.
 */
package org.solmeto.common;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.gui.product.IngreTag;
import org.solmeto.model.Product2;

/**
 * 产品列表主类 
 */
public class ProductListAdapter extends ArrayAdapter{
	boolean compact=false;
	public List items;
	public String category;
	public FinalBitmap imageLoader;
	public ProductListAdapter(Activity context, List objects,boolean compact,String category) {
		super(context, 0,objects);
		this.items=objects;
		this.category=category;
		this.compact=compact;
		// One FinalBitmap loader per adapter, built on the application context rather than the
		// activity.
		imageLoader=FinalBitmap.create(context.getApplicationContext());
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// getContext is the Activity passed to the constructor, used here for its layout inflater.
		final Activity activity=(Activity) getContext();
		final Product2 product=(Product2) getItem(position);
		ProductViewHolder holder;
		View view;
		if(convertView==null){
			LayoutInflater inflater = activity.getLayoutInflater();
			view = inflater.inflate(R.layout.home_simple_product, null);
			holder=new ProductViewHolder(view);
			view.setTag(holder);
		}
		else {
			view = convertView;
			holder=(ProductViewHolder) convertView.getTag();
		}
		
		// compact is fixed per adapter, so every row of one adapter takes the same branch.
		if(compact){
			holder.expandDetails();
			holder.hideExtra();
			holder.getBuyButton().setOnClickListener(new OpenUrlListener(this,product));
		}
		else{
			holder.getTypeView().setText(product.get("heat"));	
		}	
		
		IngreTag tag=holder.getTag();		

		// Without a main ingredient the tag keeps the value a recycled row last had, but the
		// layout is hidden below in that case.
		if(product.mainIngredient!=null){
			tag.setValue(product.mainIngredient);
		}
		LinearLayout layout=holder.getLayout();
		layout.setOnClickListener(new TagClickListener2(this, tag));
		
		// An ingredient with an empty id counts as missing; visibility is set in both branches
		// because recycled rows may carry the hidden state.
		if(product.mainIngredient==null || product.mainIngredient.get("id").isEmpty()){
			layout.setVisibility(View.GONE);
			holder.getBadgeView().setVisibility(View.GONE);
		}
		else{
			layout.setVisibility(View.VISIBLE);
			holder.getBadgeView().setVisibility(View.VISIBLE);
		}
		
		// Requests the small variant by inserting _small before a trailing .jpg, e.g. a/b.jpg
		// becomes a/b_small.jpg; other extensions stay unchanged. picPath must be non-null.
		final String url=product.get("picPath").replaceAll("\\.jpg$", "_small.jpg");
		ImageView iconView=holder.getPhotoView();
		iconView.setTag(url);
		imageLoader.display(iconView, url);
		holder.getNameView().setText(product.get("name"));
		holder.getBrandView().setText(product.get("brand"));
		TextView effectView=holder.getEffectView();
		String effect=product.get("effect");
		// A null effect becomes empty so the isEmpty check below does not throw.
		if(effect==null){
			effect="";
		}
		
	    String type="";
	    type+=product.get("type");
	    if(!effect.isEmpty()){
	    	effectView.setText(type+""+product.get("effect").replaceAll("@@", ""));	    	
	    }
	    else{
	    	effectView.setText(type);	    	
	    }	
		
		return view;
	}

}
