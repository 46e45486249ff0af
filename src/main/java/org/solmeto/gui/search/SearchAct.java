/*
 * Runs the keyword search screen: a result list with header and footer views, price and type
 * spinners, and two radio buttons. onCreate turns the Intent extras into searchParams, without
 * "from", with page "1" and a default word. It also sets the global search mode, fills the
 * spinners with defaults and starts a KeywordLoader thread behind a loading dialog. Choosing a
 * filter calls onFilterSelected, which rewrites the matching keys, resets the radio buttons and
 * starts a SearchFilterLoader. handleSearchResult fetches a page, rebuilds the type labels and
 * name-to-id maps from the response, and reports the outcome to uiHandler as a Message.
 */
package org.solmeto.gui.search;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Selection;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.MyRadioButton;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.model.Event;
import org.solmeto.model.Product2;

public class SearchAct extends UActivity{
	
	ListView resultList=null;
	EditText keywordInput=null;
	View footerView;
	View headerView;
	
	Navigator navigator=null;
	ArrayList priceOptions=new ArrayList();
	HashMap searchParams=new HashMap();
	LoadingDialog loadingDialog=null;
	boolean isLoadingEnabled=true;
	boolean isBusy=false;
	String keyword;
	InputMethodManager inputManager;
	FilterSpinnerAdapter typeAdapter;
	
	String fromSource;
	
	/**
	 * Labels for the type spinner: index 0 is the all entry, index 1 is the precise-search
	 * default, and the types from the last response follow.
	 */
	ArrayList typeLabels=new ArrayList();
	
	/**
	 * Both maps go from display name to server id, so a chosen spinner label can be turned back
	 * into the id.
	 */
	HashMap brandCodes=new HashMap();
	HashMap typeCodes=new HashMap();
	
	/**
	 * Index 0 is the all entry; indexes 1 to 5 are the resource options that onFilterSelected maps
	 * to fixed price ranges.
	 */
	ArrayList priceLabels=new ArrayList();
	
	TextView headerHint;
	
	public Handler uiHandler=new SearchResultHandler(this);
	
	String lastKeyword="";
	
	MyRadioButton allRadio;
	MyRadioButton orderRadio;
	TextView clearButton;
	TextView searchButton;
	
	ArrayList radioButtons;
	
	Spinner priceSpinner;
	Spinner typeSpinner;
	
	/**
	 * Drops both ingredient filters, so a following search runs without them.
	 */
	void clearIngresFilters(){
		searchParams.remove("WithIngres");
		searchParams.remove("WithoutIngres");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.search_statis_view);
		navigator=(Navigator)findViewById(R.id.navigator);
		keywordInput=(EditText)findViewById(R.id.search_keywords);
		resultList=(ListView)findViewById(R.id.search_result_list);
		allRadio=(MyRadioButton)findViewById(R.id.all_button);
		orderRadio=(MyRadioButton)findViewById(R.id.order_button);
		clearButton=(TextView)findViewById(R.id.clear_button);
		
		// orderRadio starts out selected, the same state that resetRadioButtons restores.
		allRadio.setValue("",null);
		orderRadio.setValue("order@@", null);
		
		orderRadio.setSelected(true);
		
		HashMap activeSettings=new HashMap();	
		activeSettings.put(true, "");
		activeSettings.put(false, "");
		
		radioButtons=new ArrayList();
		radioButtons.add(allRadio);
		radioButtons.add(orderRadio);
		
		RadioClickListener rListener=new RadioClickListener(this);
		
		allRadio.setOnClickListener(rListener);
		orderRadio.setOnClickListener(rListener);
		
		
		clearButton.setOnClickListener(new ResetClickListener(this));
		
