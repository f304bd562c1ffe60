/*
 * Row holder for a RecyclerView category, with title, count, container and progress views plus
 * expanded and loaded flags. The constructor only passes the item view on, so the views start null
 * and the flags false.
 */
package app.fragments.handlers;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

		public TextView titleView;
		public TextView countView;
	public LinearLayout container;
	public ProgressBar progressBar;
	public boolean isExpanded=false;
	public boolean isLoaded=false;
	

	public CategoryViewHolder(View itemView) {
		super(itemView);
	}


    }
