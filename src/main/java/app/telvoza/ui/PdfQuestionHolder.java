/*
 * Caches the views of one question row. These are the number, title and lesson texts, the question
 * image, the answer-file image and a footer layout, plus a text, an image and a mark for each of
 * four options. Binding code fills these fields and reuses them for every row the holder is
 * recycled into.
 */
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
public final class PdfQuestionHolder extends RecyclerView.ViewHolder {
    public TextView thirdOptionText;
    public ImageView firstOptionMark;
    public ImageView fourthOptionMark;
    public TextView numberText;
    public TextView fourthOptionText;
    public ImageView secondOptionImage;
    public ImageView firstOptionImage;
    public TextView secondOptionText;
    public ImageView thirdOptionMark;
    public ImageView secondOptionMark;
    public TextView firstOptionText;
    public ImageView thirdOptionImage;
    public ImageView questionImage;
    public ImageView answerFileImage;
    public LinearLayout footerLayout;
    public TextView lessonText;
    public ImageView fourthOptionImage;
    public TextView titleText;

    /**
     * RecyclerView.ViewHolder rejects a null itemView, so the row must already be inflated when
     * the holder is built.
     */
    public PdfQuestionHolder(View itemView) {
        super(itemView);
    }
}
