package app.fragments.handlers;

import android.view.View;
import android.widget.TextView;

import o0.V_2;

public final class TitleHolder extends V_2 {
    /**
     * Assigned by QuizAdapter.onCreateViewHolder right after construction, and null until then.
     */
    public TextView titleView;

    public TitleHolder(
            final View rootContent) {
        super(rootContent);
    }
}
