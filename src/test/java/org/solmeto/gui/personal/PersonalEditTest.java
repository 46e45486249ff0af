/*
 * Exercises the profile editor and the avatar editor, each for a fresh account registered in
 * setUp. Nickname changes are confirmed through NicknameEditDialog and checked on screen and in
 * the stored user info. Logout and every avatar path end with result code 100 and the activity
 * finishing. Avatar changes follow a chain of started-for-result screens: camera, then crop, then
 * upload; or gallery pick, then crop; or a preset from AvatarPickerDialog. The tests answer each
 * screen with receiveResult and read the next request from the shadow.
 */
package org.solmeto.gui.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.solmeto.TestSupport.waitFor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.widget.EditText;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.solmeto.R;
import org.solmeto.common.CustomDialog;
import org.solmeto.common.SolmeToApi;

/** Editing the profile: nickname, avatar (preset, camera, gallery), log out. */
@RunWith(RobolectricTestRunner.class)
public class PersonalEditTest {

    /**
     * Set by PersonalSupport.start in setUp and used to build intents.
     */
    Application app;

    @Before
    public void setUp() throws Exception {
        app = PersonalSupport.start();
        // nanoTime gives each test an email not yet registered. The later
        // getUserInfo(currentUserId) checks rely on this registration leaving its account current.
        SolmeToApi.registerUser("edit" + System.nanoTime() + "@example.com", "pw");
    }

    @Test
    public void changeTheNickname() throws Exception {
        Robolectric.buildActivity(PersonalAct.class, new Intent(app, PersonalAct.class)).setup();
        PersonalEditAct act = Robolectric.buildActivity(PersonalEditAct.class, new Intent(app, PersonalEditAct.class)).setup().get();
        act.nameButton.performClick();
        NicknameEditDialog dialog = (NicknameEditDialog) ShadowDialog.getLatestDialog();
        dialog.nicknameInput.setText("美美");
        dialog.confirmButton.performClick();
        // The nickname is saved in the background, so the view is polled before the stored user
        // info is checked.
        waitFor(() -> "美美".equals(act.nicknameView.getText().toString()));
        assertEquals("美美", act.nicknameView.getText().toString());
        assertEquals("美美", SolmeToApi.getUserInfo(SolmeToApi.currentUserId).getNickname());
    }

    @Test
    public void logOutAsksFirstThenAnswers100() throws Exception {
        PersonalEditAct act = Robolectric.buildActivity(PersonalEditAct.class, new Intent(app, PersonalEditAct.class)).setup().get();
        act.logoutButton.performClick();
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_ok).performClick();
        // Confirming the logout dialog sets result 100 and finishes during the click, so no wait
        // is needed.
        assertEquals(100, shadowOf(act).getResultCode());
        assertTrue(act.isFinishing());
    }

    @Test
    public void pickAPresetAvatar() throws Exception {
        PersonalEditAvatarAct act = Robolectric.buildActivity(PersonalEditAvatarAct.class).setup().get();
        act.presetItem.performClick();
        AvatarPickerDialog dialog = (AvatarPickerDialog) ShadowDialog.getLatestDialog();
        // There are three presets. The item at position 1 is kept so its mapped value in
        // avatarResIds can be compared with the stored avatar.
        assertEquals(3, dialog.avatarGrid.getCount());
        Object second = dialog.avatarGrid.getItemAtPosition(1);
        dialog.avatarGrid.performItemClick(null, 1, 1);
        dialog.confirmButton.performClick();
        waitFor(act::isFinishing);
        assertEquals(100, shadowOf(act).getResultCode());
        assertEquals(SolmeToApi.avatarResIds.get(second), SolmeToApi.getUserInfo(SolmeToApi.currentUserId).getAvatar());
    }

    @Test
    public void takeACroppedPhotoAndUploadIt() throws Exception {
        PersonalEditAvatarAct act = Robolectric.buildActivity(PersonalEditAvatarAct.class).setup().get();
        act.cameraItem.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // An OK camera result with an empty intent moves on to a crop request.
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        Intent cropped = new Intent();
        // The crop answers with an inline 32 × 32 bitmap under "data". That bitmap is uploaded,
        // giving an avatar URL that holds "/upload/" followed by the account id and "-".
        cropped.putExtra("data", Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888));
        shadowOf(act).receiveResult(crop.intent, Activity.RESULT_OK, cropped);
        waitFor(act::isFinishing);
        assertEquals(100, shadowOf(act).getResultCode());
        assertTrue(SolmeToApi.userAvatar.contains("/upload/" + SolmeToApi.currentUserId + "-"));
        assertEquals(SolmeToApi.userAvatar, SolmeToApi.getUserInfo(SolmeToApi.currentUserId).getAvatar());
    }

    @Test
    public void aCropWithoutAnInlinePictureUploadsTheCameraPhoto() throws Exception {
        PersonalEditAvatarAct act = Robolectric.buildActivity(PersonalEditAvatarAct.class).setup().get();
        act.cameraItem.performClick();
        ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
        // The crop result below carries no "data" bitmap, so a real JPEG is written to avatarPath
        // first. The upload then uses the camera's file.
        FileOutputStream photo = new FileOutputStream(PersonalEditAvatarAct.avatarPath); // the camera's picture
        Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
        photo.close();
        shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(act).getNextStartedActivityForResult();
        shadowOf(act).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("outputX", 320));
        waitFor(act::isFinishing);
        assertEquals(100, shadowOf(act).getResultCode());
        assertEquals(SolmeToApi.userAvatar, SolmeToApi.getUserInfo(SolmeToApi.currentUserId).getAvatar());
    }

    @Test
    public void pickAPictureFromTheGallery() throws Exception {
        PersonalEditAvatarAct act = Robolectric.buildActivity(PersonalEditAvatarAct.class).setup().get();
        act.galleryItem.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The gallery request uses code 1. The picked URI must be passed on as the crop request's
        // data, and the test ends before any crop result.
        assertEquals(1, pick.requestCode);
        Intent picked = new Intent();
        picked.setData(android.net.Uri.parse("content://media/external/images/1"));
        shadowOf(act).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        ShadowActivity.IntentForResult crop = shadowOf(act).getNextStartedActivityForResult();
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(picked.getData(), crop.intent.getData());
    }
}
