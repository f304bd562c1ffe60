/*
 * Caches the views of one PDF request row: title, subtitle, date, status, price and count texts
 * inside a container layout. RecyclerView reuses them each time it recycles the row.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row views are public fields. The constructor leaves them null, so they must be assigned before
 * binding.
 */
public final class PdfRequestViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView subtitleView;
    public TextView statusView;
    public TextView priceView;
    public TextView countView;
    public LinearLayout container;

    public PdfRequestViewHolder(View itemView) {
        super(itemView);
    }
}
