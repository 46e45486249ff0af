/*
 * Runs the profile screen. onCreate wires views and listeners, then takes one of two paths.
 * Another user's profile is loaded by LoadUserInfoTask on a worker thread. The own profile is
 * filled from SolmeToApi statics and refreshed by RefreshDataTask. Background tasks get this
 * activity, and the PersonalHandler in handler is also handed to the message board. onResume
 * rebuilds brand tags and product-list state for the own profile. dispatchTouchEvent routes swipes
 * to the visible tab's horizontal product grid. onActivityResult handles logout from the edit
 * screen before passing other results to the Weibo SSO handler.
 */
package org.solmeto.gui.personal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.weibo.sdk.android.Oauth2AccessToken;
import com.weibo.sdk.android.Weibo;
import com.weibo.sdk.android.sso.SsoHandler;

import java.util.ArrayList;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.HorizontalListView;
import org.solmeto.common.MessLayout;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UTabActivity;
import org.solmeto.gui.Navigator;
import org.solmeto.gui.product.IndexRing;

/**
 * Profile screen. With another user's "uID" extra it shows that user's profile read-only; without
 * one, or with the current user's, it shows the current user's own profile, or the login and
 * register form when nobody is logged in.
 */
public class PersonalAct extends UTabActivity 
{				
	/**
	 * Assigned the newest instance in onCreate; being static, it keeps referring to that activity
	 * until another PersonalAct is created.
	 */
	public static Activity instance;
	int pageIndex = 1;
	
	Navigator navigator;
	IndexRing indexRing;
	EditText messageInput;
	Button sendButton;
	String avatarUrl, nickname;
	TextView emptyHint;
	MessageBoardListView messageBoard;
	ImageView messageIcon;
	RelativeLayout tabBar;
	
	TextView usingEmptyView, wantEmptyView, tipsText;
	LinearLayout loginLayout;
	LinearLayout infoLayout, favorButton, historyButton;
	LinearLayout fillHeader, discussButton;
	RelativeLayout headLayout;
	ImageView settingIcon;
	RelativeLayout loggedInLayout;	
	TabHost tabHost;
	HorizontalListView wantGrid;
	HorizontalListView usingGrid;
	org.solmeto.common.ImageListAdapter usingAdapter;
	org.solmeto.common.ImageListAdapter wantAdapter;
	org.solmeto.common.LoadingDialog progressDialog = null;
	boolean registered = false;
	ArrayList usingProducts = new ArrayList(); 
	ArrayList wantProducts = new ArrayList();
	
	MessLayout tagLayout;
	public static String otherPreference;
	/**
	 * Static, and assigned in onCreate to the same personal_user_name view that userNameText
	 * holds, so the shown nickname can be set without an instance reference.
	 */
	public static TextView nicknameView;	
	SharedPreferences settings;
	ImageView avatarView;
	Weibo weibo;
	/**
	 * Owner of the shown profile, taken from the uID extra. Null or a value equal to
	 * SolmeToApi.currentUserId means the own profile, and logout resets it to null.
	 */
	String userId = null;
	String enteredEmail;
	String enteredPassword;
	FinalBitmap finalBitmap;
	boolean forcedRegister = false;
	ScrollView scrollView;
	String scrollTarget = null;
	
	EditText emailInput;
	EditText passwordInput;
	
	TextView loginLoadingText;
	TextView nextButton;
	TextView loginButton;
	TextView registerSwitch;
	TextView weiboLoginButton;
	TextView userNameText, promptLabel, emailView;
	org.solmeto.model.ProblemMatch relation;
	Oauth2AccessToken weiboToken;
	SsoHandler ssoHandler;
	
	/**
	 * Built during field initialisation, so it already exists when onCreate passes it to the
	 * message board.
	 */
	Handler handler = new PersonalHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        instance = this;
        
        Intent intent = getIntent();
        userId = intent.getStringExtra("uID");
        String temp = intent.getStringExtra("forced_register");
        // An absent extra keeps false; only the exact string "1" sets true.
        if (temp != null) forcedRegister = temp.equals("1");
        scrollTarget = intent.getStringExtra("scroll_target");
        
        scrollView = (ScrollView) findViewById(R.id.personal_scoll);
        indexRing = (IndexRing) findViewById(R.id.index_ring);
        headLayout = (RelativeLayout) findViewById(R.id.personal_head);
        settingIcon = (ImageView) findViewById(R.id.personal_head_setting);
        messageIcon = (ImageView) findViewById(R.id.personal_head_message);
        finalBitmap = FinalBitmap.create(this);
        
