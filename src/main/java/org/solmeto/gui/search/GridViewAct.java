/*
 * Shows a grid of search results and fetches them through SolmeToApi. onCreate copies the
 * launching Intent's extras, minus "from", into searchParams and sets the global search mode. It
 * then either opens the filter screen first or starts a reload task at once. The filter screen's
 * answer in onActivityResult rewrites the brand, type and price keys and starts a load task. The
 * fetch methods report only by posting Messages to uiHandler, whose what, arg1 and arg2 codes tell
 * the handler which outcome occurred. searchParams, pageNumber and highlightWord are fields these
 * methods share.
 */
package org.solmeto.gui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.IngreListAdapter;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.Product2;

public class GridViewAct extends UActivity{
	
	GridView gridView=null;
	Navigator navigator=null;
	TextView headerText;
	/**
	 * Set to 0 by loadProducts when a page comes back with fewer than 10 items.
	 */
	int pageNumber=1;
	ArrayList products=new ArrayList();
	HashMap searchParams=new HashMap();
	LoadingDialog loadingDialog=null;
	boolean canLoadMore=true;
	boolean isLoading=false;
	IngreListAdapter gridAdapter;
	String highlightWord="";
	int pageCounter=1;
	
	InputMethodManager inputMethodManager;
	
	String fromPage;
	
	String problem;
	String fromValue;
	
	String jsonData;
	
	/**
	 * Receives every result Message sent by the fetch methods in this class.
	 */
	public Handler uiHandler= new ResultHandler(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.search_result_view);
		navigator=(Navigator)findViewById(R.id.navigator);
		gridView=(GridView)findViewById(R.id.grid_view);
		headerText=(TextView)findViewById(R.id.header_text);
		HashMap activeSettings=new HashMap();	
		activeSettings.put(true, "");
		activeSettings.put(false, "");
		
		inputMethodManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		
		navigator.getLeftButton().setOnClickListener(new GridBackClickListener(this));
		navigator.getRightButton().setOnClickListener(new NextPageClickListener(this));
		gridView.setOnItemClickListener(new GridItemClickListener(this));
	
		// The extras drive everything below: "from" picks the mode, "data" may hide a navigator
		// button, and all remaining string extras become search parameters.
		Bundle bundle=getIntent().getExtras();
		fromPage=bundle.getString("from");
		
		problem=bundle.getString("problem");
		
		fromValue=bundle.getString("from_value");
		
		jsonData=bundle.getString("data");
		
