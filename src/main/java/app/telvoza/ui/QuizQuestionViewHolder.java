package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One question of a quiz on Quiz (ItemAdapter type 0). tQ is the number, tA the question text,
 * iA its image and tB the lesson name; the four options use tC..tF, iB..iE, the rows lB..lE and
 * the radio buttons optionA..optionD.
 */
public final class QuizQuestionViewHolder extends RecyclerView.ViewHolder {
    public TextView tQ;
    public TextView tA;
    public TextView tB;
    public TextView tC;
    public TextView tD;
    public TextView tE;
    public TextView tF;
    public ImageView iA;
    public ImageView iB;
    public ImageView iC;
    public ImageView iD;
    public ImageView iE;
    public LinearLayout lB;
    public LinearLayout lC;
    public LinearLayout lD;
    public LinearLayout lE;
    public RadioButton optionA;
    public RadioButton optionB;
    public RadioButton optionC;
    public RadioButton optionD;

    public QuizQuestionViewHolder(View view) {
        // The views are looked up and assigned by the adapter that builds the holder.
        super(view);
    }
}
