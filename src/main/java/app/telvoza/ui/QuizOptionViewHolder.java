/*
 * Holds the views of one quiz question row: a radio button, a layout, an image and a text view for
 * each of options A to D, plus an image and the number, correct and subject text views. The
 * constructor only passes the row view to the superclass, so every field stays null until other
 * code assigns it.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class QuizOptionViewHolder extends RecyclerView.ViewHolder {
    public RadioButton optionA;
    public RadioButton optionB;
    public RadioButton optionC;
    public RadioButton optionD;

    public LinearLayout layA;
    public LinearLayout layB;
    public LinearLayout layC;
    public LinearLayout layD;

    public ImageView A_img;
    public ImageView B_img;
    public ImageView C_img;
    public ImageView D_img;
    public ImageView image;

    public TextView A_text;
    public TextView B_text;
    public TextView C_text;
    public TextView D_text;
    public TextView number;
    public TextView correct;
    public TextView subject;

    public QuizOptionViewHolder(View itemView) {
        super(itemView);
    }
}
