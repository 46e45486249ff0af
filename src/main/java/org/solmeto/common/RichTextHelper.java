/*
 * Finds tokens in text and styles them in a TextView. parseTokens walks regex matches into
 * TextToken ranges, and applyRichText colors each non-ad token. When link is set it also makes
 * each token a TokenClickSpan carrying code and enables link movement so the spans receive clicks.
 */
package org.solmeto.common;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.solmeto.R;

public class RichTextHelper {
	public static void applyRichText(final Context context,TextView view,String text,boolean link,String code){
		List<TextToken> tokens=parseTokens(text);
		// Spans are set on the same full text that parseTokens scanned, so token offsets index it
		// directly.
		SpannableString spanned=new SpannableString(text);
		
		for(TextToken token:tokens){
			if(token.type()==TextToken.TYPE_AD)continue;
			if(link)spanned.setSpan(new TokenClickSpan(context, token,code), token.start, token.end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanned.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.rich_text)), token.start, token.end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		view.setText(spanned);
		if(link)view.setMovementMethod(LinkMovementMethod.getInstance());
	}
	
	public static List<TextToken> parseTokens(String text){
		Pattern nameFinder=Pattern.compile("");
        Matcher finder=nameFinder.matcher(text);  
        boolean found=finder.find();
        
        List<TextToken> tokens=new ArrayList<TextToken>();
        int last=0,skip=0;
        
        // The loop stops when find fails or a match is zero-length, which keeps an empty match
        // from looping forever.
        while(found && finder.end()>finder.start()){
        	int start= finder.start(),end= finder.end();
        	String sub=finder.group();
        	
        	// every second match of this kind is skipped
        	if(sub.startsWith("")){
        		skip++;
        		if(skip%2==0){
        			// For a skipped match the search restarts from last, one past the start of the
        			// match found after the previous recorded token, instead of moving past this
        			// match.
        			found=finder.find(last);
        			continue;
        		}
        	}
        	
        	tokens.add(new TextToken(start, end, sub,text.length()));
        	// Searching from end-1 lets the next match reuse this token's last character, so
        	// adjacent tokens sharing a delimiter are both found.
        	found=finder.find(finder.end()-1);
        	// When that search fails, finder.start throws IllegalStateException; it is caught,
        	// last keeps its old value, and the loop exits because found is false.
        	try{last= finder.start()+1;   	}catch(Exception ex){}        	
        }

		return tokens;
	}
}
