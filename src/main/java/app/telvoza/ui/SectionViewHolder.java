package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import o0.V_2;

// ViewHolder cho một dòng section trong SectionListAdapter.
public final class SectionViewHolder extends V_2 {
    /**
     * Set by SectionListAdapter.onCreateViewHolder right after construction; null until then.
     */
    public TextView label;

    public SectionViewHolder(View view) {
        super(view);
    }
}
