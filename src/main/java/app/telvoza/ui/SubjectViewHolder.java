/*
 * Holds the five views of a subject row. LessonListAdapter in mode 0 assigns each one from
 * item_lesson right after construction and fills them per position.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

    public final class SubjectViewHolder extends RecyclerView.ViewHolder {
        public ImageView arrow;
        public ImageView icon;
        public LinearLayout layout;
        public TextView status;
        public TextView title;

        public SubjectViewHolder(View view) {
            super(view);
        }
    }
