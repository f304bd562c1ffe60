/*
 * Gives a view a click listener that ignores every tap.
 */
package app.telvoza.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Login;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
