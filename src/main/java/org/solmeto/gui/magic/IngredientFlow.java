/*
 * Absolute layout that shows ingredient names as labels spinning on a ring. A tap on a label puts
 * its name into the first empty slot of MagicBottleActV2, and a label can also be dragged. Ring
 * geometry lives in static fields set by setCanvasSize, which must run before loadIngredients
 * builds the FlowIngredientView labels. resume starts a FlowMotionTask thread, and layoutItems
 * rebuilds the children from each label's computed position. Dragging empty space sets the shared
 * angularVelocity that every label adds on each update.
 */
package org.solmeto.gui.magic;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.AbsoluteLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.model.Ingredient;

public class IngredientFlow extends AbsoluteLayout {
	static double canvasWidth; // 画布实际宽度
	static double canvasHeight; // 画布实际高度
	static int radius; // 单个圆的半径
	static int ringHeight = 60;// 圆环高度
	static int span; // 视距倍数+1
	static int spacing; // 基准视距
	static int offset; // 补偿距离
	static int baseY = 100; // 基准Y坐标
	static int frameDelay = 33;
	static double startAngle = Math.PI / 2; // 起始角度
	static String[] ingredientNames = {"水杨酸", "光果甘草", "硅石", "玻尿酸", "茶树叶提取物" }; 
	static double angularVelocity = 0;// 角速度
	 public static int[] icons = new int[]{R.drawable.ingredient_img_bubble_1, 
		 R.drawable.ingredient_img_bubble_2,  
		 R.drawable.ingredient_img_bubble_3, 
		 R.drawable.ingredient_img_bubble_4, 
		 R.drawable.ingredient_img_bubble_5,
		 R.drawable.ingredient_img_bubble_6}; // 瓶形状图标列表
	 
	 /**
	  * Static list used for hit-testing and shared by every instance. loadIngredients clears and
	  * refills it, so it holds the labels of the last flow that was loaded.
	  */
	 private static ArrayList items = new ArrayList();

	static int[] colors = new int[]{
		R.color.ingredient_green,
		R.color.ingredient_orange,
		R.color.ingredient_blue,
		R.color.ingredient_pink,
		R.color.ingredient_yellow,
	};
	
	/**
	 * Index into icons for the next bottle picture. It is reset to 0 once it exceeds 5, so it
	 * cycles through the six icons and is shared across instances.
	 */
	public static int selectedCount = 0;

	static {
		// Rescaled through AppUtils.dpToPx once, at class load; ringHeight is in that scaled unit
		// everywhere after, and running this again would scale it twice.
		ringHeight = AppUtils.dpToPx(ringHeight);
	}

	public IngredientFlow(Context context) {
		super(context);
		setContext(context);
	}

	public IngredientFlow(Context context, AttributeSet attributes) {
		super(context, attributes);
		setContext(context);
	}

	Context context;
	/**
	 * The same labels as items, but held per instance. Only this list is sorted and laid out, and
	 * resume does nothing until it is set.
	 */
	ArrayList ingredients;
	public void setContext(Context c) {
		context = c;
	}

	/**
	 * paused is set by pause and cleared by resume. settled is cleared on finger-down and set on
	 * release, on a spin and on resume. disabled makes onTouchEvent refuse every event.
	 */
	boolean paused = false;
	boolean settled = false;
	boolean disabled = false;

	Handler handler = new FlowHandler(this);
	Thread animator;

	/**
	 * Derives the ring geometry from the canvas. For example, w=400 and h=600 give radius 600,
	 * span 450, spacing and offset 150, and baseY 120. These fields are static, so every flow sees
	 * the values from the latest call.
	 */
	public void setCanvasSize(double w, double h) {
		canvasWidth = w;
		canvasHeight = h;
		radius = (int) (canvasWidth * 1.5);
		span = radius * 3 / 4;
		spacing = radius / 4;
		offset = spacing;
		baseY = (int) (canvasHeight / 5);
	}