		LayoutInflater inflater=(LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		searchButton=(TextView)findViewById(R.id.search_button);
		searchButton.setOnClickListener(new SearchClickListener(this));
		
		// The price resource is split on @@ into the options that follow the all entry, so their
		// order must match the ranges in onFilterSelected.
		priceLabels=new ArrayList(); 
		priceLabels.add(getResources().getString(R.string.all));
		
		String priceStr=getString(R.string.price_options);
		for(String str:priceStr.split("@@")){
			priceLabels.add(str);
		}
		
		footerView=inflater.inflate(R.layout.search_statis_footer, null);
		headerView=inflater.inflate(R.layout.search_statis_header, null);
		headerHint=(TextView)headerView.findViewById(R.id.search_hint);
		
		inputManager=(InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		
		// Header and footer are added before any adapter is set, which older platform versions
		// require for ListView.
		resultList.addFooterView(footerView);
		resultList.addHeaderView(headerView);
		
		priceSpinner=(Spinner)findViewById(R.id.price_spinner);
		typeSpinner=(Spinner)findViewById(R.id.type_spinner);
		
		resultList.setOnItemClickListener(new ResultItemListener(this));
		resultList.setOnScrollListener(new ResultScrollListener(this));		
		keyword=getIntent().getStringExtra("word");
		keywordInput.setText(keyword);
		
		AppUtils.log("keywords----->"+keyword);
		
		// Without a word extra, the brand name fills the input box instead; searchParams below
		// still gets a default word.
		if(keyword==null){
			String brandName=getIntent().getStringExtra("brandName");
			keywordInput.setText(brandName);
		}
		
		CharSequence charSequence=keywordInput.getText();
		// Moves the cursor to the end of the prefilled text, so typing continues after it.
		if(charSequence instanceof Spannable){
			Spannable spanText=(Spannable)charSequence;
			Selection.setSelection(spanText, charSequence.length());
		}
		
		keywordInput.setOnKeyListener(new SearchKeyListener(this));
		navigator.getLeftButton().setOnClickListener(new SearchBackListener(this));
		
		
		//init searchParams
		Bundle bundle=getIntent().getExtras();
		
		fromSource=bundle.getString("from");
		
		AppUtils.log("from:"+fromSource);
		// Removed before copying, so "from" is not sent as a search parameter.
		bundle.remove("from");
		
		if(fromSource.equals("") || fromSource.equals("journal") || fromSource.equals("cate")){
			SolmeToApi.searchMode="advanced";
		}else{
			SolmeToApi.searchMode="standard";
		}
		
		
		Set keys=bundle.keySet();
		for(Object key:keys){
			searchParams.put(key, bundle.getString((String)key));
		}
		
		// Every new screen starts from the first page, overriding any page extra.
		searchParams.put("page", "1");
		
		// word is defaulted so that the key is always present in searchParams.
		if(!searchParams.containsKey("word")){
			searchParams.put("word", "");
		}
		
		
		priceSpinner.setTag("price");
		priceSpinner.setAdapter(new FilterSpinnerAdapter(this,priceLabels,priceSpinner.getTag().toString()));
		// The initial selection is set before the selection listeners are attached further down.
		priceSpinner.setSelection(0,false);
		
		typeLabels.add(0,getResources().getString(R.string.all));
		HashMap defaultTypes=new HashMap();
		defaultTypes.put(getResources().getString(R.string.precise_search_default), "0");
		
		// Only the precise-search label goes in at index 1; handleSearchResult later rebuilds the
		// list in the same order.
		typeLabels.addAll(1,defaultTypes.keySet());
		
		typeSpinner.setTag("type");
		typeAdapter=new FilterSpinnerAdapter(this,typeLabels,typeSpinner.getTag().toString());
		typeSpinner.setAdapter(typeAdapter);
		typeSpinner.setSelection(0,false);
		
		PriceSelectListener pListener=new PriceSelectListener(this);
		TypeSelectListener tListener=new TypeSelectListener(this);
		
		typeSpinner.setOnItemSelectedListener(tListener);
		priceSpinner.setOnItemSelectedListener(pListener);
		
		loadingDialog=LoadingDialog.showLoading(this,getResources().getString(R.string.loading_title), getResources().getString(R.string.loading_content));
		Thread kThread=new Thread(new KeywordLoader(this));
		kThread.start();
		
		// No analytics event is sent in debug mode or when the source is "discuss", and only type
		// values 1 to 4 send one.
		if(!SolmeToApi.debugMode && !fromSource.equals("discuss")){
			
			if("1".equals(searchParams.get("type"))){
				MobclickAgent.onEvent(this, "",searchParams);
			}else if("2".equals(searchParams.get("type"))){
				MobclickAgent.onEvent(this, "",searchParams);
			}else if("3".equals(searchParams.get("type"))){
				MobclickAgent.onEvent(this, "",searchParams);
			}else if("4".equals(searchParams.get("type"))){
				MobclickAgent.onEvent(this, "",searchParams);
			}
		}
	}
	
	/**
	 * Applies a spinner choice and reruns the search behind a loading dialog; type is the
	 * spinner's tag, "price" or "type".
	 */
	public void onFilterSelected(String selected,String type){
		loadingDialog=LoadingDialog.showLoading(this,getResources().getString(R.string.loading_title), getResources().getString(R.string.loading_content));
		
		
		AppUtils.log("item:"+selected+"  type:"+type);
		if(type.equals("price")){
			//remove before set price range
			searchParams.remove("priceLow");
			searchParams.remove("priceHigh");
			// Labels are matched against priceLabels by position, so the label at index 2 sets 100
			// to 300. The all entry at index 0 matches none of them and leaves the range unset.
			if(selected!=null && !selected.equals("")){
				if(selected.equals(priceLabels.get(1))){
					searchParams.put("priceLow","0" );
					searchParams.put("priceHigh", "100");
				}else if(selected.equals(priceLabels.get(2))){
					searchParams.put("priceLow", "100");
					searchParams.put("priceHigh", "300");
				}else if(selected.equals(priceLabels.get(3))){
					searchParams.put("priceLow", "300");
					searchParams.put("priceHigh", "500");
				}else if(selected.equals(priceLabels.get(4))){
					searchParams.put("priceLow", "500");
					searchParams.put("priceHigh", "800");
				}else if(selected.equals(priceLabels.get(5))){
					searchParams.put("priceLow", "800");
					searchParams.put("priceHigh", "1000");
				}else if(selected.equals(">1000")){
					searchParams.put("priceLow", "1000");
					searchParams.put("priceHigh", "");
				}
			}
		}else if(type.equals("type")){
			searchParams.remove("");
			if(selected!=null && !selected.equals("")){
				String id=(String)typeCodes.get(selected);
				searchParams.put("", id);
			}
		}
		
		// Any filter change puts the radio buttons back to the default order selection and
		// unselects the clear button.
		this.resetRadioButtons();
		
		Thread thread=new Thread(new SearchFilterLoader(this));
		thread.start();
	}
	
	
	@Override
	protected void onPause(){
		SolmeToApi.session.addEvent(new Event("SolmeToPage","end", "search")); 
		super.onPause();
	}
	
	@Override
	protected void onResume(){
		SolmeToApi.session.addEvent(new Event("SolmeToPage","begin", "search")); 
		super.onResume();
	}
	
	void resetRadioButtons(){
		allRadio.setSelected(false);
		orderRadio.setSelected(true);
		clearButton.setSelected(false);
	}
	
	
	/**
	 * Fetches results for params and posts one Message. what is 1 with a text for an error or a
	 * missing product array. Otherwise what is 0 with the Product2 list, and arg1 is 1 for an
	 * empty first page, 2 for a first page with items (arg2 1 if there are under 10), 3 for an
	 * empty later page, or 4 for a later page with items.
	 */
	public void handleSearchResult(HashMap params){
		AppUtils.log(params);
		
		ArrayList products=new ArrayList();
		
		AppUtils.log("type:"+ params.get("type"));
		
		JSONObject resultObject=SolmeToApi.searchProducts(params);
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
				
				// Type labels and brand codes are rebuilt from each response that has a product
				// array, so the type labels offered come from the latest search.
				typeLabels.clear();
				brandCodes.clear();
				
				//default is all
				typeLabels.add(getResources().getString(R.string.all));
				
				typeLabels.add(getResources().getString(R.string.precise_search_default));
				
				// type and brand are objects keyed by id with the display name as value. They are
				// stored reversed, name to id, so a label can be looked up.
				JSONObject typesObject=resultObject.optJSONObject("type");		
				JSONArray typeArray=typesObject.names();
				if(typeArray!=null){
					for(int i=0;i<typeArray.length();i++){
						String id=typeArray.optString(i);
						String name=typesObject.optString(id);
						typeCodes.put(name, id);
						typeLabels.add(name);
					}
				}
				
				JSONObject brandsObject=resultObject.optJSONObject("brand");
				JSONArray brandArray=brandsObject.names();
				if(brandArray!=null){
					for(int i=0;i<brandArray.length();i++){
						String id=brandArray.optString(i);
						String name=brandsObject.optString(id);
						brandCodes.put(name, id);
					}
				}
				
				
				AppUtils.log(params);
				
				// A missing page parameter counts as a first page, the same as "1".
				String page=(String)params.get("page");
				message.obj=products;
				message.what=0;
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
						if(products.size()<10){
							message.arg2=1;
						}
						message.arg1=2;		//normal reload
						uiHandler.sendMessage(message);
					}
				}
				
			}else{
				// A response with neither an error nor a product array is shown as a network
				// exception.
				message.what=1;
				message.obj=AppUtils.getString(this, R.string.network_exception);
				this.uiHandler.sendMessage(message);
				return;
			}
		}

	}
	
}
