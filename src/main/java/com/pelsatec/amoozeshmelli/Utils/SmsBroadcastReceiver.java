/*
 * Reads the login code out of an SMS-retriever broadcast and writes it into Login's field. Intents
 * that are not SMS_RETRIEVED, a missing listener or extras, a status whose n is non-zero, a
 * missing message and a message with no lone four-digit run are all ignored silently. Only the
 * first match is used, with its digits turned into ASCII.
 */
package com.pelsatec.amoozeshmelli.Utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.pelsatec.amoozeshmelli.Activity.Login;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Receives the SMS retriever's broadcast on Login: the first 4-digit number of the message is the
 * login code. It is written into the code field, whose watcher sends it for checking.
 */
public final class SmsBroadcastReceiver extends BroadcastReceiver {

    /**
     * The lookarounds make the match exactly four digits that are not part of a longer run. With
     * UNICODE_CHARACTER_CLASS, \d also matches Persian and Arabic digits. In "12345 or 6789",
     * 12345 has no valid four-digit window, so 6789 is found.
     */
    private static final Pattern CODE = Pattern.compile("(?<!\\d)\\d{4}(?!\\d)", Pattern.UNICODE_CHARACTER_CLASS);

    /**
     * Login sets this itself; while it is null, every broadcast is dropped.
     */
    public Login listener;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"com.google.android.gms.auth.api.phone.SMS_RETRIEVED".equals(intent.getAction()) || listener == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // A status other than success (e.g. the retriever timed out) carries no message.
        Object status = extras.get("com.google.android.gms.auth.api.phone.EXTRA_STATUS");
        if (status instanceof Status && ((Status) status).n != 0) {
            return;
        }
        String message = extras.getString("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
        if (message == null) {
            return;
        }
        Matcher matcher = CODE.matcher(message);
        if (!matcher.find()) {
            return;
        }
        // Persian or Arabic digits become ASCII digits.
        StringBuilder code = new StringBuilder();
        // Character.getNumericValue maps each Unicode digit to its value 0 to 9, so "۱۲۳۴" becomes
        // the string "1234".
        for (char c : matcher.group().toCharArray()) {
            code.append(Character.getNumericValue(c));
        }
        listener.txtPhone.setText(code.toString());
    }
}
