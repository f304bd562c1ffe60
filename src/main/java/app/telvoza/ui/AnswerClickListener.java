/*
 * Handles taps on the rows that QuizResultAdapter builds when its mode is not 0. The adapter makes
 * six instances per bind: one for the row, one for the title and one for each option text. Each
 * instance captures that bind's question JSON and holder. A tap reads the question id at that
 * moment and calls the static toggleQuestion with the adapter's activity.
 */
package app.telvoza.ui;

import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Tap handler for PdfQuestionHolder rows. Every kind does the same thing: it passes the question's id and
 * the row's footerLayout to quiz_result.toggleQuestion.
 */
public final class AnswerClickListener implements View.OnClickListener {

    /**
     * Set by the adapter to 0 for the row, 1 for the title and 2 to 5 for options one to four. It
     * changes only whether a JSONException is logged.
     */
    public final int kind;
    public final QuizResultAdapter adapter;
    /**
     * The question captured at bind time. Its "id" is read on each tap, so a missing id, or one
     * not readable as an int, raises JSONException here rather than during binding.
     */
    public final JSONObject item;
    public final PdfQuestionHolder holder;

    public AnswerClickListener(QuizResultAdapter adapter, JSONObject item, PdfQuestionHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 print the stack trace of that exception. The other kinds drop it, so the
        // tap then does nothing and leaves no log.
        switch (kind) {
            case 0:
                try {
                    quiz_result.toggleQuestion(adapter.activity, item.getInt("id"), holder.footerLayout);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                try {
                    quiz_result.toggleQuestion(adapter.activity, item.getInt("id"), holder.footerLayout);
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    return;
                }
            case 2:
                try {
                    quiz_result.toggleQuestion(adapter.activity, item.getInt("id"), holder.footerLayout);
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 3:
                try {
                    quiz_result.toggleQuestion(adapter.activity, item.getInt("id"), holder.footerLayout);
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            case 4:
                try {
                    quiz_result.toggleQuestion(adapter.activity, item.getInt("id"), holder.footerLayout);
                    return;
                } catch (JSONException ignored) {
                    return;
                }
            default:
                try {
                    quiz_result.toggleQuestion(adapter.activity, item.getInt("id"), holder.footerLayout);
                    return;
                } catch (JSONException ignored) {
                    return;
                }
        }
    }
}
