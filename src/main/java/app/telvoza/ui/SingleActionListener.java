/*
 * Serves the Single activity as dialog-click, network-success and network-error callback, with
 * mode choosing the branch in each. Error modes build retry dialogs that point back at this class
 * with a click mode. Error 4 retries with 8, which submits the result; error 6 retries with 7, and
 * any other error with 0, both of which reload the part. Success modes parse the server's JSON: 1
 * a quiz purchase, 2 a comment post, 3 the end of a course, 5 the comment list, and any other
 * value the part with its questions and quiz.
 */
package app.telvoza.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.telvoza.ui.SimpleDialogAction;

import com.pelsatec.amoozeshmelli.Activity.Single;

import util.PrefsTokenBuilder;

import androidx.recyclerview.widget.DefaultItemAnimator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

public final class SingleActionListener implements SweetAlertDialog.OnSweetClickListener, Response.Listener<String>, Response.ErrorListener {
    /**
     * Each callback reads mode on its own terms, so one number can mean different things. For
     * example, 0 reloads the part in onClick but parses a part reply in onResponse.
     */
    public final int mode;
    public final Single activity;

    public SingleActionListener(Single activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        // Modes 0 and 7 reload the part. Every other mode, including 8 from the end-section error
        // path, submits the result. Each branch dismisses the dialog first.
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                activity.loadPart();
                return;
            case 7:
                dialog.dismiss();
                activity.loadPart();
                return;
            default:
                dialog.dismiss();
                activity.submitResult();
                return;
        }
    }

    @Override
    public void onErrorResponse(VolleyError networkError) {
        switch (this.mode) {
            // The end-section failure closes the loader dialog but, unlike the other two branches,
            // does not pass the error to logout handling.
            case 4:
                PrefsTokenBuilder.build(networkError, new StringBuilder(), "-", "end_section_er");
                activity.loader.dismissDialog();
                SweetAlertDialog dialog = new SweetAlertDialog(activity, 1);
                dialog.setTitle("عدم ارتباط با سرور");
                dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                dialog.setConfirmText("تلاش مجدد");
                dialog.setConfirmClickListener(new SingleActionListener(activity, 8));
                dialog.show();
                return;
            // This branch both closes the loader dialog and runs logout handling before offering a
            // retry that reloads the part.
            case 6:
                PrefsTokenBuilder.build(networkError, new StringBuilder(), "-", "teacher_with_sub_er");
                activity.loader.dismissDialog();
                activity.loader.handleLogoutError(networkError, activity);
                SweetAlertDialog dialog2 = new SweetAlertDialog(activity, 1);
                dialog2.setTitle("عدم ارتباط با سرور");
                dialog2.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                dialog2.setConfirmText("تلاش مجدد");
                dialog2.setConfirmClickListener(new SingleActionListener(activity, 7));
                dialog2.show();
                return;
            // The default failure runs logout handling but leaves the loader dialog as it is.
            default:
                PrefsTokenBuilder.build(networkError, new StringBuilder(), "-", "user_part_er");
                activity.loader.handleLogoutError(networkError, activity);
                SweetAlertDialog dialog3 = new SweetAlertDialog(activity, 1);
                dialog3.setTitle("عدم ارتباط با سرور");
                dialog3.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                dialog3.setConfirmText("تلاش مجدد");
                dialog3.setConfirmClickListener(new SingleActionListener(activity, 0));
                dialog3.show();
                return;
        }
    }

    @Override
    public void onResponse(String response) {
        switch (this.mode) {
            case 1:
                Log.e("buy_quiz", response + "-");
                try {
                    JSONObject reply = new JSONObject(response);
                    // Success is recognised only when "data" exactly matches the server's
                    // purchase-confirmed message. Any other text is shown as the failure reason.
                    // The part is reloaded right after the success dialog is shown.
                    if (reply.getString("data").equals("عملیات خرید با موفقیت انجام شد!")) {
                        SweetAlertDialog dialog = new SweetAlertDialog(activity, 2);
                        dialog.setTitle("انجام شد");
                        dialog.setContentText("آزمون با موفقیت خریداری شد");
                        dialog.setConfirmText("بستن");
                        dialog.setConfirmClickListener(new SimpleDialogAction(19));
                        dialog.show();
                        activity.loadPart();
                    } else {
                        SweetAlertDialog dialog2 = new SweetAlertDialog(activity, 1);
                        dialog2.setTitle("خرید ناموفق");
                        dialog2.setContentText(reply.getString("data"));
                        dialog2.setConfirmText("بستن");
                        dialog2.setConfirmClickListener(new SimpleDialogAction(20));
                        dialog2.show();
                    }
                    return;
                } catch (JSONException e) {
                    // A reply that is not JSON or lacks "data" is only printed, and no dialog
                    // appears.
                    e.printStackTrace();
                    return;
                }
            case 2:
                activity.loader.dismissDialog();
                try {
                    JSONObject reply = new JSONObject(response);
                    // Only the presence of "success" is tested; its value is logged but not
                    // checked. A reply of {"success":false} therefore still shows the confirmation
                    // toast, while {} shows the error toast.
                    if (reply.has("success")) {
                        Log.e("3636", "onResponse: " + reply.getString("success") + "");
                        StringBuilder sb = new StringBuilder();
                        sb.append("نظر شما با موفقیت ثبت شد و پس از تایید نمایش داده میشود");
                        sb.append("");
                        Toast.makeText(activity.getApplicationContext(), sb.toString(), Toast.LENGTH_LONG).show();
                        return;
                    }
                    Toast.makeText(activity.getApplicationContext(), "خطا در ثبت نظر" + "", Toast.LENGTH_LONG).show();
                    return;
                } catch (JSONException e2) {
                    // When the reply cannot be parsed, the toast shows the exception text after
                    // the error message.
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(" بروز خطا در ثبت نظر ");
                    sb2.append(e2.toString());
                    sb2.append("");
                    Toast.makeText(activity.getApplicationContext(), sb2.toString(), Toast.LENGTH_LONG).show();
                    return;
                }
            case 3:
                activity.loader.dismissDialog();
                try {
                    JSONObject reply = new JSONObject(response);
                    // The server's "data" text becomes the dialog message. If parsing fails or
                    // "data" is missing, the catch shows the same dialog with a fixed course-ended
                    // message instead.
                    SweetAlertDialog dialog3 = new SweetAlertDialog(activity, 2);
                    dialog3.setTitle("پایان دوره!");
                    dialog3.setContentText(reply.getString("data"));
                    dialog3.setConfirmText("خروج");
                    dialog3.setConfirmClickListener(new SimpleDialogAction(21));
                    dialog3.show();
                    return;
                } catch (JSONException e3) {
                    SweetAlertDialog dialog4 = new SweetAlertDialog(activity, 2);
                    dialog4.setTitle("پایان دوره!");
                    dialog4.setContentText("این دوره پایان یافت");
                    dialog4.setConfirmText("خروج");
                    dialog4.setConfirmClickListener(new SimpleDialogAction(22));
                    dialog4.show();
                    e3.printStackTrace();
                    return;
                }
            case 5:
                activity.loader.dismissDialog();
                try {
                    // "data" holds the comment list as a JSON-encoded string, so it is read with
                    // getString and then parsed a second time into an array.
                    JSONArray comments = new JSONArray(new JSONObject(response).getString("data"));
                    SectionListAdapter adapter = new SectionListAdapter(activity, comments, 1);
                    // The list is laid out vertically with 50 cached views and nested scrolling
                    // off; the adapter is attached only after this setup.
                    activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
                    activity.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    activity.recyclerView.setHasFixedSize(true);
                    activity.recyclerView.setItemViewCacheSize(50);
                    activity.recyclerView.setNestedScrollingEnabled(false);
                    activity.recyclerView.setDrawingCacheEnabled(true);
                    activity.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    activity.recyclerView.setAdapter(adapter);
                    return;
                } catch (JSONException e4) {
                    e4.printStackTrace();
                    return;
                }
            default:
                Log.e("user_part", response + "-");
                try {
                    // The default branch treats the reply as a part, reading "section_name",
                    // "lesson_name" and "subject_name" for the headers. The "data" and "quiz"
                    // values are themselves JSON strings, parsed a second time.
                    JSONObject part = new JSONObject(response);
                    activity.titleView.setText(part.getString("section_name"));
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(part.getString("lesson_name"));
                    sb3.append(" - ");
                    sb3.append(part.getString("subject_name"));
                    sb3.append("\nمدرس : ");
                    sb3.append(activity.teacherName);
                    activity.subtitleView.setText(sb3.toString());
                    JSONArray questions = new JSONArray(part.getString("data"));
                    activity.questions = questions;
                    // Worked through: 10 entries give totalCount 5, 7 entries give 3 by integer
                    // division, 1 entry gives 1 and an empty array gives 0.
                    if (questions.length() > 1) {
                        activity.totalCount = activity.questions.length() / 2;
                    } else {
                        activity.totalCount = activity.questions.length();
                    }
                    // Fields are assigned as they are read. If a later key such as "has_paid" is
                    // missing, questions, totalCount, quizId, quizTitle and the price fields stay
                    // set, but showQuestion is skipped.
                    JSONObject quiz = new JSONObject(part.getString("quiz"));
                    activity.quizId = quiz.getString("id");
                    activity.quizTitle = quiz.getString("title");
                    // price is read and discarded, but getString throws when it is missing, so the
                    // key is still required. quizId and quizTitle are already set by then.
                    quiz.getString("price");
                    activity.giftPrice = quiz.getString("gift_price");
                    activity.earlyPrice = quiz.getString("early_price");
                    activity.hasPaid = quiz.getBoolean("has_paid");
                    activity.showQuestion();
                    // An id of "0" hides replayCard. Any other id leaves its
                    // visibility unchanged.
                    if (activity.quizId.equals("0")) {
                        activity.replayCard.setVisibility(View.GONE);
                        return;
                    }
                    return;
                } catch (JSONException e5) {
                    // Any parse failure is only printed; header texts set before the failure stay
                    // on screen.
                    e5.printStackTrace();
                    return;
                }
        }
    }
}
