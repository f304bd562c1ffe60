/*
 * Drives Edit_profile in two modes: flag first, right after a new user signs in, and flag normal,
 * opened from the profile tab. It covers the city and grade pickers, the local checks that refuse
 * a save before anything is sent, and a save that writes to both the server and the settings. It
 * also covers a cropped picture upload through uCrop, a refusal from the server, and a session
 * already ended on the server. newUser makes a signed-in user without a profile. open waits for
 * both pick lists. pick taps a picker row and waits for its dialog to close.
 */
package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

public class ProfileEditTest extends ServerTest {
    /**
     * Setting keys the checks read back through prefs, compared with the server's profile fields.
     */
    static final String NAME = "a2nc9wbc82u7cvwu7fb5ignrid", GRADE = "c237f9ebsnvsgdf23536243gduw72rte",
            CITY = "xzsaq318cdv985gxxq245u6bj0hwboyce", PHONE = "jjg873gsvsct94hhgwe243dect", PIC = "bbcjsbuyte73tfrprofilendpicbdhwuyt3y3";

    @Test
    public void completesProfileOnFirstSignIn() throws Exception {
        String token = newUser("09121120001");
        Edit_profile edit = open("first");
        assertEquals("شهر را انتخاب کنید", edit.city.getText().toString());
        edit.txtName.setText("سارا احمدی");
        // Picker rows are 0-based, while the server ids here are one higher. Row 1 gives city_id 2
        // and row 2 gives grade_id 3, and the settings keep those ids as the strings 2 and 3.
        pick(edit, edit.city, 1);
        pick(edit, edit.grade, 2);
        assertEquals("اصفهان", edit.city.getText().toString());
        assertEquals("دوازدهم کنکور", edit.grade.getText().toString());
        edit.btnSave.performClick();
        // In first mode a save finishes the screen and starts MainActivity.
        await(edit::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        JSONObject p = profile(token);
        assertEquals("سارا احمدی", p.getString("fullName"));
        assertEquals(3, p.getInt("grade_id"));
        assertEquals(2, p.getInt("city_id"));
        assertEquals("3", prefs().getString(GRADE, ""));
        assertEquals("2", prefs().getString(CITY, ""));
    }

    @Test
    public void editsProfileFromProfileTab() throws Exception {
        String token = signIn("09121120002");
        // Gives the user a full profile first and makes the settings match, so that only the name
        // changes on save.
        call("PUT", "/api/v2/profile/1", "{\"fullName\":\"کاربر آزمون\",\"grade_id\":2,\"city_id\":3}", token);
        prefs().edit().putString(GRADE, "2").putString(CITY, "3").commit();
        Intent intent = fromProfileTab(R.id.walletLayout);
        assertEquals("normal", intent.getStringExtra("flag"));
        Edit_profile edit = Robolectric.buildActivity(Edit_profile.class, intent).setup().get();
        // Saving needs the grade list to have loaded.
        await(() -> !edit.gradeOptions.isEmpty());
        edit.txtName.setText("علی رضایی");
        edit.btnSave.performClick();
        await(() -> "مشخصات با موفقیت ثبت شد!".equals(ShadowToast.getTextOfLatestToast()));
        // In normal mode a save shows a toast and keeps the screen open.
        assertFalse(edit.isFinishing());
        assertEquals("علی رضایی", profile(token).getString("fullName"));
        assertEquals(2, profile(token).getInt("grade_id"));
        assertEquals(3, profile(token).getInt("city_id"));
        assertEquals("علی رضایی", prefs().getString(NAME, ""));
    }

    @Test
    @Config(shadows = FdImageDecoder.class)
    public void uploadsCroppedProfilePicture() throws Exception {
        String token = signIn("09121120003");
        Edit_profile edit = Robolectric.buildActivity(Edit_profile.class, fromProfileTab(R.id.walletLayout)).setup().get();
        MainActivity main = MainActivity.instance;
        // With the media permission granted, the tap must go straight to the gallery pick.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        edit.sortBox.performClick();
        IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked photo is a blank 300x200 PNG in the cache dir, returned as a file URI.
        File photo = new File(edit.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        // 69 is uCrop's request code for its crop screen.
        assertEquals(69, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // The crop layout's controls are reached by position: the second child of the second child
        // of the content root, which is the control that sets the crop result.
        ViewGroup cropScreen = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) cropScreen.getChildAt(1)).getChildAt(1).performClick();
        // Two activities built by Robolectric do not pass results to each other, so the cropper's
        // code and intent are handed to edit by hand.
        shadowOf(edit).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        await(() -> "تصویر پروفایل ثبت شد".equals(ShadowToast.getTextOfLatestToast()));
        // The picture address stored under PIC must equal the server's profile_pic.
        assertEquals(profile(token).getString("profile_pic"), prefs().getString(PIC, ""));
        edit.btnSave.performClick();
        await(edit::isFinishing);
        // After a picture change, saving also finishes the existing MainActivity and starts a new
        // one.
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveRefusesIncompleteProfileWithoutSending() throws Exception {
        String token = newUser("09121120004");
        // A phone stored with the +98 prefix is refused before the name and the lists are checked,
        // so the first toast is about the phone.
        prefs().edit().putString(PHONE, "+989121120004").commit();
        Edit_profile signedInWithCountryCode = open("first");
        signedInWithCountryCode.txtName.setText("سارا احمدی");
        signedInWithCountryCode.btnSave.performClick();
        assertEquals("شماره تماس صحیح وارد نشده است", ShadowToast.getTextOfLatestToast());
        prefs().edit().putString(PHONE, "09121120004").commit();
        Edit_profile edit = open("first");
        edit.txtName.setText("سارا احمدی");
        edit.btnSave.performClick();
        assertEquals("لطفا همه اطلاعات را تکمیل نمایید", ShadowToast.getTextOfLatestToast());
        // Row 0 of each picker makes the lists complete. The two-letter name is then still
        // refused.
        pick(edit, edit.city, 0);
        pick(edit, edit.grade, 0);
        edit.txtName.setText("سا");
        edit.btnSave.performClick();
        assertEquals("مقدار نام کامل وارد نشده است", ShadowToast.getTextOfLatestToast());
        // fullName is still empty on the server, so none of the refused saves were sent.
        assertEquals("", profile(token).getString("fullName"));
    }

    @Test
    public void serverRejectionOfStaleGradeShowsErrorAndKeepsScreen() throws Exception {
        String token = signIn("09121120005");
        // Stores a grade id the server rejects. The save fails remotely, and the screen, the
        // server's name and the stored 99 all stay as they were.
        prefs().edit().putString(GRADE, "99").commit();
        Edit_profile edit = open("normal");
        edit.txtName.setText("علی رضایی");
        edit.btnSave.performClick();
        await(() -> "خطا در ثبت اطلاعات".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        assertEquals("کاربر آزمون", profile(token).getString("fullName"));
        assertEquals("99", prefs().getString(GRADE, ""));
    }

    @Test
    public void endedSessionSignsOutWhenListsLoad() throws Exception {
        String token = signIn("09121120006");
        Intent intent = fromProfileTab(R.id.walletLayout);
        // Logging out on the server after the intent is made ends the token. The screen's list
        // requests then fail and sign the user out.
        call("GET", "/api/v3/user/logout", null, token);
        Edit_profile edit = Robolectric.buildActivity(Edit_profile.class, intent).setup().get();
        await(edit::isFinishing);
        assertEquals(Login.class.getName(), shadowOf(edit).getNextStartedActivity().getComponent().getClassName());
        // Sign-out sets the state setting to out and empties the token. The default of - shows the
        // token key is kept with an empty value rather than removed.
        assertEquals("out", prefs().getString("bcrws5428867574ehbeyrhjt664hyy7", ""));
        assertEquals("", prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
    }

    /** A signed-in user without a profile, with the settings as Login leaves them for one. */
    static String newUser(String phone) throws Exception {
        // Signs in in two steps on the server: request an SMS, then verify with the code the
        // server last sent to that phone.
        call("POST", "/api/v2/login", "phone=" + phone, null);
        String token = new JSONObject(call("POST", "/api/v2/verify_sms",
                "phone=" + phone + "&code=" + server.lastSmsCode(phone), null)).getString("token");
        // Writes the token, the phone and the state comp straight into the settings without going
        // through the Login screen.
        prefs().edit().putString("bcvxcsdf374yrhdczsq327t9087gav", token).putString(PHONE, phone)
                .putString("bcrws5428867574ehbeyrhjt664hyy7", "comp").commit();
        return token;
    }

    static JSONObject profile(String token) throws Exception {
        // The profile is read with a POST and an empty body, and its fields sit under data.
        return new JSONObject(call("POST", "/api/v2/profile", "", token)).getJSONObject("data");
    }

    static Edit_profile open(String flag) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Edit_profile.class).putExtra("flag", flag);
        Edit_profile edit = Robolectric.buildActivity(Edit_profile.class, intent).setup().get();
        // Both pick lists load asynchronously, and pick needs their rows.
        await(() -> !edit.cityOptions.isEmpty() && !edit.gradeOptions.isEmpty());
        return edit;
    }

    /** Robolectric's legacy ImageDecoder lacks SDK 35's file-descriptor source, which setImageURI uses: read it as a stream. */
    @Implements(ImageDecoder.class)
    public static class FdImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source src) {
            // Opens a stream on the same descriptor and hands it, with a 4096-byte buffer, to the
            // stream overload of nCreate; length is not used.
            return nCreate(new FileInputStream(fd), new byte[4096], preferAnimation, src);
        }
    }

    /** Opens the picker of the view and taps its row. */
    static void pick(Edit_profile edit, View picker, int row) {
        picker.performClick();
        // Rows are found in the dialog that the picker's click shows, held in edit.dialog.
        RecyclerView list = edit.dialog.findViewById(R.id.picker_list);
        list.getChildAt(row).performClick();
        // Advancing 300 ms on the looper's clock lets the dialog dismiss before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(edit.dialog.isShowing());
    }
}
