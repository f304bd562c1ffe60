/*
 * Caches one lesson's score row. The correct, wrong and total counts are plain text; the lesson
 * name and percentage are AutofitTextViews, which shrink their text to fit the width.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import me.grantland.widget.AutofitTextView;

/**
 * Row of the per-lesson score list in the quiz_result answers popup (ItemAdapter type 5).
 */
public final class QuizResultViewHolder extends RecyclerView.ViewHolder {
    public TextView correctText;
    public TextView wrongText;
    public TextView totalText;
    public AutofitTextView lessonText;
    public AutofitTextView percentText;

    public QuizResultViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
