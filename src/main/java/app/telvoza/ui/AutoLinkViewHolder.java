package app.telvoza.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luseen.autolinklibrary.AutoLinkTextView;

/**
 * ViewHolder with an auto-link text view, two text views and two layouts.
 */
public final class AutoLinkViewHolder extends RecyclerView.ViewHolder {

    public AutoLinkTextView linkText;
    public LinearLayout linkLayout;
    public TextView titleView;
    public TextView priceView;
    public LinearLayout fileLayout;

    public AutoLinkViewHolder(View view) {
        // The view fields are not bound here; the creator must assign them before they are read.
        super(view);
    }
}
