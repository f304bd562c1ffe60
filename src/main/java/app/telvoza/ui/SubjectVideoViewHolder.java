/*
 * Caches the views of one subject row: an auto-fitting title, description and clock texts, an
 * image, a LinearLayout named relativeLayout, and an ElasticLayout used as the tappable container.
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
 * Row of the subject list on SubjectsActivity (ItemAdapter type 1).
 */
public final class SubjectVideoViewHolder extends RecyclerView.ViewHolder {
    public AutofitTextView mTitle;
    public TextView mDes;
    public ImageView mImg;
    public TextView mClock;
    public LinearLayout relativeLayout;
    public ElasticLayout elasticLayout;

    public SubjectVideoViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
