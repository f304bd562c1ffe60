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
 * Idx 0 opens the quiz. Every other idx opens the purchase screen: idx 2 passes early_price with
 * "p", and the rest pass price with "n".
 */
public final class QuizItemClickListener implements View.OnClickListener {
    public final int idx;
    public final ItemAdapter adapter;
    public final JSONObject item;

    public QuizItemClickListener(ItemAdapter adapter, JSONObject item, int idx) {
        this.idx = idx;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (this.idx) {
            case 0:
                JSONObject jsonObject = this.item;
                // The adapter's host must be a quiz_jame, or the cast throws ClassCastException.
                quiz_jame host = (quiz_jame) adapter.host;
                try {
                    Intent intent = new Intent(host.getActivity(), Quiz.class);
                    intent.putExtra("qid", jsonObject.getString("id"));
                    // These extras are fixed: the "jame" flag, "0" for both subject and lesson
                    // ids, and a count of the string "null", not a null reference.
                    intent.putExtra("flag", "jame");
                    intent.putExtra("sid", "0");
                    intent.putExtra("lid", "0");
                    intent.putExtra("qtitle", jsonObject.getString("title"));
                    intent.putExtra("count", "null");
                    host.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                ItemAdapter adapter1 = this.adapter;
                JSONObject item1 = this.item;
                try {
                    // A missing title, price, gift_price or id key aborts the call, and the error
                    // is only logged.
                    quiz_jame.showPaymentDialog((quiz_jame) adapter1.host, item1.getString("title"), item1.getString("price"), item1.getString("gift_price"), item1.getString("id"), "n");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            case 2:
                ItemAdapter adapter = this.adapter;
                JSONObject item = this.item;
                try {
                    quiz_jame.showPaymentDialog((quiz_jame) adapter.host, item.getString("title"), item.getString("early_price"), item.getString("gift_price"), item.getString("id"), "p");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            case 3:
                ItemAdapter adapter2 = this.adapter;
                JSONObject item2 = this.item;
                try {
                    quiz_jame.showPaymentDialog((quiz_jame) adapter2.host, item2.getString("title"), item2.getString("price"), item2.getString("gift_price"), item2.getString("id"), "n");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            case 4:
                ItemAdapter adapter3 = this.adapter;
                JSONObject item3 = this.item;
                try {
                    quiz_jame.showPaymentDialog((quiz_jame) adapter3.host, item3.getString("title"), item3.getString("price"), item3.getString("gift_price"), item3.getString("id"), "n");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            case 5:
                ItemAdapter adapter4 = this.adapter;
                JSONObject item4 = this.item;
                try {
                    quiz_jame.showPaymentDialog((quiz_jame) adapter4.host, item4.getString("title"), item4.getString("price"), item4.getString("gift_price"), item4.getString("id"), "n");
                } catch (JSONException e) {
                    Log.e("Ccccc", e.toString() + "-");
                }
                return;
            default:
                ItemAdapter adapter5 = this.adapter;
                JSONObject item5 = this.item;
                try {
                    quiz_jame.showPaymentDialog((quiz_jame) adapter5.host, item5.getString("title"), item5.getString("price"), item5.getString("gift_price"), item5.getString("id"), "n");
                } catch (JSONException e) {
                }
        }
    }
}
