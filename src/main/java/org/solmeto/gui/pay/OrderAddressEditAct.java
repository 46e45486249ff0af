/*
 * Screen for typing the consignee, phone number and address of an order. The confirm button first
 * runs validateInput, and the navigator's back button acts like the back key.
 */
package org.solmeto.gui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import net.tsz.afinal.annotation.view.ViewInject;

import org.solmeto.R;
import org.solmeto.common.UActivity;
import org.solmeto.gui.Navigator;

public class OrderAddressEditAct extends UActivity {

	@ViewInject(id = R.id.address_navigator)
	Navigator navigator;
	@ViewInject(id = R.id.consignee_edit)
	EditText consigneeEdit;
	@ViewInject(id = R.id.phone_edit)
	EditText phoneEdit;
	@ViewInject(id = R.id.address_edit) 
	EditText addressEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_address_edit);

		navigator.getLeftButton().setOnClickListener(
				new AddressBackClickListener(OrderAddressEditAct.this));
	}

	public void onClick(View button) {
		switch (button.getId()) {
		case R.id.confirm_button:
			if (!validateInput())
				return;
			
		}
	}

	/**
	 * 验证 所有输入信息 
	 */
	boolean validateInput() {
		// The checks stop at the first failure: a consignee that is blank after trimming, a phone
		// that is not exactly 11 characters or does not parse as a long, or a blank address. For
		// example, "138 0000 0000" fails, because the inner spaces survive the trim and make it 13
		// characters long.
		if (consigneeEdit.getText().toString().trim().isEmpty())
			return false;
		String phone = phoneEdit.getText().toString().trim();
		if(phone.length() != 11 || phone.isEmpty())
			return false;
		try {
			// This only checks that the trimmed phone text parses as a long; the parsed value is
			// thrown away.
			Long.parseLong(phone);
		} catch (Exception e) {
			return false;
		}
		if(addressEdit.getText().toString().trim().isEmpty())
			return false;
		
		return true;
	}
}
