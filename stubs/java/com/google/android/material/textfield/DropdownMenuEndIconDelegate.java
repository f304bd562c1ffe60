/**
 * Stand-in for Material's DropdownMenuEndIconDelegate (com.google.android.material.textfield):
 * the dropdown icon of a text field; u() shows its dropdown when hidden and
 * hides it when shown.
 */
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class DropdownMenuEndIconDelegate {
    public final AutoCompleteTextView field;

    public DropdownMenuEndIconDelegate(AutoCompleteTextView field) {
        this.field = field;
    }

    public void u() {
        if (field.isPopupShowing()) {
            field.dismissDropDown();
        } else {
            field.requestFocus();
            field.showDropDown();
        }
    }
}
