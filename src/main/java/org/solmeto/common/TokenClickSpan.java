/*
 * Clickable span over one token in rich text. A click starts TokenLookupTask on a new thread
 * unless in debug mode. Ingredient, topic and country tokens then log an analytics event outside
 * debug mode and open SearchAct with the token content as word and type 3, 1 or 4 respectively;
 * other token types only get the lookup.
 */
package org.solmeto.common;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import org.solmeto.gui.search.SearchAct;

/**
 * 回复内容点击监听
 */
class TokenClickSpan extends ClickableSpan{
	TextToken token;
	private Context context;
	public String word;
	
	/**
	 * word is the code given to applyRichText and is passed on to the lookup task.
	 */
	public TokenClickSpan(Context context,TextToken token,String word) {
		this.token=token;
		this.context=context;
		this.word=word;
	}

	@Override
	public void onClick(View widget) {
		
		// The lookup writes its result into SolmeToApi static fields in the background, so the
		// search activity may start before it finishes.
		if(!SolmeToApi.debugMode)new Thread(new TokenLookupTask(this)).start();
		
		switch(this.token.type()){
		
		case TextToken.TYPE_INGREDIENT:
			if(!SolmeToApi.debugMode){
				
				MobclickAgent.onEvent(this.context, "", token.content());
				
			}
			
			HashMap<String, Object> map=new HashMap<String, Object>();
			map.put("word", token.content());
			map.put("from", "discuss");
			map.put("original", "1");
			map.put("page", "1");
			map.put("type", "3");
			
			AppUtils.startActivity(this.context,SearchAct.class,map);	
			break;			
		case TextToken.TYPE_TOPIC:
			if(!SolmeToApi.debugMode){
			
				MobclickAgent.onEvent(this.context, "", token.content());
			}
			HashMap<String, Object> map1=new HashMap<String, Object>();
			map1.put("word", token.content());
			map1.put("from", "discuss");
			map1.put("original", "1");
			map1.put("page", "1");
			map1.put("type", "1");
			
			AppUtils.startActivity(this.context,SearchAct.class,map1);		
			
			break;
		
		case TextToken.TYPE_COUNTRY:
			if(!SolmeToApi.debugMode){
			
				MobclickAgent.onEvent(this.context, "", token.content());
						
			}
		
			HashMap<String, Object> map2=new HashMap<String, Object>();
			map2.put("word", token.content());
			map2.put("from", "discuss");
			map2.put("original", "1");
			map2.put("page", "1");
			map2.put("type", "4");
			
			AppUtils.startActivity(this.context,SearchAct.class,map2);		
			
			break;
		
		}
	
		
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		super.updateDrawState(ds);
		// Keeps the paint color but drops the underline ClickableSpan draws by default;
		// RichTextHelper adds a separate color span.
		ds.setUnderlineText(false);
	}		
}