	boolean touching = false;
	float downX, downY;
	/**
	 * Boxed time of a finger-down that hit a label. It is read on release for the 200 ms tap test.
	 */
	Long touchTime;
	int selectedIndex = -1;
	private ArrayList labels = new ArrayList();

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (disabled)
			return false;
		if (event.getAction() == MotionEvent.ACTION_DOWN) { // 接触点定位
			settled = false;
			downX = event.getX();
			downY = event.getY();
			// Only labels on the near half of the ring can be picked. With startAngle π/2, the
			// angle test means angle is in (0, π), where depthOffset = radius·(1+sin angle)
			// exceeds radius.
			for (int i = 0; i < items.size(); i++) {
				if (((FlowIngredientView) items.get(i)).bounds.contains(downX,
						downY)
						&& ((FlowIngredientView) items.get(i)).angle
								+ startAngle > Math.PI / 2
						&& ((FlowIngredientView) items.get(i)).angle
								+ startAngle < 3 * Math.PI / 2
						&& (((FlowIngredientView) items.get(i)).selected == false)) {
					touchTime = System.currentTimeMillis();
					touching = true;
					((FlowIngredientView) items.get(i)).selected = true;
					selectedIndex = i;
				}
			}
			// selectedIndex starts at the last label that was hit; this pass moves it to any
			// still-selected label of greater depth.
			if (touching) {
				for (int i = 0; i < items.size(); i++) {
					if (((FlowIngredientView) items.get(i)).selected) {
						if (((FlowIngredientView) items.get(i)).depth > ((FlowIngredientView) items
								.get(selectedIndex)).depth) {
							((FlowIngredientView) items.get(selectedIndex)).selected = false;
							selectedIndex = i;
						} else {
							((FlowIngredientView) items.get(i)).selected = false;
						}
					}
				}
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			float upX, upY;
			upX = event.getX();
			upY = event.getY();
			settled = true;
			// Inverts update's vertical formula (top = baseY + jitterY − baseHeight/2 +
			// (1−scale)·offset) so that the next update keeps the label at its dropped height.
			if (touching) {
				((FlowIngredientView) items.get(selectedIndex)).jitterY = ((FlowIngredientView) items
						.get(selectedIndex)).top
						- offset
						* (1 - ((FlowIngredientView) items.get(selectedIndex)).scale)
						+ ((FlowIngredientView) items.get(selectedIndex)).baseHeight
						/ 2 - baseY;
				// Solves update's horizontal formulas backwards for the dropped label. After the
				// centring shift is removed from left, sin(angle+startAngle) = ((left −
				// radius·(1−scale))/scale + baseWidth/2)/radius − 1. The final angle = startAngle
				// − asin(that) lands on the near half, where angle+startAngle lies in [π/2, 3π/2].
				if (((FlowIngredientView) items.get(selectedIndex)).angle >= 2 * Math.PI) {
					((FlowIngredientView) items.get(selectedIndex)).angle = 0.0;
				} else {
					((FlowIngredientView) items.get(selectedIndex)).angle += ((FlowIngredientView) items
							.get(selectedIndex)).angularStep
							+ angularVelocity;
				}
				((FlowIngredientView) items.get(selectedIndex)).left += (((FlowIngredientView) items
						.get(selectedIndex)).radius * 2 - canvasWidth) / 2;
				((FlowIngredientView) items.get(selectedIndex)).angle = -(Math
						.asin(((((FlowIngredientView) items
								.get(selectedIndex)).left
								- ((FlowIngredientView) items
										.get(selectedIndex)).radius
								* (1 - ((FlowIngredientView) items
										.get(selectedIndex)).scale))
								/ ((FlowIngredientView) items
										.get(selectedIndex)).scale
								+ ((FlowIngredientView) items
										.get(selectedIndex)).baseWidth
								/ 2)
								/ ((FlowIngredientView) items
										.get(selectedIndex)).radius - 1) - startAngle);
				// Squared distance is compared with the squared label height, so no square root is
				// needed. A tap is a release within 200 ms that moved less than one label height.
				float distance = (upX - downX) * (upX - downX)
						+ (upY - downY) * (upY - downY);
				if (System.currentTimeMillis() - touchTime <= 200
						&& distance < (((FlowIngredientView) items
								.get(selectedIndex)).height * ((FlowIngredientView) items
								.get(selectedIndex)).height)) {
					// A name already in any slot is refused. Otherwise the name fills the first
					// empty slot in the order first, second, third, and each fill switches the
					// bottle to the next icon.
					if(!((FlowIngredientView) items.get(selectedIndex)).getText().toString().equals(MagicBottleActV2.firstSlot.getText()) && 
							!((FlowIngredientView) items.get(selectedIndex)).getText().toString().equals(MagicBottleActV2.thirdSlot.getText()) &&
							!((FlowIngredientView) items.get(selectedIndex)).getText().toString().equals(MagicBottleActV2.secondSlot.getText())){
						if(MagicBottleActV2.firstSlot.getText().toString().equals("")){
							MagicBottleActV2.firstSlot.setText(((FlowIngredientView) items.get(selectedIndex)).getText());
							// The check runs before use, so selectedCount stays within 0..5 when
							// it indexes the six icons.
							if(selectedCount>5){
								selectedCount = 0;
							}
							MagicBottleActV2.bottleView.setImageResource(icons[selectedCount]);
							++selectedCount;
						}else if(MagicBottleActV2.secondSlot.getText().toString().equals("")){
							MagicBottleActV2.secondSlot.setText(((FlowIngredientView) items.get(selectedIndex)).getText());
							if(selectedCount>5){
								selectedCount = 0;
							}
							MagicBottleActV2.bottleView.setImageResource(icons[selectedCount]);
							++selectedCount;
						}else if(MagicBottleActV2.thirdSlot.getText().toString().equals("")){
							MagicBottleActV2.thirdSlot.setText(((FlowIngredientView) items.get(selectedIndex)).getText());
							if(selectedCount>5){
								selectedCount = 0;
							}
							MagicBottleActV2.bottleView.setImageResource(icons[selectedCount]);
							++selectedCount;
						}else{
							Toast.makeText(context, "元素已经添加满了", Toast.LENGTH_SHORT).show();
						}
						
					}else{
						Toast.makeText(context, "您已经添加了该元素", Toast.LENGTH_SHORT).show();
					}
					
				}
				((FlowIngredientView) items.get(selectedIndex)).selected = false;
				((FlowIngredientView) items.get(selectedIndex)).bounds
						.set((float) ((FlowIngredientView) items
								.get(selectedIndex)).left,
								(float) ((FlowIngredientView) items
										.get(selectedIndex)).top,
								(float) (((FlowIngredientView) items
										.get(selectedIndex)).left + ((FlowIngredientView) items
										.get(selectedIndex)).width),
								(float) (((FlowIngredientView) items
										.get(selectedIndex)).top + ((FlowIngredientView) items
										.get(selectedIndex)).height));
				selectedIndex = -1;
				touching = false;
			}
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			float x, y;
			x = event.getX();
			y = event.getY();
			// A held label follows the finger. It is centred on x, and its top tracks y − height/2
			// inside a band; outside the band the top is pinned to the nearer edge. For example,
			// baseY 120, ringHeight 90, baseHeight 40 and offset 150 give a band of 55..295.
			if (touching) {
				((FlowIngredientView) items.get(selectedIndex)).left = x
						- ((FlowIngredientView) items.get(selectedIndex)).width
						/ 2;
				if (y < baseY - ringHeight / 2
						- ((FlowIngredientView) items.get(selectedIndex)).baseHeight / 2) {
					((FlowIngredientView) items.get(selectedIndex)).top = baseY
							- ringHeight
							/ 2
							- ((FlowIngredientView) items.get(selectedIndex)).baseHeight / 2;
				} else if (y > baseY - ringHeight / 2
						- ((FlowIngredientView) items.get(selectedIndex)).baseHeight / 2
						&& y < baseY + ringHeight / 2
								- ((FlowIngredientView) items.get(selectedIndex)).baseHeight
								/ 2 + offset) {
					((FlowIngredientView) items.get(selectedIndex)).top = y
							- ((FlowIngredientView) items.get(selectedIndex)).height
							/ 2;
				} else { // 超过底部
					((FlowIngredientView) items.get(selectedIndex)).top = baseY
							+ ringHeight
							/ 2
							- ((FlowIngredientView) items.get(selectedIndex)).baseHeight
							/ 2 + offset;
				}
				layoutItems();
			} else {
				// A drag over empty space spins the ring once it exceeds 50 (scaled through
				// AppUtils.dpToPx). Example: dx=200 on a 400-wide canvas gives angularVelocity −π/16, so a
				// right swipe turns it negatively.
				float dx = x - downX;
				if (Math.abs(dx) > AppUtils.dpToPx(50f)) {
					angularVelocity = -dx / canvasWidth * Math.PI / 8;
					settled = true;
				}
			}
		}
		// Every event is consumed unless the flow is disabled, so the layout keeps receiving the
		// move and up events of a gesture.
		return true;
	}

