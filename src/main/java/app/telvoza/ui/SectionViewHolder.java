package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import app.recycler.BaseViewHolder;

// ViewHolder cho một dòng section trong SectionListAdapter.
public final class SectionViewHolder extends BaseViewHolder {
    /**
     * Set by SectionListAdapter.onCreateViewHolder right after construction; null until then.
     */
    public TextView label;

    public SectionViewHolder(View view) {
        super(view);
    }
}