		// The data extra is parsed only when it is present and not the literal text null. A
		// "static" method hides the right navigator button, and malformed JSON is only logged, so
		// the screen still opens.
		if(jsonData!=null && !jsonData.isEmpty()
				&& !jsonData.equalsIgnoreCase("null")){
			JSONObject jobject;
			try {
				jobject = new JSONObject(jsonData);
				String method=jobject.optString("method");
				if(method.equals("static")){
					navigator.getRightButton().setVisibility(View.INVISIBLE);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		
		AppUtils.log("from:"+fromPage);
		// Removed before the extras are copied, so "from" is never sent as a search parameter.
		bundle.remove("from");
		
		// SolmeToApi.searchMode is a static field, so this choice is seen by every later reader of
		// it, not just this screen.
		if(fromPage.equals("") || fromPage.equals("journal") || fromPage.equals("cate")){
			SolmeToApi.searchMode="advanced";
		}else{
			SolmeToApi.searchMode="standard";
		}
		
		// Bundle.getString returns null for a key holding a non-String value, so such extras are
		// stored here with null values.
		Set keys=bundle.keySet();
		for(Object key:keys){
			searchParams.put(key, bundle.getString((String)key));
		}
		
		if(fromPage.equals("test")){
			navigator.getRightButton().setVisibility(View.GONE);
		}
		
		// When NeedPara is "1", nothing loads yet; the first fetch waits for the filter screen's
		// result under request code 1030.
		if("1".equals(searchParams.get("NeedPara"))){
			startActivityForResult(new Intent(this, SearchFilterAct.class), 1030);
		}else{
		loadingDialog=LoadingDialog.showLoading(this,getResources().getString(R.string.loading_title), getResources().getString(R.string.loading_content));
		new Thread(new ReloadTask(this)).start();
		}
		
		if(!SolmeToApi.debugMode){
			MobclickAgent.onEvent(this,"");
		}
	}
	
	@Override
	protected void onPause(){
		SolmeToApi.session.addEvent(new Event("SolmeToPage","end", "search")); 
		products.clear();
		super.onPause();
	}
	
	@Override
	protected void onResume(){
		SolmeToApi.session.addEvent(new Event("SolmeToPage","begin", "search")); 
		super.onResume();
		
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
		// Only resultCode 1 triggers a new load; any other result leaves the current parameters
		// and grid as they were.
		if(requestCode==1030){//param filter request
			if(resultCode==1){
				String brand=data.getStringExtra("brand");
				String type=data.getStringExtra("type");
				String price=data.getStringExtra("price");
				
				loadingDialog=LoadingDialog.showLoading(this,getResources().getString(R.string.loading_title), getResources().getString(R.string.loading_content));
				
				// Each key is removed first, so a filter the user cleared (a null extra) does not
				// linger from the previous search.
				searchParams.remove("Brands");
				if(brand!=null){
					searchParams.put("Brands", brand);
				}
				
				searchParams.remove("Type");
				if(type!=null){
					searchParams.put("Type", type);
				}
				
				searchParams.remove("PriceLow");
				searchParams.remove("PriceHigh");
				// price is read as low~high, so "100~300" gives PriceLow 100 and PriceHigh 300;
				// both sides of the tilde must be present.
				if(price!=null && !price.isEmpty()){
					String priceLow=price.split("~")[0];
					String priceHigh=price.split("~")[1];
					searchParams.put("PriceLow",priceLow );
					searchParams.put("PriceHigh",priceHigh );	
				}
				
				// After filtering, LoadTask runs rather than the ReloadTask used in onCreate.
				new Thread(new LoadTask(this)).start();
			}
		}
	}
	
	public void showCategories(String searchWord){
		System.out.println(""+searchWord);
		// Only the first group list of the result is posted, tagged with arg1 6.
		ArrayList[] result=SolmeToApi.getSearchResultGroups(searchWord);
		Message message=new Message();
		message.obj=result[0];
		message.arg1=6;
		uiHandler.sendMessage(message);
	}
	
	public void showBrands(String searchWord){
		System.out.println("");
		// Tagged with arg1 7, so hint content can be told apart from category groups (6) and
		// product pages (5).
		ArrayList contents=SolmeToApi.getSearchHintContent(searchWord);
		Message message=new Message();
		message.obj=contents;
		message.arg1=7;
		uiHandler.sendMessage(message);
	}
	
	
	/**
	 * load more data to pager
	 */
	public void loadProducts(String type,int currentPage){
		ArrayList result=SolmeToApi.getProductPage(type, currentPage);
		// A full page is taken as 10 items, so a short page, for example 7 items, zeroes
		// pageNumber to mark the end.
		if(result.size()<10){		//no more data to load next pager
			pageNumber=0;
		}
		Message message=new Message();
		message.obj=result;
		message.arg1=5;
		// arg2 carries the page number that was requested.
		message.arg2=currentPage;
		uiHandler.sendMessage(message);
	}
	
	
	/**
	 * Fetches one page for params and posts a single Message. what is 1 with a text for an error
	 * or a missing product array. Otherwise what is 0 with the Product2 list, and arg1 is 1 for an
	 * empty first page, 2 for a first page with items, 3 for an empty later page, or 4 for a later
	 * page with items.
	 */
	public void handleSearchResult(HashMap params){
		ArrayList products=new ArrayList();
		JSONObject resultObject=SolmeToApi.getSearchProducts(params);
		Message message=new Message();
		if(resultObject.has("error")){
			String errorInfo=resultObject.optString("error");
			message.what=1;
			message.obj=errorInfo;
			uiHandler.sendMessage(message);
		}else{
			JSONArray productArray=resultObject.optJSONArray("product");	
			if(productArray!=null){
				for(int i=0;i<productArray.length();i++){
					JSONObject productObject=productArray.optJSONObject(i);
					Product2 product2=new Product2(productObject);
					products.add(product2);
				}
				
				AppUtils.log(params);
				
				String page=(String)params.get("page");
				message.obj=products;
				message.what=0;
				// A missing page parameter counts as a first page, the same as "1".
				if(page!=null && !page.equals("1")){	//load more
					if(products.size()==0){
						message.arg1=3;		//no more data can load
						uiHandler.sendMessage(message);
					}else{
						message.arg1=4;		//normal load more
						uiHandler.sendMessage(message);
					}
				}else{	//reload
					if(products.size()==0){
						message.arg1=1;
						uiHandler.sendMessage(message);
					}else{
						// Fetched only for a non-empty first page, so highlightWord keeps its
						// previous value during load-more and on empty results.
						highlightWord=SolmeToApi.getHighlightWord((String)params.get("word"));
						if(highlightWord!=null){
							highlightWord=highlightWord.replaceAll("", "\n");
						}
						// arg2 1 flags a first page shorter than 10 items, the same end-of-data
						// test that loadProducts uses.
						if(products.size()<10){
							message.arg2=1;
						}
						message.arg1=2;		//normal reload
						uiHandler.sendMessage(message);
					}
				}
				
			}else{
				// A response with neither an error nor a product array is reported to the user as
				// a network exception.
				message.what=1;
				message.obj=AppUtils.getString(this, R.string.network_exception);
				this.uiHandler.sendMessage(message);
				return;
			}
		}
	}
}
