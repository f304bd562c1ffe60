package com.pelsatec.amoozeshmelli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.Login;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends ServerTest {
    @Test
    public void signsInWithPhoneAndCode() {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        await(() -> login.imgSplash.getDrawable() != null);
        assertEquals("ورود", login.btnAuth.getText().toString());

        login.txtPhone.setText("09121110001");
        login.btnAuth.performClick();
        await(() -> login.txtMode.getText().toString().contains("09121110001"));
        assertEquals("code", prefs().getString("bcrws5428867574ehbeyrhjt664hyy7", ""));

        login.txtPhone.setText(server.lastSmsCode("09121110001"));
        await(login::isFinishing);
        assertEquals("comp", prefs().getString("bcrws5428867574ehbeyrhjt664hyy7", ""));
        assertTrue(prefs().getString("bcvxcsdf374yrhdczsq327t9087gav", "").length() > 10);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(Edit_profile.class.getName(), next.getComponent().getClassName());
        assertEquals("first", next.getStringExtra("flag"));
    }
}
