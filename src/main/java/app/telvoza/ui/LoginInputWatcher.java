/*
 * Reacts to edits in the login screen's single input. In phone mode it hides the keyboard at 11
 * characters. In code mode it hides the keyboard and submits the code at 4 characters. In both
 * modes it switches text size and padding between the empty and the filled state.
 */
package app.telvoza.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.pelsatec.amoozeshmelli.Activity.Login;

import app.auth.DynamicHelper;

/**
 * Watches the login screen's txtPhone. Mode 0 treats it as phone entry; any other mode treats it
 * as code entry. Every check reads login.txtPhone, not the Editable passed in.
 */
public final class LoginInputWatcher implements TextWatcher {
    public final int mode;
    public final Login login;
    /**
     * Padding in pixels applied to all four sides while the field is empty; filledPadding is used
     * otherwise.
     */
    public final int emptyPadding;
    public final int filledPadding;

    public LoginInputWatcher(Login login, int emptyPadding, int filledPadding, int mode) {
        this.mode = mode;
        this.login = login;
        this.emptyPadding = emptyPadding;
        this.filledPadding = filledPadding;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // ignore
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // ignore
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            case 0:
                if (login.txtPhone.getText().toString().length() == 11) {
                    DynamicHelper.hideKeyboard(login);
                }
                break;
            default:
                // a complete 4-digit code is verified right away
                if (login.txtPhone.getText().toString().length() == 4) {
                    DynamicHelper.hideKeyboard(login);
                    login.verifyCode(login.txtPhone.getText().toString());
                }
                break;
        }
        // Only size and padding change here, not the text, so afterTextChanged is not re-entered.
        // For example, typing the first digit moves the field from 14sp to 20sp.
        if (login.txtPhone.getText().toString().length() == 0) {
            login.txtPhone.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 14);
            login.txtPhone.setPadding(emptyPadding, emptyPadding, emptyPadding, emptyPadding);
        } else {
            login.txtPhone.setTextSize(android.util.TypedValue.COMPLEX_UNIT_SP, 20);
            login.txtPhone.setPadding(filledPadding, filledPadding, filledPadding, filledPadding);
        }
    }
}