        tabBar = (RelativeLayout) findViewById(R.id.personal_tab);
        tabHost = getTabHost();
        // Tab order matters: dispatchTouchEvent routes touches to usingGrid when tab 0 is current
        // and to wantGrid otherwise.
        addTab("在用产品", R.id.personal_tab_left, R.layout.view_tabhost, R.id.tab_indicator_tv);
        addTab("想用产品", R.id.personal_tab_right, R.layout.view_tabhost, R.id.tab_indicator_tv);
        tabHost.setCurrentTab(0);                
        
        tagLayout = (MessLayout) findViewById(R.id.personal_tags); 
        messageInput = (EditText) findViewById(R.id.personal_input);
        emptyHint = (TextView) findViewById(R.id.personal_nologined);
        sendButton = (Button) findViewById(R.id.personal_send);
        messageBoard = (MessageBoardListView) findViewById(R.id.personal_messes);
        // The board holds this activity's handler; ReplyClickListener later passes the board's
        // ownerHandler to CommentDialog as its result handler.
        messageBoard.setOwnerHandler(handler);
        messageBoard.setContextType("1");
        messageBoard.setOnMoreClickListener(new RefreshClick(this));
        sendButton.setOnClickListener(new SendCommentClick(this));
        messageInput.setOnKeyListener(new EnterKeyListener(this));
        usingGrid = (HorizontalListView) findViewById(R.id.personal_product_grid_left);
        wantGrid = (HorizontalListView) findViewById(R.id.personal_product_grid_right);
        usingEmptyView = (TextView) findViewById(R.id.personal_product_hint_left);
        wantEmptyView = (TextView) findViewById(R.id.personal_product_hint_right);
        
        usingGrid.setOnItemClickListener(new FavoriteItemClick(this));
        wantGrid.setOnItemClickListener(new ProductItemClick(this));
                
        // onResume reads the brand preference from this same preferences file, and logout clears
        // it.
        settings = getSharedPreferences("skiblab_setting", MODE_PRIVATE);
               
        
        navigator = (Navigator) findViewById(R.id.personal_nav);
        loginLayout = (LinearLayout) findViewById(R.id.personal_login_container);
        infoLayout = (LinearLayout) findViewById(R.id.personal_login_buttons);
        tipsText = (TextView) findViewById(R.id.personal_tips);
        loggedInLayout = (RelativeLayout) findViewById(R.id.personal_loggedin);
        avatarView = (ImageView) findViewById(R.id.personal_user_avator);
        nicknameView = (TextView) findViewById(R.id.personal_user_name);
        nextButton = (TextView) findViewById(R.id.personal_btn_phone);
        loginButton = (TextView) findViewById(R.id.personal_submit_login);
        registerSwitch = (TextView) findViewById(R.id.personal_switch_register);
        weiboLoginButton = (TextView) findViewById(R.id.personal_sina_login);
        emailInput = (EditText) findViewById(R.id.personal_username);
        loginLoadingText = (TextView) findViewById(R.id.personal_login_loading);
        passwordInput = (EditText) findViewById(R.id.personal_password);
        // Same id as nicknameView, so userNameText and nicknameView refer to one view.
        userNameText = (TextView) findViewById(R.id.personal_user_name);
        promptLabel = (TextView) findViewById(R.id.personal_info1);
        emailView = (TextView) findViewById(R.id.personal_info2);
        
        weibo = Weibo.getInstance(SolmeToApi.weiboAppKey, SolmeToApi.weiboRedirectUrl, SolmeToApi.weiboScope);
        navigator.getLeftButton().setOnClickListener(new BackClick(this));
        navigator.getRightButton().setOnClickListener(new NotificationClick(this));
        weiboLoginButton.setOnClickListener(new WeiboLoginClick(this));
        emailInput.setOnEditorActionListener(new EmailEditorActionListener(this));
        passwordInput.setOnEditorActionListener(new PasswordEditorActionListener(this));
        nextButton.setOnClickListener(new EmailCheckClick(this));
        loginButton.setOnClickListener(new LoginClick(this));
        registerSwitch.setOnClickListener(new ToggleViewClick(this));
       
        fillHeader = (LinearLayout) findViewById(R.id.personal_fill_header);
        discussButton = (LinearLayout) findViewById(R.id.personal_btn_discuss);
        favorButton = (LinearLayout) findViewById(R.id.personal_btn_favor);
        historyButton = (LinearLayout) findViewById(R.id.personal_btn_history);
        