	/**
	 * Only sets the flag, and only once an animator thread has been created; the thread itself is
	 * not stopped here.
	 */
	public void pause() {
		if (animator != null)
			paused = true;
	}

	public void resume() {
		paused = false;
		settled = true;
		// Starts a new FlowMotionTask thread only when none is alive, so repeated resume calls do
		// not run two. With no loaded ingredients, nothing starts.
		if (animator == null || animator.isAlive() == false) {
			if (ingredients == null)
				return;
			animator = new Thread(new FlowMotionTask(this));
			animator.start();
		}
	}

	int screenTop;
	/**
	 * Each label copies the static radius when it is created, so setCanvasSize has to come first.
	 * A zero canvas only logs a warning.
	 */
	public void loadIngredients(ArrayList ingredients) {
		// View.post runs FlowTopOffsetTask later on the UI thread, after the current work.
		post(new FlowTopOffsetTask(this));
		Rect outRect = new Rect();
		getWindowVisibleDisplayFrame(outRect);
		screenTop = outRect.top;
		if (canvasWidth == 0 || canvasHeight == 0) {
			AppUtils.log("警告：画布宽高未初始化");
		}
		items.clear();
		this.ingredients = new ArrayList();
		for (Iterator i = ingredients.iterator(); i.hasNext();) {
			Ingredient model = (Ingredient) i.next();
			FlowIngredientView ingredient = new FlowIngredientView(context);
			ingredient.ingredient = model;
			ingredient.setGravity(Gravity.CENTER);
			ingredient.setText(model.getName());
			Rect bounds = new Rect();
			TextPaint textPaint = ingredient.getPaint();
			// Text is measured at size 24 (through AppUtils.dpToPx); baseWidth and baseHeight add 20 and
			// 10 of padding around those bounds.
			ingredient.baseTextSize = 24;
			ingredient.scaledTextSize = 24;
			textPaint.setTextSize(AppUtils.dpToPx((float) ingredient.scaledTextSize));
			textPaint.setTextAlign(Paint.Align.LEFT);
			textPaint.getTextBounds(ingredient.getText().toString(), 0,
					ingredient.getText().toString().length(), bounds);
			// Random placement for each label: a vertical jitter within ±ringHeight/2, a start
			// angle in 0..2π, and a step of π/1440 up to π/720 per frame, from 0.25..0.5 times
			// π/360.
			ingredient.jitterY = (Math.random() - 0.5) * ringHeight;
			ingredient.radius = radius;
			ingredient.angle = Math.random() * 2 * Math.PI;
			ingredient.angularStep = (Math.random() * 0.25 + 0.25) * Math.PI
					/ 360;
			ingredient.baseWidth = bounds.width() + AppUtils.dpToPx(20f);
			ingredient.baseHeight = bounds.height() + AppUtils.dpToPx(10f);
			ingredient.flow = this;

			// Picks one of the five colours at random; the argb call makes it fully opaque.
			int idx = (int) (Math.random() * colors.length);
			int color = getResources().getColor(colors[idx]);
			ingredient.setBackgroundColor(Color.argb(0xff, Color.red(color),
					Color.green(color), Color.blue(color)));
			ingredient.setTextColor(getResources().getColor(
					R.color.ingredient_day));
			items.add(ingredient);
			this.ingredients.add(ingredient);
		}
	}

	public void layoutItems() {
		this.removeAllViews();
		// Children are removed and re-added in OrderComparator's order, because an AbsoluteLayout
		// draws later children over earlier ones.
		Collections.sort(this.ingredients, FlowIngredientView.comparator);
		for (Iterator i = this.ingredients.iterator(); i.hasNext();) {
			FlowIngredientView ingredient = (FlowIngredientView) i.next();
			LayoutParams lp = new LayoutParams((int) ingredient.width,
					(int) ingredient.height, (int) ingredient.left,
					(int) ingredient.top);
			ingredient.setLayoutParams(lp);
			ingredient.setTextSize((int)ingredient.scaledTextSize);
			addView(ingredient); // 重绘
		}
	}

}
