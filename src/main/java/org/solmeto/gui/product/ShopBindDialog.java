/*
 * Sets up the correction layout in its constructor: a spinner of shop names with a leading
 * placeholder row, a text field, and listeners for submit, title, cancel, backdrop and the Enter
 * key. The outcome of a submit comes back through ShopBindHandler.
 */
package org.solmeto.gui.product;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.view.View;

import java.util.ArrayList;

import org.solmeto.R;
import org.solmeto.common.SolmeToApi;

/**
 * Shop correction: the user picks a shop (first row: none) and writes what is wrong; submitting
 * (button or Enter) sends it with the product id.
 */
public class ShopBindDialog extends Dialog {

	String productId;
	Spinner shopSpinner;
	EditText inputField;
	View submitButton;
	/**
	 * Built with the dialog on the constructing thread, which must have a Looper; ShopBindHandler
	 * reads message 0 or 1 from it.
	 */
	Handler handler = new ShopBindHandler(this);

	public ShopBindDialog(Context context, int theme, String productId) {
		super(context, theme);
		this.productId = productId;
		setContentView(R.layout.dialog_correction);
		shopSpinner = (Spinner) findViewById(R.id.correction_type);
		inputField = (EditText) findViewById(R.id.correction_des);
		submitButton = findViewById(R.id.correction_ok);
		ArrayList<String> shops = new ArrayList<String>();
		// Row 0 is the placeholder, so spinner position n is the n-th key of SolmeToApi.shopIds
		// counting from 1, in the key order the map gives.
		shops.add(context.getString(R.string.shop_required));
		// If shopIds is still empty, only the placeholder row shows.
		shops.addAll(SolmeToApi.shopIds.keySet());
		shopSpinner.setAdapter(new ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, shops));
		submitButton.setOnClickListener(new SubmitClickListener(this));
		findViewById(R.id.correction_title).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.correction_cancel).setOnClickListener(new DismissButtonListener(this));
		findViewById(R.id.correction_backdrop).setOnClickListener(new DismissListener(this));
		inputField.setOnKeyListener(new EnterKeyListener(this));
	}

	/** Submits as the submit button does. */
	void submit() {
		// performClick sends the Enter key through the submit button's listener, so both ways run
		// the same code.
		submitButton.performClick();
	}
}
