/**
 * Stand-in for Material's PasswordToggleEndIconDelegate (com.google.android.material.textfield),
 * obfuscated as m3.t_2: the show/hide password icon of a text field (f = the field); q() sets the
 * icon's checked state to whether the password is shown.
 */
package m3;

import android.text.method.PasswordTransformationMethod;
import android.widget.CompoundButton;
import android.widget.EditText;

public class t_2 {
    public EditText f;
    public CompoundButton icon;

    public t_2(EditText field, CompoundButton icon) {
        this.f = field;
        this.icon = icon;
    }

    public void q() {
        if (icon != null && f != null) {
            icon.setChecked(!(f.getTransformationMethod() instanceof PasswordTransformationMethod));
        }
    }
}
