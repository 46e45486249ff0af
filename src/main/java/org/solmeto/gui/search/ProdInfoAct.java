/*
 * Shows one product's details: name, brand, price, index bars, action buttons and a horizontal
 * strip of similar products. onCreate shows the loading dialog, binds the views and click
 * listeners, and then builds a Message (what 3). That Message names the product by id or, when
 * there is no id extra, by bar code, and it is handed to a DetailLoader thread. Page begin and end
 * events go into the session on resume and pause. dispatchTouchEvent lets the recommendation strip
 * take touches on it without the rest of the page reacting to them.
 */
package org.solmeto.gui.search;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.HorizontalListView;
import org.solmeto.common.ImageListAdapter;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.gui.product.IndexBar;
import org.solmeto.model.Event;
import org.solmeto.model.Product2;

public class ProdInfoAct extends UActivity{
	Product2 product=null;
	Navigator navigator=null;
	/**
	 * Backs the recommendation strip; this same list object is given to its ImageListAdapter in
	 * onCreate.
	 */
	ArrayList similarProducts=new ArrayList();
	LoadingDialog loadingDialog=null;
	
	TextView nameView;	
	TextView brandView;
	TextView priceView;	
	TextView descView;
	HorizontalListView recommendList;	
	ImageView photoView;
	public FinalBitmap database;
	
	IndexBar ingredientBar;
	IndexBar usageBar;
	IndexBar priceBar;
	IndexBar brandBar;
	IndexBar typeBar;	
	IndexBar volumeBar;
	IndexBar ratingBar;
	
	ImageView thumbView;
	ImageView logoView;
	
	LinearLayout dataSourceLayout;
	
	Button wishButton;
	Button compareButton;
	Button priceAlertButton;
	Button buyButton;
	
	boolean hasSource=false;
	
	int widthPx;
	int heightPx;
	
	Button addButton;
	Button shareButton;
	
	boolean isRefreshing=false;
	boolean isExpanded=false;
	
	LinearLayout reviewLayout;
	LinearLayout detailLayout;
	
	String pageType;
	String fromSource;
	String fromValue;
	
	
	android.os.Handler uiHandler=new DetailHandler(this);

	@Override
	protected void onPause() {
		SolmeToApi.session.addEvent(new Event("SolmeToPage","end", "product")); 
		super.onPause();
	}

