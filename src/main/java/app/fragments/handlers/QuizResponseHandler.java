/*
 * Turns the replies to quiz_jame's requests into changes on that fragment. Replies arrive as raw
 * strings and are parsed here; a JSONException never escapes, since each branch turns it into a
 * message, a dialog or a stack trace. The list branch fills recyclerView with an ItemAdapter, the
 * file branch wires payButton to an ActionClickListener holding the parsed reply, and the purchase
 * branch shows a SweetAlertDialog or opens the returned link. Request errors make a mode-specific
 * UI change, then go to MainActivity.helper.handleLogoutError.
 */
package app.fragments.handlers;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import app.telvoza.ui.ActionClickListener;
import app.telvoza.ui.SimpleDialogAction;
import app.telvoza.ui.ItemAdapter;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class handles several request kinds. The mode fixed at construction picks the branch in both
 * onResponse and onError.
 */
public final class QuizResponseHandler implements Response.Listener<String>, Response.ErrorListener {
    public final int mode;
    public final quiz_jame fragment;

    public QuizResponseHandler(quiz_jame fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // mode 0: quiz list, 2: downloadable file, otherwise: purchase result
    @Override
    public void onResponse(String response) {
        switch (mode) {
            case 0:
                try {
                    JSONObject root = new JSONObject(response);
                    JSONArray data = new JSONArray(root.getString("data"));
                    // An empty array swaps the list for the placeholder image; a reply with no
                    // data key throws instead and reaches the retry message below.
                    if (data.length() == 0) {
                        fragment.imageView.setVisibility(View.VISIBLE);
                        fragment.recyclerView.setVisibility(View.GONE);
                        fragment.messageText.setVisibility(View.GONE);
                    } else {
                        // With nested scrolling off, this RecyclerView does not pass scroll events
                        // to a nested-scrolling parent.
                        fragment.recyclerView.setNestedScrollingEnabled(false);
                        fragment.recyclerView.setLayoutManager(new LinearLayoutManager(fragment.recyclerView.getContext()));
                        fragment.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        fragment.recyclerView.setAdapter(new ItemAdapter(fragment, 13, data));
                        fragment.messageText.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    // Only the message changes here; the list and image keep whatever visibility
                    // they had.
                    fragment.messageText.setText("تلاش مجدد");
                    fragment.messageText.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                try {
                    JSONObject root = new JSONObject(response);
                    // Without a file key, payButton is left as it was, visible or not.
                    if (root.has("file")) {
                        fragment.payButton.setVisibility(View.VISIBLE);
                        // The whole parsed reply goes to the button's listener, not just the file
                        // value.
                        fragment.payButton.setOnClickListener(new ActionClickListener(fragment, 12, root));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                Log.e("buy_quiz", response + "-");
                try {
                    JSONObject root = new JSONObject(response);
                    // res is read first and getString throws when it is absent, so a reply
                    // carrying only url, e.g. {"url":"..."}, lands in the catch and shows the
                    // system-error dialog instead of opening the link.
                    if (root.getString("res").equals("1")) {
                        SweetAlertDialog dialog = new SweetAlertDialog(fragment.requireActivity(), SweetAlertDialog.SUCCESS_TYPE);
                        dialog.setTitleText("انجام شد");
                        dialog.setContentText("آزمون با موفقیت خریداری شد");
                        dialog.setConfirmText("بستن");
                        dialog.setConfirmClickListener(new SimpleDialogAction(12));
                        dialog.show();
                        // Called right after show(), without waiting for the success dialog to be
                        // closed.
                        fragment.requestCompleteQuiz();
                    } else if (root.has("url")) {
                        // payment continues in the browser
                        String url = root.getString("url");
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        fragment.startActivity(intent);
                        Log.e("3636", "buy_product: " + url);
                    } else {
                        SweetAlertDialog dialog = new SweetAlertDialog(fragment.requireActivity(), SweetAlertDialog.ERROR_TYPE);
                        dialog.setTitleText("خرید ناموفق");
                        // The failure text comes from the server's data field; if that key is
                        // absent too, the catch below shows the exception instead.
                        dialog.setContentText(root.getString("data"));
                        dialog.setConfirmText("بستن");
                        dialog.setConfirmClickListener(new SimpleDialogAction(9));
                        dialog.show();
                    }
                } catch (JSONException e) {
                    SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitleText("خرید ناموفق");
                    // The exception text follows a newline, so the user sees the parse error under
                    // the fixed heading.
                    dialog.setContentText("بروز خطای سیستمی\n" + e.toString());
                    dialog.setConfirmText("بستن");
                    dialog.setConfirmClickListener(new SimpleDialogAction(10));
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only mode 1 sets the retry text here. Every other mode hides the file button. Both paths
        // pass the error to handleLogoutError.
        switch (mode) {
            case 1:
                fragment.messageText.setText("تلاش مجدد");
                MainActivity.helper.handleLogoutError(error, fragment.getActivity());
                break;
            default:
                fragment.payButton.setVisibility(View.GONE);
                MainActivity.helper.handleLogoutError(error, fragment.getActivity());
                break;
        }
    }
}