        discussButton.setOnClickListener(new DiscussClick(this));
        favorButton.setOnClickListener(new FavIngredientClick(this));
        historyButton.setOnClickListener(new MagicHistoryClick(this));       
        
        
        avatarUrl = intent.getStringExtra("avator");
        nickname = intent.getStringExtra("nickname");
        // Another user's profile needs a non-null uID that differs from currentUserId. A loading
        // dialog covers the fetch that LoadUserInfoTask runs on a worker thread, and the product
        // adapters are not created on this path.
        if (userId != null && !userId.equals(SolmeToApi.currentUserId))
        {      	
	        progressDialog = org.solmeto.common.LoadingDialog.showLoading(this,
	        		this.getResources().getString(R.string.title_loading),
	        		this.getResources().getString(R.string.message_loading));
	        
	        // For another user's profile the right navigator button is hidden, and the user header
	        // replaces both the fill-in header and the login form.
	        navigator.setRightvisiable(false);
        	headLayout.setVisibility(View.VISIBLE);
        	fillHeader.setVisibility(View.GONE);
        	loginLayout.setVisibility(View.GONE);
        	loggedInLayout.setVisibility(View.VISIBLE);        	        	
        	new Thread(new LoadUserInfoTask(this)).start();
        }
        else
        {
	        // A null or empty first test-result entry hides the fill-in header; its click listener
	        // receives the whole array.
	        String[] userinfo = AppUtils.getTestResult(this);
	        if (userinfo[0] == null || userinfo[0].isEmpty()) fillHeader.setVisibility(View.GONE);
	        EditProfileClick entry = new EditProfileClick(this);
	        loggedInLayout.setOnClickListener(entry);
	        fillHeader.setOnClickListener(new TestResultClick(this, userinfo));        
	             
	        // The product adapters are created only for the own profile; onResume and the logout
	        // path call notifyDataSetChanged on them.
	        usingAdapter = new org.solmeto.common.ImageListAdapter(this, SolmeToApi.usingItems, usingGrid);
	        wantAdapter = new org.solmeto.common.ImageListAdapter(this, SolmeToApi.wantItems, wantGrid);
	        wantGrid.setAdapter(wantAdapter);
	        usingGrid.setAdapter(usingAdapter);
	        
	        // When logged in, the header shows SolmeToApi's avatar and nickname at once while
	        // RefreshDataTask refreshes data on a worker thread. When not logged in, only the
	        // empty hint is changed.
	        if (SolmeToApi.loggedIn)
	        {	        	
	        	loginLayout.setVisibility(View.GONE);
	        	loggedInLayout.setVisibility(View.VISIBLE);
	        	AppUtils.loadImage(avatarView, SolmeToApi.userAvatar, finalBitmap);
	        	nicknameView.setText(SolmeToApi.userNickname);	        	
	        	new Thread(new RefreshDataTask(this)).start();
	        }
	        else
	        {
	        	emptyHint.setVisibility(View.VISIBLE);
	        }				
							
			// Runs for both logged-in and logged-out own profiles.
			loadMessages();
        }               
    }
    
    /**
     * Starts a fresh NotiCountTask thread on every call; onCreate, onResume and the logout path
     * all call it.
     */
    void loadMessages()
    {
    	new Thread(new NotiCountTask(this)).start();    	
    }
    
    @Override
    protected void onResume()
    {
    	// Uses the same own-profile test as onCreate, so the adapters used below exist. After
    	// logout userId is null, which keeps this branch active.
    	if (userId == null || userId.equals(SolmeToApi.currentUserId))
    	{    		
    		AppUtils.loadImage(avatarView, SolmeToApi.userAvatar, finalBitmap);
        	nicknameView.setText(SolmeToApi.userNickname);
        	// A hint is VISIBLE for an empty list and INVISIBLE otherwise, so it keeps its layout
        	// space.
        	if (SolmeToApi.usingItems.size() == 0) usingEmptyView.setVisibility(View.VISIBLE);
        	else usingEmptyView.setVisibility(View.INVISIBLE);
        	if (SolmeToApi.wantItems.size() == 0) wantEmptyView.setVisibility(View.VISIBLE);
        	else wantEmptyView.setVisibility(View.INVISIBLE);
        	// Tags are cleared and rebuilt from the stored preference on every resume.
        	tagLayout.removeAllViews();
        	SharedPreferences prefs = getSharedPreferences("skiblab_setting", MODE_PRIVATE);
        	String preference = prefs.getString("preference", "");
        	// Brand ids are joined with @@, and limit -1 keeps trailing empty parts, which the
        	// loop skips. For example "3@@7@@" splits to "3", "7" and "". An empty preference
        	// gives one empty part and no tags.
        	String[] brandIds = preference.split("@@", -1);
        	ArrayList items = new ArrayList();
	        for (String brand : brandIds)
	        {
	        	if (brand.isEmpty()) continue;
	        	try
	        	{
	        		// brandTagIds maps tag names to integer ids. containsValue checks the parsed
	        		// id, then the entry scan compares the id's string form. So "07" passes the
	        		// first test as 7 but matches no entry and adds no tag.
	        		if(SolmeToApi.brandTagIds.containsValue(Integer.parseInt(brand)))
	        		{
	        			for(Object element : SolmeToApi.brandTagIds.entrySet())
	        			{
	        				Map.Entry entry = (Map.Entry) element;
	        				if(brand.equals("" + entry.getValue()))
	        				{
	        					org.solmeto.gui.SelectableItemView item = new org.solmeto.gui.SelectableItemView(PersonalAct.this);
	        					item.setName((String) entry.getKey());
	        					item.setID("" + entry.getValue());
	        					item.setEditable(false);
	        					items.add(item);
	        					// Stops at the first name carrying this id, so each stored id
	        					// yields at most one tag.
	        					break;
	        				}	        					
	        			}
	        		}
	        	}
	        	catch (NumberFormatException e)
	        	{
	        		e.printStackTrace();
	        	}        	        	
	        }
	        // Tags are laid out within the screen width less 115 dp.
	        tagLayout.setItems(items, SolmeToApi.screenWidth - AppUtils.dpToPx(115), 0);
	        usingAdapter.notifyDataSetChanged();
	        wantAdapter.notifyDataSetChanged();
	        this.loadMessages();        
    	}    	
    	super.onResume();
    }
    
	public boolean isValidEmail(String email)
	{		
	    Pattern emailPattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
	    Matcher emailMatch = emailPattern.matcher(email);
	    
	    return emailMatch.matches();
	}
	
    public void animateSwitch(View current, View target, boolean asc)
    {
        // asc true uses the right_out and right_in animations and false uses the left pair, both
        // with an accelerating interpolator.
        int outAnimId = R.anim.right_out;
        int inAnimId = R.anim.right_in;
        if (!asc)
        {
        	outAnimId = R.anim.left_out;
        	inAnimId = R.anim.left_in;
        }
        final Animation shrinkAnim = AnimationUtils.loadAnimation(PersonalAct.this, outAnimId);
        final Animation expandAnim = AnimationUtils.loadAnimation(PersonalAct.this, inAnimId);
        shrinkAnim.setInterpolator(new AccelerateInterpolator());
        expandAnim.setInterpolator(new AccelerateInterpolator());        
        // Only the current view is animated here; FlipAnimationListener becomes the outgoing
        // animation's listener and is given both views and the incoming animation.
        shrinkAnim.setAnimationListener(new FlipAnimationListener(this, current, target, expandAnim));
        current.startAnimation(shrinkAnim);
    }
	
	/**
	 * Gives the current tab's product grid the first look at each touch. Touches inside the
	 * navigator or the tab bar go straight to normal dispatch. A touch inside the grid's on-screen
	 * bounds, or any touch while that grid is scrolling, is first sent to the grid and then turned
	 * into ACTION_CANCEL. The normal dispatch that follows therefore delivers a cancel instead of
	 * the gesture. An empty grid never takes touches.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent me)
	{
		float tx = me.getX();
		float ty = me.getY();
		int[] usingloc = new int[2];
		int[] wantloc = new int[2];
		int[] tabloc = new int[2];
		int[] navloc = new int[3];
		int currenttab = tabHost.getCurrentTab();
		wantGrid.getLocationOnScreen(wantloc);
		usingGrid.getLocationOnScreen(usingloc);
		tabBar.getLocationOnScreen(tabloc);
		navigator.getLocationOnScreen(navloc);
		if (currenttab == 0)
		{
			// Bounds tests are strict: a navigator at x 0 with width 100 takes tx 50 but not tx 0
			// or tx 100.
			if (navloc[0] + navigator.getWidth() > tx && navloc[1] + navigator.getHeight() > ty && navloc[0] < tx && navloc[1] < ty)
			{
				return super.dispatchTouchEvent(me);
			}
			if (tabloc[0] + tabBar.getWidth() > tx && tabloc[1] + tabBar.getHeight() > ty && tabloc[0] < tx && tabloc[1] < ty)
			{
				return super.dispatchTouchEvent(me);
			}
			if (usingGrid.getChildCount() != 0 && (usingGrid.isScrolling() || (usingloc[0] + usingGrid.getWidth() > tx && usingloc[1] + usingGrid.getHeight() > ty && usingloc[0] < tx && usingloc[1] < ty)))
			{
				usingGrid.dispatchTouchEvent(me);
				// The action is changed on the same event object, so the final super call
				// dispatches a cancel instead of the original move or tap.
				me.setAction(MotionEvent.ACTION_CANCEL);
			}						
		}
		else
		{
			if (navloc[0] + navigator.getWidth() > tx && navloc[1] + navigator.getHeight() > ty && navloc[0] < tx && navloc[1] < ty)
			{
				return super.dispatchTouchEvent(me);
			}
			if (tabloc[0] + tabBar.getWidth() > tx && tabloc[1] + tabBar.getHeight() > ty && tabloc[0] < tx && tabloc[1] < ty)
			{
				return super.dispatchTouchEvent(me);
			}
			if (wantGrid.getChildCount() != 0 && (wantGrid.isScrolling() || (wantloc[0] + wantGrid.getWidth() > tx && wantloc[1] + wantGrid.getHeight() > ty && wantloc[0] < tx && wantloc[1] < ty)))
			{
				wantGrid.dispatchTouchEvent(me);
				me.setAction(MotionEvent.ACTION_CANCEL);
			}			
		}		
		return super.dispatchTouchEvent(me);				
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Request 9635 with result 100 is the logout case. loggedIn is cleared before LogoutTask
		// starts, and userId becomes null so the screen turns into the own profile. currentUserId
		// is replaced by a random 32-character string drawn from idChars.
		if ((requestCode == 9635) && (resultCode == 100))
		{
			
        	SolmeToApi.loggedIn = false;
        	new Thread(new LogoutTask(this)).start();
        	userId = null;
        	messageBoard.container.removeAllViews();
        	emptyHint.setVisibility(View.VISIBLE);
        	SolmeToApi.currentUserId = AppUtils.randomString(SolmeToApi.idChars, 32);
        	// The saved brand preference, email and password are blanked, and commit writes them
        	// synchronously before the item lists are cleared.
        	SharedPreferences preferences = getSharedPreferences("skiblab_setting", MODE_PRIVATE);
    		SharedPreferences.Editor editor = preferences.edit();
    		editor.putString("preference", "");
    		editor.putString("user_pwd", "");
    		editor.putString("user_email", "");
    		editor.commit();
    		SolmeToApi.usingItems.clear();
    		SolmeToApi.wantItems.clear();
    		// Makes an ascending switch from the user header to the login form.
    		animateSwitch(loggedInLayout, loginLayout, true);
    		
    		// The adapters are notified after the shared item lists they were built on have been
    		// cleared.
    		usingAdapter.notifyDataSetChanged();
    		wantAdapter.notifyDataSetChanged();
    		usingEmptyView.setVisibility(View.VISIBLE);
    		wantEmptyView.setVisibility(View.VISIBLE);
    		SolmeToApi.usingMap.clear();
    		SolmeToApi.wishMap.clear();
    		// All cached login fields become null and the nickname becomes empty, so later
    		// onResume calls show no nickname.
    		SolmeToApi.loginUid = null;
    		SolmeToApi.loginEmail = null;
    		SolmeToApi.loginPassword = null;
    		SolmeToApi.loginToken = null;
    		SolmeToApi.userNickname = "";
    		// The stored test results become two empty strings, which also hides the fill-in
    		// header on the next onCreate, matching the header hidden below.
    		AppUtils.saveTestResult(new String[]{"", ""}, this);
    		loadMessages();   
    		fillHeader.setVisibility(View.GONE);   		
    		// Returns early, so this result never reaches the Weibo SSO handler.
    		return;
		}
		// Other results go to the SSO handler only once ssoHandler has been set; before that they
		// are dropped.
		if (ssoHandler != null) ssoHandler.authorizeCallBack(requestCode, resultCode, data);
	}
}
