/**
 * Stand-in for Material's DropdownMenuEndIconDelegate (com.google.android.material.textfield),
 * obfuscated as m3.i_2: the dropdown icon of a text field; u() shows its dropdown when hidden and
 * hides it when shown.
 */
package m3;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public final AutoCompleteTextView field;

    public i_2(AutoCompleteTextView field) {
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
