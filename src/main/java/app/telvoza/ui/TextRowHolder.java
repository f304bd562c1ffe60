package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import o0.V_2;

/**
 * The constructor assigns none of the five text fields; callers must set them before use.
 */
public final class TextRowHolder extends V_2 {
    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public TextView fourthText;
    public TextView fifthText;

    public TextRowHolder(View view) {
        super(view);
    }
}
