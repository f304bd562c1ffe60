/*
 * Runs as the result callback for one list row, so the drawable it receives belongs to that row.
 * lessonColors holds colour resource ids, and getResources().getColor turns the id into a colour
 * value. SRC_IN then paints that colour over the drawable and keeps its transparency.
 */
package app.fragments.handlers;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import com.pelsatec.amoozeshmelli.Fragments.Tab_home;

import app.telvoza.ui.ItemAdapter;
import app.callback.ResultCallback;

/**
 * Tints a loaded drawable with the colour found at this row's position in lessonColors.
 */
public final class ColorFilterCallback implements ResultCallback {
    public final ItemAdapter adapter;
    public final int position;

    public ColorFilterCallback(ItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onResult(Object obj) {
        // The result must be a Drawable, and adapter.host must be a Tab_home, or a
        // ClassCastException is thrown.
        Drawable drawable = (Drawable) obj;
        drawable.setColorFilter(((Tab_home) adapter.host).getResources().getColor(((Tab_home) adapter.host).lessonColors[position]), PorterDuff.Mode.SRC_IN);
    }
}
