/**
 * Stand-in for Material's ClearTextEndIconDelegate (com.google.android.material.textfield):
 * the clear-text icon at the end of a text field (e = the field), shown while
 * the field holds text; q() refreshes it.
 */
package com.google.android.material.textfield;

import android.view.View;
import android.widget.EditText;

public class ClearTextEndIconDelegate {
    public EditText e;
    public View icon;

    public ClearTextEndIconDelegate(EditText field, View icon) {
        this.e = field;
        this.icon = icon;
    }

    public void q() {
        if (icon != null) {
            boolean hasText = e != null && e.getText() != null && e.getText().length() > 0;
            icon.setVisibility(hasText ? View.VISIBLE : View.GONE);
        }
    }
}