	@Override
	protected void onResume(){
		SolmeToApi.session.addEvent(new Event("SolmeToPage","begin", "product")); 
		super.onResume();
	}
	
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev){
		float x=ev.getX();
		float y=ev.getY();
		
		// touches on the recommendation strip go to it and are cancelled for the rest of the page
		int[] pos=new int[2];
		// The strict comparisons exclude the strip's edges. For example, a strip at (0,500) sized
		// 720x200 takes a touch at (100,600) but not one at (100,700).
		recommendList.getLocationOnScreen(pos);
		// While the strip is scrolling, it takes every touch, even outside its bounds, so a drag
		// that leaves it keeps going to it.
		if(recommendList.isScrolling() ||
				(pos[0]+recommendList.getWidth()>x && pos[1]+recommendList.getHeight()>y
				&& pos[0]<x && pos[1]<y)){
			recommendList.dispatchTouchEvent(ev);
			// The page still gets the event, but as ACTION_CANCEL, so views under the strip drop
			// any gesture in progress instead of acting on it.
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Shown first, before the layout is set and before the detail fetch starts at the end of
		// this method.
		loadingDialog=LoadingDialog.showLoading(this,getResources().getString(R.string.loading_title), getResources().getString(R.string.loading_content));

		// requestWindowFeature must run before setContentView, or the platform throws.
		this.requestWindowFeature((Window.FEATURE_NO_TITLE));
		setContentView(R.layout.product_detail_view);
		database = FinalBitmap.create(getApplicationContext());
		
		nameView=(TextView)findViewById(R.id.item_name);
		
		thumbView=(ImageView)findViewById(R.id.prod_thumb);
		brandView=(TextView)findViewById(R.id.item_brand_name);
		priceView=(TextView)findViewById(R.id.item_price);
		descView=(TextView)findViewById(R.id.item_desc);
		
		ingredientBar=(IndexBar)findViewById(R.id.bar_ingredient);
		priceBar=(IndexBar)findViewById(R.id.bar_price);
		usageBar=(IndexBar)findViewById(R.id.bar_usage);
		brandBar=(IndexBar)findViewById(R.id.bar_brand);
		volumeBar=(IndexBar)findViewById(R.id.bar_volume);
		typeBar=(IndexBar)findViewById(R.id.bar_type);	
		photoView=(ImageView)findViewById(R.id.prod_photo);
		logoView=(ImageView)findViewById(R.id.logo_img_view);
		dataSourceLayout=(LinearLayout)findViewById(R.id.data_source_layout);
		wishButton=(Button)this.findViewById(R.id.wish_button);
		compareButton=(Button)this.findViewById(R.id.compare_button);
		buyButton=(Button)this.findViewById(R.id.buy_button);
		priceAlertButton=(Button)this.findViewById(R.id.alert_button);
		
		reviewLayout=(LinearLayout)this.findViewById(R.id.review_layout);
		detailLayout=(LinearLayout)this.findViewById(R.id.detail_layout);
		ratingBar=(IndexBar)this.findViewById(R.id.bar_rating);
		
		// The data-source section is visible by default when the preference has never been saved.
		SharedPreferences settings=getSharedPreferences("skiblab_setting",MODE_PRIVATE);
		boolean showDataSource=settings.getBoolean("showDataSource", true);
		
		if(showDataSource){
			dataSourceLayout.setVisibility(View.VISIBLE);
		}else{
			dataSourceLayout.setVisibility(View.GONE);
		}
		
		wishButton.setOnClickListener(new WishClickListener(this));
		priceAlertButton.setOnClickListener(new PriceClickListener(this));
		buyButton.setOnClickListener(new BuyClickListener(this));
		// Of these listeners, only the compare listener is given the preferences object.
		compareButton.setOnClickListener(new CompareClickListener(this,settings));
		
		addButton=(Button)findViewById(R.id.add_button);
		shareButton=(Button)findViewById(R.id.share_button);
		
		shareButton.setOnClickListener(new ShareClickListener(this));
		addButton.setOnClickListener(new AddClickListener(this));
		
		navigator=(Navigator)this.findViewById(2131296921);
		recommendList=(HorizontalListView)findViewById(R.id.recomm_list);
		navigator.getLeftButton().setOnClickListener(new DetailBackListener(this));
		navigator.getRightButton().setOnClickListener(new DetailNextListener(this));
		ImageListAdapter listAdapter=new ImageListAdapter(this,similarProducts,recommendList);
		recommendList.setAdapter(listAdapter);
		recommendList.setOnItemClickListener(new RecommendItemListener(this));
		
		Intent intent=getIntent();
		// The product id is read first; when it is absent, the BarCode extra identifies the
		// product instead.
		String productId=intent.getStringExtra("");
		fromSource=intent.getStringExtra("from");
		fromValue=intent.getStringExtra("from_value");
		pageType=intent.getStringExtra("page");
		
		AppUtils.log((Object)(""+productId));
		
		String barCode="";
		if(productId==null){
			barCode=intent.getStringExtra("BarCode");
		}
		
		Message message;
		message=new Message();
		// what 3 tags the detail request. arg1 0 means obj is a product id, and arg1 1 means obj
		// is a bar code.
		message.what=3;
		if(productId==null){
			message.arg1=1;
			message.obj=barCode;
		}else{
			message.arg1=0;
			message.obj=productId;
		}
		
		// product is still null at this point in onCreate, so the loader thread starts every time
		// this activity is created.
		if(product==null){
			Thread t=new Thread(new DetailLoader(this,message));
			t.start();
		}
		
		if(!SolmeToApi.debugMode){
			MobclickAgent.onEvent(this,"");
		}
	}

}
