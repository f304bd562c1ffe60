/*
 * Routes a tap on one of a question's four answer options to Quiz.onAnswerSelected on the
 * adapter's host activity. The tapped option goes first in the call, followed by the other three,
 * and the chosen answer's id and the question's id go last. Both JSON objects and the holder are
 * fixed when the listener is built, so one listener is needed per option per bound row.
 */
package app.telvoza.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.Quiz;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler for the four answer options of a quiz question. The mode is the index of the
 * chosen option (0..3); that option is passed first to onAnswerSelected, swapped with option A.
 */
public final class QuizAnswerClickListener implements View.OnClickListener {

    public final ItemAdapter owner;
    public final QuizQuestionViewHolder holder;
    public final JSONObject answerJson;
    public final JSONObject questionJson;
    public final int mode;

    public QuizAnswerClickListener(ItemAdapter owner, QuizQuestionViewHolder holder,
                                   JSONObject answerJson, JSONObject questionJson, int mode) {
        this.owner = owner;
        this.holder = holder;
        this.answerJson = answerJson;
        this.questionJson = questionJson;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        try {
            // Each branch keeps B, C and D in their slots except the one that trades places with
            // A. For example, mode 2 passes C, B, A, D.
            switch (mode) {
                case 0:
                        Quiz.onAnswerSelected((Quiz) owner.host,
                                holder.optionA, holder.optionB,
                                holder.optionC, holder.optionD,
                                answerJson.getString("id"), questionJson.getString("id"));
                    break;
                case 1:
                        Quiz.onAnswerSelected((Quiz) owner.host,
                                holder.optionB, holder.optionA,
                                holder.optionC, holder.optionD,
                                answerJson.getString("id"), questionJson.getString("id"));
                    break;
                case 2:
                        Quiz.onAnswerSelected((Quiz) owner.host,
                                holder.optionC, holder.optionB,
                                holder.optionA, holder.optionD,
                                answerJson.getString("id"), questionJson.getString("id"));
                    break;
                // Covers mode 3 and also any other value outside 0..2, which is treated as option
                // D.
                default:
                        Quiz.onAnswerSelected((Quiz) owner.host,
                                holder.optionD, holder.optionB,
                                holder.optionC, holder.optionA,
                                answerJson.getString("id"), questionJson.getString("id"));
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
