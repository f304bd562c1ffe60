/*
 * Handles a tap on a quiz row in quiz_jame's list, either launching the Quiz activity or opening
 * the fragment's payment dialog. Every value sent comes from the row's JSON item, and the host
 * fragment is reached through adapter.host. The cast to quiz_jame throws ClassCastException if the
 * adapter was built for a different host.
 */
package app.fragments.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.telvoza.ui.ItemAdapter;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Mode 0 opens the quiz. Every other mode opens the purchase screen: mode 2 passes early_price with
 * "p", and the rest pass price with "n".
 */
public final class QuizItemClickListener implements View.OnClickListener {
    public final int mode;
    public final ItemAdapter adapter;
    public final JSONObject item;

    public QuizItemClickListener(ItemAdapter adapter, JSONObject item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                quiz_jame host = (quiz_jame) adapter.host;
                try {
                    Intent intent = new Intent(host.getActivity(), Quiz.class);
                    // getString throws JSONException for a missing key; the catch then skips
                    // startActivity, so a row without id or title opens nothing.
                    intent.putExtra("qid", item.getString("id"));
                    intent.putExtra("flag", "jame");
                    // A full-quiz launch sends sid and lid as "0" and count as the text "null",
                    // whereas QuizMakerClickListener's custom launch sends real ids and the typed
                    // count.
                    intent.putExtra("sid", "0");
                    intent.putExtra("lid", "0");
                    intent.putExtra("qtitle", item.getString("title"));
                    intent.putExtra("count", "null");
                    host.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                try {
                    // All five values are read before the call, so a row missing gift_price, for
                    // example, throws first: no dialog appears and only a log line is written.
                    quiz_jame.showPaymentDialog((quiz_jame) adapter.host, item.getString("title"), item.getString("price"), item.getString("gift_price"), item.getString("id"), "n");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            case 2:
                try {
                    // Uses early_price in place of price and passes "p" as the last argument
                    // instead of "n".
                    quiz_jame.showPaymentDialog((quiz_jame) adapter.host, item.getString("title"), item.getString("early_price"), item.getString("gift_price"), item.getString("id"), "p");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            case 3:
                try {
                    quiz_jame.showPaymentDialog((quiz_jame) adapter.host, item.getString("title"), item.getString("price"), item.getString("gift_price"), item.getString("id"), "n");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            case 4:
                try {
                    quiz_jame.showPaymentDialog((quiz_jame) adapter.host, item.getString("title"), item.getString("price"), item.getString("gift_price"), item.getString("id"), "n");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            case 5:
                try {
                    quiz_jame.showPaymentDialog((quiz_jame) adapter.host, item.getString("title"), item.getString("price"), item.getString("gift_price"), item.getString("id"), "n");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            // Same call as modes 1, 3, 4 and 5, but a JSONException here is dropped without any
            // log line.
            default:
                try {
                    quiz_jame.showPaymentDialog((quiz_jame) adapter.host, item.getString("title"), item.getString("price"), item.getString("gift_price"), item.getString("id"), "n");
                } catch (JSONException e) {
                }
        }
    }
}
