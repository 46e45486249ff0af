/*
 * Base screen that fills annotated view fields once a layout is set. Every setContentView overload
 * lets the platform build the views first, then stores the view found for each @ViewInject id in
 * its field.
 */
package org.solmeto.common;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * The screens' base: after setContentView the fields marked @ViewInject hold their views.
 */
public class UActivity extends Activity {

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injectViews();
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		injectViews();
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		injectViews();
	}

	/** A screen's own back button: as the system back. */
	public void goBack() {
		onBackPressed();
	}

	/**
	 * Walks from the runtime class up to, but not including, UActivity, so fields of UActivity or
	 * its parents are never filled. An id missing from the layout leaves the field null.
	 */
	private void injectViews() {
		for (Class<?> c = getClass(); c != UActivity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewInject inject = field.getAnnotation(ViewInject.class);
				if (inject == null) continue;
				try {
					field.setAccessible(true);
					field.set(this, findViewById(inject.id()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
