package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolder cho một dòng section trong SectionListAdapter.
public final class SectionViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set by SectionListAdapter.onCreateViewHolder right after construction; null until then.
     */
    public TextView label;

    public SectionViewHolder(View view) {
        super(view);
    }
}
