/*
 * Click listener that keeps a mode value, but its onClick and both private helpers have empty
 * bodies, so a click does nothing.
 */
package app.telvoza.ui;

import android.view.View;

public final class PlaceholderClickListener implements View.OnClickListener {
    public final int mode;

    public PlaceholderClickListener(int mode) {
        this.mode = mode;
    }

    private final void noOpFirst(View view) {
    }

    private final void noOpSecond(View view) {
    }

    @Override public final void onClick(View view) {
    }
}
