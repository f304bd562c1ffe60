/**
 * Stand-in for Material's ClearTextEndIconDelegate (com.google.android.material.textfield),
 * obfuscated as m3.d: the clear-text icon at the end of a text field (e = the field), shown while
 * the field holds text; q() refreshes it.
 */
package m3;

import android.view.View;
import android.widget.EditText;

public class d {
    public EditText e;
    public View icon;

    public d(EditText field, View icon) {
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
