/*
 * Single click listener serving two screens. code picks the action, and both actions switch
 * MainActivity's bottom navigation to a tab.
 */
package com.google.android.material.datepicker;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.R;

/**
 * Click actions of the app chosen by code; target's type depends on the code.
 *
 *   6 = "request file" on the PDF request list (target files): PDF files are requested from a
 *       quiz's result, so the list closes and the quiz tab is shown
 *   8 = the profile header of the home tab (target Tab_home): shows the profile tab
 */
public final class i_2 implements View.OnClickListener {

    public final int code;
    public final Object target;

    public i_2(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Every code except 6 goes to the profile tab, so target is only read when code is 6.
        switch (code) {
            case 6:
                ((files) target).finish();
                MainActivity.bottomNav.setSelectedItemId(R.id.navigation_quiz);
                return;
            default:
                MainActivity.bottomNav.setSelectedItemId(R.id.navigation_profile);
                return;
        }
    }
}
