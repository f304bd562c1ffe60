/*
 * Caches the views of one quiz question so that binding only writes values. The letters A to D
 * pair each option's text, image, row layout and radio button, so option B is always optionBText,
 * optionBImage, optionBLayout and optionB.
 */
package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One question of a quiz on Quiz (ItemAdapter type 0): its number, text, image and lesson name,
 * and for each of the four options its text, image, row and radio button.
 */
public final class QuizQuestionViewHolder extends RecyclerView.ViewHolder {
    public TextView numberText;
    public TextView questionText;
    public TextView lessonText;
    public TextView optionAText;
    public TextView optionBText;
    public TextView optionCText;
    public TextView optionDText;
    public ImageView questionImage;
    public ImageView optionAImage;
    public ImageView optionBImage;
    public ImageView optionCImage;
    public ImageView optionDImage;
    public LinearLayout optionALayout;
    public LinearLayout optionBLayout;
    public LinearLayout optionCLayout;
    public LinearLayout optionDLayout;
    /**
     * Recycling reuses these buttons across questions, so a checked state carries over to the next
     * question unless the binding code resets it.
     */
    public RadioButton optionA;
    public RadioButton optionB;
    public RadioButton optionC;
    public RadioButton optionD;

    public QuizQuestionViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
