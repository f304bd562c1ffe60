package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.R;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Login;

/**
 * action 0 submits the phone number. Any other value treats the input as a verification code.
 */
public final class LoginClickListener implements View.OnClickListener {
    public final int action;
    public final Login login;

    public LoginClickListener(Login login, int action) {
        this.action = action;
        this.login = login;
    }

    @Override
    public final void onClick(View v) {
        Login activity = this.login;
        switch (this.action) {
            case 0:
                activity.submitPhone();
                return;
            default:
                String code = activity.txtPhone.getText().toString();
                // The code is read from txtPhone. Only exactly 4 characters are sent. Any other
                // length just shows the error text, with no request.
                if (code.length() == 4) {
                    activity.verifyCode(code);
                } else {
                    activity.txtMode.setText("کد وارد شده اشتباه است");
                    activity.txtMode.setTextColor(activity.getResources().getColor(R.color.palette_red));
                }
        }
    }
}
