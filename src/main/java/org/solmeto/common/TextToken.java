/*
 * A matched span of text with start and end offsets. type classifies it by its first character: {
 * for ingredient, # for topic, [ for country, and TYPE_ALL otherwise. content strips the first and
 * last characters for those three types, e.g. #abc# gives abc.
 */
package org.solmeto.common;

public class TextToken{
	public int start,end;
	private String text;
	private int length;
	
	public static final int TYPE_ALL=-1;
	public static final int TYPE_INGREDIENT=1;
	public static final int TYPE_TOPIC=2;
	public static final int TYPE_COUNTRY=3;
	public static final int TYPE_AD=4;
	
	public TextToken(int start,int end,String text,int length){
		this.start=start;
		this.end=end;
		this.text=text;
		this.length=length;
	}
	
	public String getText() {
		return text;
	}
	public String content(){
		switch(this.type()){
		case TYPE_TOPIC:
			// Needs at least two characters, or substring throws.
			return text.substring(1, text.length()-1);
			
		case TYPE_INGREDIENT:
			return text.substring(1, text.length()-1);
		case TYPE_COUNTRY :
			return text.substring(1, text.length()-1);
		}
		
		return text;
	}
	public int type(){
		return this.text.startsWith("{")?TYPE_INGREDIENT:(this.text.startsWith("#")?TYPE_TOPIC:(this.text.startsWith("[")?TYPE_COUNTRY:TYPE_ALL));
	}
	
}
