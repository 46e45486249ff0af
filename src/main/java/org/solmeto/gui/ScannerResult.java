/*
 * Shows the lookup result for a scanned barcode. onCreate binds the layout's views and attaches
 * the back, key, search, menu and product listeners. It then reads the "BarCode" extra that
 * Scanner sends, shows a loading dialog and starts ScannerResultLoader on a new thread. Resume and
 * pause record page begin and end events for scan_result in the shared session.
 */
package org.solmeto.gui;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.tsz.afinal.FinalBitmap;

import org.solmeto.R;
import org.solmeto.common.AppUtils;
import org.solmeto.common.LoadingDialog;
import org.solmeto.common.SolmeToApi;
import org.solmeto.common.UActivity;
import org.solmeto.model.Event;
import org.solmeto.model.Product2;

public class ScannerResult extends UActivity {
	//views
	ImageView productImage;
	TextView titleLabel;
	TextView brandLabel;
	TextView typeLabel;
	TextView stockLabel;
	
	EditText codeInput;
	
	Button confirmButton;
	Button productButton;
	Button testButton;
	
	Navigator navBar;
	
	FinalBitmap imageLoader;
	
	LoadingDialog progressDialog = null;

	//data
	Handler handler = new ScannerResultHandler(this);
	
	String barCode;
	Product2 product;

	RelativeLayout infoPanel;
	LinearLayout detailsRow;
	LinearLayout infoRow1;
	LinearLayout infoRow2;
	LinearLayout infoRow3;
	LinearLayout infoRow4;
	LinearLayout infoRow5;
	LinearLayout infoRow6;
	public static boolean resumed = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanner_result);
		
		// Built from the application context rather than from this activity.
		imageLoader = FinalBitmap.create(getApplicationContext());

		// bind views
		navBar = (Navigator) findViewById(R.id.scanner_result_nav);
		titleLabel = (TextView) findViewById(R.id.scanner_result_title);
		// The field names don't follow the ids: brandLabel is the price view and typeLabel is the
		// brand view.
		brandLabel = (TextView) findViewById(R.id.scanner_result_price);
		typeLabel = (TextView) findViewById(R.id.scanner_result_brand);
		stockLabel = (TextView) findViewById(R.id.scanner_result_stock);
		productImage = (ImageView) findViewById(R.id.scanner_result_image);
		// productButton is the view with id scanner_result_back and testButton is
		// scanner_result_menu. The listeners below follow the field, not the id.
		productButton = (Button) findViewById(R.id.scanner_result_back);
		testButton = (Button) findViewById(R.id.scanner_result_menu);
		confirmButton = (Button) findViewById(R.id.scanner_result_confirm);
		codeInput = (EditText) findViewById(R.id.scanner_result_input);
		detailsRow = (LinearLayout) findViewById(R.id.scanner_result_details);
		infoRow1 = (LinearLayout) findViewById(R.id.scanner_result_info_row_1);
		infoRow2 = (LinearLayout) findViewById(R.id.scanner_result_info_row_2);
		infoRow3 = (LinearLayout) findViewById(R.id.scanner_result_info_row_3);
		infoRow4 = (LinearLayout) findViewById(R.id.scanner_result_info_row_4);
		infoRow5 = (LinearLayout) findViewById(R.id.scanner_result_info_row_5);
		infoRow6 = (LinearLayout) findViewById(R.id.scanner_result_info_row_6);
		infoPanel = (RelativeLayout) findViewById(R.id.scanner_result_info); 
		
		//event listeners
		navBar.getLeftButton().setOnClickListener(new ScannerBackListener(this));
		// The listeners are attached before loading starts, so they are live while the loading
		// dialog is showing.
		codeInput.setOnKeyListener(new ScannerKeyListener(this));
		confirmButton.setOnClickListener(new ScannerSearchListener (this));
		testButton.setOnClickListener(new ScannerMenuListener(this));
		productButton.setOnClickListener(new ScannerProductListener(this));
		
		//get data
		barCode = getIntent().getStringExtra("BarCode");
		AppUtils.log(barCode);
		
		//show progress
		progressDialog = LoadingDialog.showLoading(this, getResources().getString(R.string.string_loading), getResources().getString(R.string.string_loading_message));
		

		//create thread for load
		Thread loadThread = new Thread(new ScannerResultLoader(this));
		// The thread is not stored, so nothing here can stop or join it.
		loadThread.start();
	}
	
	@Override
	protected void onPause() {
		// The end event is added before super.onPause, and onResume also adds its event before
		// calling super.
		Event pageEvent = new Event("SolmeToPage", "end", "scan_result");
		SolmeToApi.session.addEvent(pageEvent);
		super.onPause();
	}

	@Override
	protected void onResume() {
		Event pageEvent = new Event("SolmeToPage", "begin", "scan_result");
		SolmeToApi.session.addEvent(pageEvent);
		super.onResume();
	}

}
