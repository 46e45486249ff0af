/*
 * Applies background results to JournalCommentListAct on the UI thread, keyed by msg.what: 100 is
 * the first page of comments, 101 a submitted comment, 102 a like result and 103 a later page.
 * Each case edits the shared comments list, and then the adapter is refreshed. Fade animators,
 * each with a listener, show or hide the empty view.
 */
package org.solmeto.gui.journal;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.nineoldandroids.animation.ObjectAnimator;

import java.util.ArrayList;

import org.solmeto.common.AppUtils;
import org.solmeto.model.PlainContent;

class CommentHandler extends Handler {
	final JournalCommentListAct activity;
	
	CommentHandler( JournalCommentListAct act ) {
		activity = act;
	}
	
	/**
	 * Runs on the UI thread for load, submit and like results. isLoading stays true while a
	 * message is handled. The returns in case 101 skip the list refresh and the reset to false at
	 * the end.
	 */
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		
		// Any result ends the wait, so an open loading dialog is dismissed first.
		if( activity.loadingDialog != null )
			activity.loadingDialog.dismiss();
		
		activity.isLoading = true;
       	
    	switch(msg.what)
    	{
    		case 100: 
    			{
	    			ArrayList data = (ArrayList)msg.obj;	    			
	    			// An empty first page fades the empty view in only if it is GONE, so a
	    			// repeated empty load starts no second animation.
	    			if(data.size()>0) {
	    				activity.comments.addAll(data);
	    			} else { //comments empty.
	    				if(activity.emptyView.getVisibility()==View.GONE) {
	    					ObjectAnimator animator = ObjectAnimator.ofFloat(activity.emptyView, "alpha", new float[]{0f,1f});
	    					animator.setDuration(500);
	    					animator.addListener(new EmptyFadeInListener(this));
	    					animator.start();	    					
	    				}
	    			}
    			}
	    		break;
    		case 101: 
    			{
    				try {
	    				PlainContent cmt = (PlainContent)msg.obj;
	    				// SubmitRunnable sets the id to "-1" when the submit returns -1, so this
	    				// marks a failed submit.
	    				if(cmt.id.equals("-1")) {
	    					AppUtils.showToast(activity, "评论失败..." );
	    					return;
	    				}
	    				AppUtils.showToast(activity, "评论成功" );
	    				
	    				// The new comment goes to the top of the list, the input is cleared, and
	    				// an empty view that is showing fades out.
	    				activity.comments.add(0, cmt);
	    				activity.commentInput.setText("");
	    				if(activity.emptyView.getVisibility() == View.VISIBLE) {
	    					ObjectAnimator animator = ObjectAnimator.ofFloat(activity.emptyView, "alpha", new float[]{1f,0f});
	    					animator.setDuration(500);
	    					animator.addListener(new EmptyFadeOutListener(this));
	    					animator.start();
	    				}
    				} catch(Exception ex) {
    					AppUtils.showToast(activity, "刷新时出现错误..." );
    					ex.printStackTrace();
    					return;
    				}
    				
    			}
	    		break;  
    		case 102: 
    			// arg1 gives the like outcome: 1 already liked, 2 success, 3 failure. Any other
    			// value only refreshes the list.
    			switch(msg.arg1) {
	    			case 1: 
		    			AppUtils.showToast(activity, "已经赞过啦");
		    			break;
	    			case 2:
	    				PlainContent comment = (PlainContent)msg.obj;
    					try {
    						// A likeCount of "7" becomes "8". A likeCount that is not a number
    						// throws before liked is set, yet markLiked still runs.
    						comment.likeCount = new StringBuilder().append(Integer.parseInt(comment.likeCount)+1).toString();
    						comment.liked = true;
    					} catch(Exception ee) {
    						ee.printStackTrace();
    					}    					
    					comment.markLiked();
	    				break;
	    			case 3: 
	    				AppUtils.showToast(activity, "失败了..." );
	    				break;
    			}
    			break;
    		// 103 is a later page. An empty page sets isLastPage, which stops further page
    		// requests.
    		case 103: 
    			{
	    			ArrayList data = (ArrayList)msg.obj;
	    			if(data.size()>0) {
	    				activity.comments.addAll(data);
	    				// A page shorter than pageSize hides the empty view entirely.
	    				if(data.size()<activity.pageSize) {
	    					activity.emptyView.setVisibility(View.GONE);
	    				}
	    			} else {
	    				activity.emptyView.setVisibility(View.INVISIBLE);
	    				activity.footerView.setVisibility(View.INVISIBLE);
						activity.isLastPage = true;
						AppUtils.showToast(activity, "没有更多" );
	    			}
    			}
	    		break;        			
    		default:                            
    			break;
    	}
    	
		activity.adapter.notifyDataSetChanged();
    	activity.isLoading = false;
	}
}
