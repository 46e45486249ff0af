/*
 * Background task that sends the clicked token's text and the span's word to
 * SolmeToApi.addStatLink, stores the result in statLinkResult and resets statLinkIndex to -1.
 */
package org.solmeto.common;

/**
 * 讨论插入链接
 */
class TokenLookupTask implements Runnable{
	final TokenClickSpan span;
	
	TokenLookupTask(TokenClickSpan span){
		this.span=span;
	}

	@Override
	public void run() {
		SolmeToApi.statLinkResult=SolmeToApi.addStatLink(span.token.getText(), span.word);
		SolmeToApi.statLinkIndex=-1;
	}		
}
