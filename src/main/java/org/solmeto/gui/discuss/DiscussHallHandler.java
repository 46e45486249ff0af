/*
 * Applies the hall's background results to its views on the UI thread, chosen by msg.what: 0 is a
 * page of comments, 1 the grid of hall entries, 999 the featured question from
 * DiscussHallFirstPageTask, and 3 the new comments from DiscussHallListTask. Every message first
 * dismisses the loading dialog. Pages and refreshes share hall.items and add only products not
 * already in it, and their branches end the list's pull once the result is applied.
 */
package org.solmeto.gui.discuss;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;

import java.util.ArrayList;

import net.tsz.afinal.FinalBitmap;
import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.SolmeToApi;
import org.solmeto.gui.SelectableItemView;
import org.solmeto.model.ForumQuestion;
import org.solmeto.model.NameValue;
import org.solmeto.model.Product2;

class DiscussHallHandler extends Handler {

	final DiscussHall hall;
	
	DiscussHallHandler(DiscussHall hall){
		this.hall = hall;
	}
	
	@Override
	public void handleMessage(android.os.Message msg) {
		if(hall.loadingDialog!=null)
			hall.loadingDialog.dismiss();
		
		ArrayList<Product2> products;
		ArrayList<NameValue> items;
		if(msg.what == 0){
			if(msg.arg1 == -1){
				AppUtils.showToast(hall, "出错了...");
				hall.listView.onRefreshComplete();
			}else{
				products = (ArrayList<Product2>)msg.obj;
				for(int i=0;i<products.size();i++){
					// contains relies on Product2's equality, so an item already shown is skipped
					// rather than listed twice; a page of 10 with 3 already present adds 7.
					if(!hall.items.contains(products.get(i))){
						hall.items.add(products.get(i));
					}
				}
				// An empty list allows only pull-down; otherwise page goes up by one, even if this
				// message added nothing, and pull-up is enabled for the next page.
				if(hall.items.size()==0){
					hall.listView.setMode(Mode.PULL_FROM_START);
				}else{
					hall.page++;
					hall.listView.setMode(Mode.BOTH);
				}
				// arg1 0 and 1 are handled alike. 2 also sets loading, and 3 only toasts, sets loading
				// and ends the pull.
				if(msg.arg1==0){
					hall.adapter.notifyDataSetChanged();
					hall.listView.onRefreshComplete();
				}else if(msg.arg1==1){
					hall.adapter.notifyDataSetChanged();
					hall.listView.onRefreshComplete();
				}else if(msg.arg1==2){
					hall.noMore = true;
					hall.adapter.notifyDataSetChanged();
					hall.listView.onRefreshComplete();
				}else if(msg.arg1==3){
					AppUtils.showToast(hall, "没有更多了");
					hall.noMore = true;
					hall.listView.onRefreshComplete();
				}
			}
		}else if(msg.what == 1){
			// what 1 uses arg1 1 for success and -1 for failure; any other value changes nothing.
			if(msg.arg1==-1){
				AppUtils.showToast(hall, "出错了...");
			}else if(msg.arg1==1){
				items = (ArrayList<NameValue>)msg.obj;
				LayoutInflater inflator = (LayoutInflater) hall.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
				View itemView;
				ArrayList<View> views = new ArrayList<View>();
				for(NameValue item:items){
					// Each entry inflates hall_item, and tapping it opens the room for that
					// entry's id through DiscussHallItemClickListener.
					itemView = inflator.inflate(R.layout.hall_item,null);
					TextView nameView = (TextView)itemView.findViewById(R.id.name);
					nameView.setText(item.getName());
					itemView.setOnClickListener(new DiscussHallItemClickListener(this,item));
					views.add(itemView);
				}
				hall.gridView.setItemViews(views, 3);
			}

		}else if(msg.what == 999){
			ForumQuestion item = (ForumQuestion)msg.obj;
			if(item!=null){
				hall.titleView.setText(item.nickname);
				hall.questionTitleView.setText(item.title);
				hall.questionContentView.setText(item.content);
				hall.authorView.setText(""+item.viewCount);
				hall.summaryView.setText(""+item.answerCount);
				hall.countView.setText(item.commitDate);
				ArrayList<View> views = new ArrayList<View>();
				// tags is cast to ArrayList; the chips are read-only and wrap within the screen
				// width less 95dp.
				ArrayList<String> tags = (ArrayList<String>)item.tags;
				for(String tag:tags){
					SelectableItemView itemView = new SelectableItemView(hall);
					itemView.setEditable(false);
					itemView.setName(tag);
					views.add(itemView);
				}
				hall.contentLayout.setItems(views, SolmeToApi.screenWidth - AppUtils.dpToPx(95.0F), 0);
				AppUtils.loadImage(hall.headerImage,item.avatar,FinalBitmap.create(hall));
				hall.gridView.setHeader(hall.headerView);
			}
		}else if(msg.what==3){
			// Stored in seconds and sent as the next refresh's time; an error keeps the old one.
			if(msg.arg1!=-1)
				hall.lastTime = System.currentTimeMillis()/1000;
			// arg1 1 means the server returned an empty list.
			if(msg.arg1==-1){
				AppUtils.showToast(hall, "出错了...");
				hall.listView.onRefreshComplete();
			}else if(msg.arg1==1){
				AppUtils.showToast(hall, "没有新评论");
				hall.listView.onRefreshComplete();
			}else{
				// Refresh results merge like a page does, but leave page and the pull mode
				// unchanged.
				products = (ArrayList<Product2>)msg.obj;
				for(int i=0;i<products.size();i++){
					if(!hall.items.contains(products.get(i))){
						hall.items.add(products.get(i));
					}
				}
				hall.adapter.notifyDataSetChanged();
				hall.listView.onRefreshComplete();
			}
		}
	}
}
