/*
 * Screen for the user's orders. It sets its layout, sends the navigator's back button to
 * AllOrderBackListener, and gives the pull-to-refresh list an empty view. That view is inflated
 * from a shared layout, and its text is set to a message saying there are no orders yet and
 * inviting the user to go shopping.
 */
package org.solmeto.gui.personal;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import net.tsz.afinal.annotation.view.ViewInject;

import org.solmeto.R;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class AllOrderAct extends UActivity {

	@ViewInject(id = R.id.all_order_navigator)
	Navigator navigator;
	@ViewInject(id = R.id.order_list)
	PullToRefreshListView orderList;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_all_order);
		
		navigator.getLeftButton().setOnClickListener(new AllOrderBackListener(AllOrderAct.this));
		
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The empty view is inflated without a parent; it becomes part of the screen only through
		// setEmptyView below.
		View emptyView = inflater.inflate(R.layout.empty_list, null);
		TextView text = (TextView) emptyView.findViewById(R.id.empty_list_text);
		text.setText("暂无订单\n快去选购吧~");
		orderList.setEmptyView(emptyView);
		
	}
	
}
