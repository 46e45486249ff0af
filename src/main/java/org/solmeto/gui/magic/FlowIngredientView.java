/*
 * One ingredient label on a ring drawn in perspective. update advances the label's angle and
 * projects its point on a circle of the given radius to screen coordinates. It then shrinks the
 * label by depth and refreshes the touch rectangle and text size that IngredientFlow reads for
 * hit-testing and layout.
 */
package org.solmeto.gui.magic;

import android.content.Context;
import android.graphics.RectF;
import android.widget.TextView;

import java.util.Comparator;

import org.solmeto.model.Ingredient;

class FlowIngredientView extends TextView {
	public double radius;
	public double width;
	public double height;
	public double left;
	public double top;
	public double depth;
	public double scale;
	double rawX;
	double baseY;
	double angularStep; //转动角速度，带有正负方向
	double depthOffset; //障碍副倍率的距离补偿
	Ingredient ingredient;
	public double jitterY = 0;
	public double baseWidth = 0;
	public double baseHeight = 0;
	public double angle = 0;
	public RectF bounds; //触点响应区
	public boolean selected = false;
	IngredientFlow flow;
	float baseTextSize;
	double scaledTextSize;
	
	public FlowIngredientView(Context context){
		super(context);
	}
	
	static Comparator comparator = new OrderComparator();
	
	//对当前显示参数进行更新
	public void update() {
		// An angle outside 0..2π is only wrapped on this frame, not advanced; the next call moves
		// it.
		if (angle > Math.PI*2){
			angle = 0.0;
		}else if (angle < 0) {
			angle = 2*Math.PI;
		} else{
			angle += angularStep + IngredientFlow.angularVelocity;
		}
		rawX = radius*(Math.sin(angle + IngredientFlow.startAngle) + 1) - baseWidth/2;
		depthOffset = radius * (1 - Math.cos(angle + IngredientFlow.startAngle));
		baseY = IngredientFlow.baseY + jitterY - baseHeight/2;
		// Scale grows as depthOffset grows. For example, with radius 400, span 300 and spacing
		// 100, depthOffset 0 gives 300/(300+100+800)=0.25 and depthOffset 800 gives 300/400=0.75,
		// so a larger depthOffset means a nearer, bigger label.
		scale = IngredientFlow.span / (IngredientFlow.span + IngredientFlow.spacing + radius * 2 - depthOffset);
	
		width = scale * baseWidth;
		height = scale * baseHeight;
		left = radius*(1-scale) + scale * rawX;
		left -= (radius*2 - IngredientFlow.canvasWidth)/2;
		top = baseY + (1-scale) * IngredientFlow.offset;
		depth = depthOffset;
		if(bounds==null){
			bounds = new RectF((float)left, (float)top, (float)(left+width), (float)(top+height));
		}else{
			bounds.set((float)left, (float)top, (float)(left+width), (float)(top+height));
		}
		scaledTextSize=(float)(scale * baseTextSize);
	}
	
}
