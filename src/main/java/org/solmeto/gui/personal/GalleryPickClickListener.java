/*
 * Starts an ACTION_PICK intent limited to image types from the avatar activity, so the picked
 * picture returns to that activity's onActivityResult.
 */
package org.solmeto.gui.personal;

import android.content.Intent;
import android.view.View;

/**
 * Opens the gallery to pick a picture for the avatar; the picked picture comes back as request 1
 * and goes on to the crop.
 */
class GalleryPickClickListener implements View.OnClickListener {

	final PersonalEditAvatarAct activity;

	GalleryPickClickListener(PersonalEditAvatarAct target) {
		this.activity = target;
	}

	@Override
	public void onClick(View v) {
		Intent pickIntent = new Intent(Intent.ACTION_PICK);
		pickIntent.setType("image/*");
		// Request code 1 must match the code the activity handles for picked images.
		activity.startActivityForResult(pickIntent, 1);
	}
}
