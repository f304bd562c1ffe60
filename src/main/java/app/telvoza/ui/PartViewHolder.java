/*
 * Row holder for a part list whose view fields start as null; the constructor does not look them
 * up, so the code that binds the row must assign them before use.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.elasticviews.ElasticLayout;

import me.grantland.widget.AutofitTextView;

public final class PartViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public TextView dateView;
    public AutofitTextView titleView;
    public TextView priceView;
    public ElasticLayout elasticLayout;
    public TextView earlyPriceView;
    public TextView giftPriceView;
    public LinearLayout container;

    public PartViewHolder(View itemView) {
        super(itemView);
    }
}
