package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the view references for one product row. Every field starts null, because the constructor
 * assigns none of them.
 */
public final class ProductViewHolder extends RecyclerView.ViewHolder {

    public ImageView actionImageC;
    public ImageView actionImageD;
    public ImageView actionImageE;
    public ImageView actionImageF;
    public ImageView actionImageG;
    public ImageView actionImageH;
    public ImageView actionImageI;
    public ImageView actionImageJ;
    public TextView badgeText;
    public TextView countText;
    public TextView discountText;
    public ImageView iconImage;
    public TextView priceText;
    public TextView ratingText;
    public TextView subtitleText;
    public ImageView thumbnailImage;
    public TextView titleText;

    public ProductViewHolder(View itemView) {
        super(itemView);
    }
}
