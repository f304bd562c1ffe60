/**
 * Stand-in for Material's PasswordToggleEndIconDelegate (com.google.android.material.textfield):
 * the show/hide password icon of a text field (f = the field); q() sets the
 * icon's checked state to whether the password is shown.
 */
package com.google.android.material.textfield;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public class PasswordToggleEndIconDelegate {
    public EditText f;
    public CompoundButton icon;

    public PasswordToggleEndIconDelegate(EditText field, CompoundButton icon) {
        this.f = field;
        this.icon = icon;
    }

    public void q() {
        if (icon != null && f != null) {
            icon.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
