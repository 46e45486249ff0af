/*
 * Applies a login response to app-wide state. It stores the user's problem as a test result,
 * copies the daily subscription flag and writes login settings into the skiblab_setting
 * preferences. It then loads the current user's wish and using lists into SolmeToApi and indexes
 * each list by product id.
 */
package org.solmeto.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

import org.json.JSONObject;
import org.solmeto.model.Product2;
import org.solmeto.model.UserInfo;

class LoginResultRunnable implements Runnable
{
	private final UserInfo account;
	private final JSONObject response;
	private final String token;
	private final String email;

	LoginResultRunnable(UserInfo account, JSONObject response, String token,
			String email)
	{
		this.account = account;
		this.response = response;
		this.token = token;
		this.email = email;
	}

	public void run()
	{
		AppUtils.saveTestResult(new String[]
		{ account.getProblem(), "" }, SolmeToApi.appContext);
		SolmeToApi.dailySubscribed = account.dailySubscribed;
		SharedPreferences.Editor editor = SolmeToApi.appContext
				.getSharedPreferences("skiblab_setting", Context.MODE_PRIVATE).edit();
		// The flag is true only when the response's problem field is non-empty; optString yields
		// an empty string for a missing key.
		editor.putBoolean("log_user_info",
				!response.optString("problem").isEmpty());
		String preference = response.optString("preference");
		if (!preference.isEmpty())
		{
			editor.putString("preference", preference);
		}
		editor.putString("", token);
		editor.putString("user_email", email);
		// Only the exact string "1" enables push; "0", "true" or a missing field all store false.
		editor.putBoolean("allowPush",
				response.optString("allowPush").equals("1"));
		editor.commit();
		SolmeToApi.wantItems
				.addAll(SolmeToApi.getWishList(SolmeToApi.currentUserId));
		for (Product2 product : (ArrayList<Product2>) SolmeToApi.wantItems)
		{
			SolmeToApi.wishMap.put(product.get("id"), product);
		}

		SolmeToApi.usingItems.addAll(SolmeToApi
				.getUsingList(SolmeToApi.currentUserId));
		for (Product2 product : (ArrayList<Product2>) SolmeToApi.usingItems)
		{
			SolmeToApi.usingMap.put(product.get("id"), product);
		}

	}
}
