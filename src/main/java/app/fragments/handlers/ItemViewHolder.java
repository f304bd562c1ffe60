package app.fragments.handlers;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import me.grantland.widget.AutofitTextView;

import o0.V_2;

public final class ItemViewHolder extends V_2 {

		/**
		 * The constructor leaves every view field null until the binding code assigns it.
		 */
		public TextView titleView;
		public ImageView iconView;
		public TextView priceView, giftView;
		public AutofitTextView nameView;
	public ItemViewHolder(View itemView) {
		super(itemView);
		}



    }
