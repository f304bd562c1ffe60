package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds view references only. Every field starts null and stays null until the code that creates
 * the holder assigns it.
 */
public final class ItemHolder extends RecyclerView.ViewHolder {
    public TextView statusIcon;
    public ImageView leftIcon;
    public ImageView actionIcon;
    public TextView subtitleView;
    public TextView headerIcon;
    public ImageView thumbIcon;
    public ImageView avatarIcon;
    public TextView tagView;
    public ImageView badgeIcon;
    public ImageView rightIcon;
    public TextView infoView;
    public ImageView menuIcon;
    public ImageView startIcon;
    public ImageView endIcon;
    public LinearLayout footerLayout;
    public TextView dateView;
    public ImageView closeIcon;
    public TextView titleView;

    public ItemHolder(View itemView) {
        super(itemView);
    }
}
