/*
 * Row holder for a RecyclerView with title, icon, price, gift and autofit name views. The
 * constructor only passes the item view on, so all five fields start null.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

		public TextView titleView;
		public ImageView iconView;
		public TextView priceView, giftView;
		public AutofitTextView nameView;
	public ItemViewHolder(View itemView) {
		super(itemView);
		}



    }
