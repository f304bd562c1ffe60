/*
 * Caches the row's title, price, currency, download label and image views for binding. The
 * constructor sets none of them, so each stays null until the adapter assigns it.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

/**
 * Row of the product list on Tab_shop (ItemAdapter type 10).
 */
public final class ShopItemViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView priceText;
    public TextView currencyText;
    public AutofitTextView downloadText;
    public ImageView image;

    public ShopItemViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
