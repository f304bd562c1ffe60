/*
 * View holder for reviewing an answered question. It holds the title, number, lesson, question
 * image and answer file image, plus a text, an image and a mark image for each of four options.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the view references for one answered question row. Every field starts null, because the constructor
 * assigns none of them.
 */
public final class AnswerReviewHolder extends RecyclerView.ViewHolder {

    /**
     * Fields are public and non-final, so the code that builds the holder can fill them in place
     * after construction.
     */
    public ImageView firstOptionMark;
    public ImageView secondOptionMark;
    public ImageView thirdOptionMark;
    public ImageView fourthOptionMark;
    public ImageView firstOptionImage;
    public ImageView secondOptionImage;
    public ImageView thirdOptionImage;
    public ImageView fourthOptionImage;
    public TextView fourthOptionText;
    public TextView secondOptionText;
    public TextView thirdOptionText;
    public ImageView answerFileImage;
    public TextView lessonText;
    public TextView firstOptionText;
    public TextView numberText;
    public ImageView questionImage;
    public TextView titleText;

    public AnswerReviewHolder(View itemView) {
        super(itemView);
    }
}
