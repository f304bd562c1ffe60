package app.telvoza.ui;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import java.util.ArrayList;

import dialogs.IndexedDialogListener;
import util.PrefsTokenBuilder;

import org.json.JSONException;
import org.json.JSONObject;

// Network and dialog callbacks of the quiz result screen; the mode picks the behaviour.
public final class ResultActionHandler implements dialogs.ActionHandler, Response.Listener<String>, Response.ErrorListener {
    public final int mode;
    public final quiz_result result;

    public ResultActionHandler(quiz_result result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public void d(dialogs.MessageDialog dismiss) {
        quiz_result result = this.result;
        switch (mode) {
            case 0:
                int i = quiz_result.DEFAULT_INDEX;
                dismiss.dismiss();
                result.finish();
                break;
            case 1:
                int pos = quiz_result.DEFAULT_INDEX;
                dismiss.dismiss();
                result.fetchResults();
                break;
            case 2:
                int pos3 = quiz_result.DEFAULT_INDEX;
                dismiss.dismiss();
                result.fetchResults();
                break;
            case 3:
                int pos2 = quiz_result.DEFAULT_INDEX;
                dismiss.dismiss();
                result.fetchResults();
                break;
            case 8:
                int pos4 = quiz_result.DEFAULT_INDEX;
                dismiss.dismiss();
                result.fetchAnswers();
                break;
            case 9:
                int pos6 = quiz_result.DEFAULT_INDEX;
                // This mode does not dismiss the dialog. It finishes the screen and opens the
                // files list.
                result.finish();
                result.startActivity(new Intent(result, files.class));
                break;
            default:
                int pos5 = quiz_result.DEFAULT_INDEX;
                dismiss.dismiss();
                result.fetchResults();
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        quiz_result result = this.result;
        switch (mode) {
            default: {
                int i = quiz_result.DEFAULT_INDEX;
                PrefsTokenBuilder.logError(error, new StringBuilder(), "-", "pdf err");
                result.database.handleLogoutError(error, result);
                dialogs.MessageDialog dialog = new dialogs.MessageDialog(result, 1);
                dialog.f("عدم ارتباط با سرور");
                dialog.e("ارتباط با سرور و اینترنت برقرار نیست");
                dialog.d("تلاش مجدد");
                dialog.P = new ResultActionHandler(result, 3);
                dialog.show();
                break;
            }
            case 5: {
                int i2 = quiz_result.DEFAULT_INDEX;
                PrefsTokenBuilder.logError(error, new StringBuilder(), "-", "quiz_correction");
                try {
                    // Any exception from dismissing is swallowed, so the retry dialog is still
                    // shown.
                    result.progressDialog.dismiss();
                } catch (Exception e) {
                }
                result.database.handleLogoutError(error, result);
                dialogs.MessageDialog dialog = new dialogs.MessageDialog(result, 1);
                dialog.f("عدم ارتباط با سرور");
                dialog.e("ارتباط با سرور و اینترنت برقرار نیست");
                dialog.d("تلاش مجدد");
                dialog.P = new ResultActionHandler(result, 8);
                dialog.show();
                break;
            }
        }
    }

    @Override
    public void onResponse(String response) {
        quiz_result result = this.result;
        switch (mode) {
            case 4:
                int i = quiz_result.DEFAULT_INDEX;
                Log.e("quiz_correction", response + "-");
                AlertDialog.Builder builder = new AlertDialog.Builder(result);
                // Builds the answers popup with a transparent window background.
                View v = result.getLayoutInflater().inflate(R.layout.pop_quiz_result_answers, null);
                builder.setView(v);
                Dialog alert = builder.create();
                Window window = alert.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                RecyclerView recyclerView1 = v.findViewById(R.id.rv_1);
                ElasticCardView btn1 = v.findViewById(R.id.btn_1);
                ElasticCardView btn2 = v.findViewById(R.id.btn_2);
                recyclerView1.setLayoutManager(new LinearLayoutManager(LinearLayoutManager.VERTICAL));
                recyclerView1.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                ArrayList<String> list_data = new ArrayList<>();
                try {
                    JSONObject responseObject = new JSONObject(response);
                    JSONObject partial_Obj = new JSONObject(responseObject.getString("partial"));
                    // Partial results are keyed by their index as a string
                    for (int index = 0; index < 1000; index++) {
                        if (partial_Obj.has("" + index)) {
                            list_data.add(partial_Obj.getString("" + index));
                        }
                    }
                    ItemAdapter adapter = new ItemAdapter(result, 5, list_data);
                    recyclerView1.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    String answer_file = responseObject.getString("answer_file");
                    // A missing answer file arrives as the text "null". In that case, custom
                    // quizzes get an action on btn2 that receives the alert, and other quizzes
                    // hide the button.
                    if (!answer_file.equals("null")) {
                        btn2.setEnabled(true);
                        btn2.setOnClickListener(new ActionClickListener(result, 6, answer_file));
                    } else {
                        if (result.flag.equals("custom")) {
                            btn2.setOnClickListener(new ActionClickListener(result, 7, alert));
                        } else {
                            btn2.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The close button is wired and the popup is shown even after a parse failure. The
                // list is then empty.
                btn1.setOnClickListener(new MultiActionClickListener(3, alert));
                alert.show();
                try {
                    // The progress dialog closes only after the popup is up; any exception from
                    // dismissing is ignored.
                    result.progressDialog.dismiss();
                } catch (Exception e1) {
                }
                break;
            default:
                int i_2 = quiz_result.DEFAULT_INDEX;
                Log.e("pdf", response + "-");
                try {
                    JSONObject responseObject = new JSONObject(response);
                    if (responseObject.has("response")) {
                        // Only response code 200 counts as success. Its dialog offers the files
                        // list (mode 9) or a way back.
                        if (responseObject.getInt("response") == 200) {
                            dialogs.MessageDialog dialog = new dialogs.MessageDialog(result, 2);
                            dialog.f("درخواست PDF ثبت شد");
                            dialog.e(responseObject.getString("success") + "شما میتوانید وضعیت درخواست خود را از قسمت پروفایل کاربری بررسی نمایید");
                            dialog.d("مشاهده لیست");
                            dialog.c("بازگشت");
                            dialog.P = new ResultActionHandler(result, 9);
                            dialog.O = new IndexedDialogListener(27, result);
                            dialog.show();
                        } else {
                            dialogs.MessageDialog dialog = new dialogs.MessageDialog(result, 1);
                            dialog.f("بروز خطا در ساخت pdf");
                            dialog.e(responseObject.getString("success"));
                            dialog.d("تلاش دوباره");
                            // Mode 10 falls into the default branch of d, so this retry also
                            // fetches the results again.
                            dialog.P = new ResultActionHandler(result, 10);
                            dialog.show();
                        }
                    } else {
                        dialogs.MessageDialog dialog = new dialogs.MessageDialog(result, 1);
                        dialog.f("بروز خطا در ساخت pdf");
                        dialog.e(responseObject.getString("success"));
                        dialog.d("تلاش دوباره");
                        // A reply without a "response" field retries through mode 1, which fetches
                        // the results again.
                        dialog.P = new ResultActionHandler(result, 1);
                        dialog.show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON also ends in a retry dialog, here through
                    // mode 2.
                    dialogs.MessageDialog dialog = new dialogs.MessageDialog(result, 1);
                    dialog.f("بروز خطا در ساخت pdf");
                    dialog.e("لطفا مجددا تلاش کنید");
                    dialog.d("تلاش دوباره");
                    dialog.P = new ResultActionHandler(result, 2);
                    dialog.show();
                }
                try {
                    // Reached in every outcome, including a parse failure, because the catch above
                    // only shows a dialog.
                    result.progressDialog.dismiss();
                } catch (Exception e1) {
                }
                break;
        }
    }
}
