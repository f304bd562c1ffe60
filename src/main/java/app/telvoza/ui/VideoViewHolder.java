/*
 * Caches the views of one video part row, so binding only sets values. AutofitTextView shrinks
 * long titles to fit, and the ElasticLayout is the container that takes taps, separate from the
 * background layout.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.elasticviews.ElasticLayout;

import me.grantland.widget.AutofitTextView;

/**
 * Row of the part list on videolist (ItemAdapter type 8): title, opening date, price with its
 * early-sale and currency labels, and the tappable layout.
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public AutofitTextView titleText;
    public TextView dateText;
    public ImageView iconImage;
    public TextView priceText;
    public TextView earlyLabel;
    public TextView currencyLabel;
    public LinearLayout backgroundLayout;
    public ElasticLayout clickLayout;

    public VideoViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
