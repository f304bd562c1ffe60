/*
 * Handles the quiz_result screen's replies for answer correction and PDF requests, their errors,
 * and the buttons of the dialogs they open. Each error or failed reply shows a dialog whose
 * confirm button is a new ResultActionHandler whose mode routes onClick back into the activity:
 * modes 1, 2, 3 and unlisted modes such as 10 call requestPdf(), mode 8 calls sendAnswers(), mode
 * 9 opens the files screen and mode 0 closes the result screen. Both reply branches and the
 * correction error dismiss result.progressDialog, ignoring any exception it throws.
 */
package app.telvoza.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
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

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.pelsatec.amoozeshmelli.R;
import com.skydoves.elasticviews.ElasticCardView;

import java.util.ArrayList;

import dialogs.QuizDialogListener;
import util.PrefsTokenBuilder;

import org.json.JSONException;
import org.json.JSONObject;

// Network and dialog callbacks of the quiz result screen; the mode picks the behaviour.
public final class ResultActionHandler implements SweetAlertDialog.OnSweetClickListener, Response.Listener<String>, Response.ErrorListener {
    public final int mode;
    public final quiz_result result;

    public ResultActionHandler(quiz_result result, int mode) {
        this.mode = mode;
        this.result = result;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        quiz_result result = this.result;
        switch (mode) {
            case 0:
                dialog.dismiss();
                result.finish();
                break;
            // Modes 1, 2 and 3 come from different failure paths (no response code, unparsable
            // reply, network error), yet all retry the same PDF request.
            case 1:
                dialog.dismiss();
                result.requestPdf();
                break;
            case 2:
                dialog.dismiss();
                result.requestPdf();
                break;
            case 3:
                dialog.dismiss();
                result.requestPdf();
                break;
            case 8:
                dialog.dismiss();
                result.sendAnswers();
                break;
            // The dialog is not dismissed here; the activity is finished before the files screen
            // is started from it.
            case 9:
                result.finish();
                result.startActivity(new Intent(result, files.class));
                break;
            // Mode 10, set after a non-200 PDF reply, lands here and retries the PDF request like
            // modes 1 to 3.
            default:
                dialog.dismiss();
                result.requestPdf();
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        quiz_result result = this.result;
        switch (mode) {
            // The default branch covers the PDF request; its retry uses mode 3 and leaves the
            // progress dialog untouched.
            default: {
                PrefsTokenBuilder.logError(error, new StringBuilder(), "-", "pdf err");
                result.helper.handleLogoutError(error, result);
                SweetAlertDialog dialog = new SweetAlertDialog(result, 1);
                dialog.setTitleText("عدم ارتباط با سرور");
                dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                dialog.setConfirmText("تلاش مجدد");
                dialog.setConfirmClickListener(new ResultActionHandler(result, 3));
                dialog.show();
                break;
            }
            case 5: {
                PrefsTokenBuilder.logError(error, new StringBuilder(), "-", "quiz_correction");
                try {
                    // Any exception from dismissing, including a null progressDialog, is swallowed
                    // so the retry dialog is still shown.
                    result.progressDialog.dismiss();
                } catch (Exception e) {
                }
                result.helper.handleLogoutError(error, result);
                SweetAlertDialog dialog = new SweetAlertDialog(result, 1);
                dialog.setTitleText("عدم ارتباط با سرور");
                dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                dialog.setConfirmText("تلاش مجدد");
                // Mode 8 resends the answers for correction rather than requesting a PDF.
                dialog.setConfirmClickListener(new ResultActionHandler(result, 8));
                dialog.show();
                break;
            }
        }
    }

    @Override
    public void onResponse(String response) {
        quiz_result result = this.result;
        switch (mode) {
            // Mode 4 shows the correction reply in a popup list; any other mode treats the reply
            // as the answer to the PDF request.
            case 4:
                Log.e("quiz_correction", response + "-");
                AlertDialog.Builder builder = new AlertDialog.Builder(result);
                View popupView = result.getLayoutInflater().inflate(R.layout.pop_quiz_result_answers, null);
                builder.setView(popupView);
                Dialog popup = builder.create();
                Window window = popup.getWindow();
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                RecyclerView answersList = popupView.findViewById(R.id.rv_1);
                ElasticCardView closeButton = popupView.findViewById(R.id.btn_1);
                ElasticCardView fileButton = popupView.findViewById(R.id.btn_2);
                answersList.setLayoutManager(new LinearLayoutManager(answersList.getContext()));
                answersList.setItemAnimator(new DefaultItemAnimator());
                ArrayList<String> partials = new ArrayList<>();
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // The "partial" value is itself a JSON string that is parsed a second time.
                    JSONObject partial = new JSONObject(responseObject.getString("partial"));
                    // Partial results are keyed by their index as a string
                    for (int index = 0; index < 1000; index++) {
                        // Only keys "0" to "999" are read, in ascending order, and gaps are
                        // skipped: for {"2":"b","0":"a","7":"c"} the list becomes a, b, c, and any
                        // other key is ignored.
                        if (partial.has("" + index)) {
                            partials.add(partial.getString("" + index));
                        }
                    }
                    ItemAdapter adapter = new ItemAdapter(result, 5, partials);
                    answersList.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    // getString throws if answer_file is absent, which skips the file button setup
                    // but still shows the popup below.
                    String answerFile = responseObject.getString("answer_file");
                    // A missing answer file arrives as the text "null". In that case, custom
                    // quizzes get an action on fileButton that receives the popup, and other quizzes
                    // hide the button.
                    if (!answerFile.equals("null")) {
                        fileButton.setEnabled(true);
                        fileButton.setOnClickListener(new ActionClickListener(result, 6, answerFile));
                    } else {
                        if (result.flag.equals("custom")) {
                            fileButton.setOnClickListener(new ActionClickListener(result, 7, popup));
                        } else {
                            fileButton.setVisibility(View.GONE);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The close button and the popup run whether or not the reply parsed, so a
                // malformed reply still opens the popup with whatever was filled before the
                // failure.
                closeButton.setOnClickListener(new MultiActionClickListener(3, popup));
                popup.show();
                try {
                    result.progressDialog.dismiss();
                } catch (Exception e1) {
                }
                break;
            default:
                Log.e("pdf", response + "-");
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // Three outcomes lead to an error dialog with a retry: a "response" other than
                    // 200 (retry mode 10), no "response" key (mode 1) and an unparsable reply
                    // (mode 2); each retry calls requestPdf().
                    if (responseObject.has("response")) {
                        if (responseObject.getInt("response") == 200) {
                            SweetAlertDialog dialog = new SweetAlertDialog(result, 2);
                            dialog.setTitleText("درخواست PDF ثبت شد");
                            // The server's "success" text is joined directly to the fixed message
                            // with no separator.
                            dialog.setContentText(responseObject.getString("success") + "شما میتوانید وضعیت درخواست خود را از قسمت پروفایل کاربری بررسی نمایید");
                            dialog.setConfirmText("مشاهده لیست");
                            dialog.setCancelText("بازگشت");
                            // Mode 9 finishes this screen and opens the files list; the cancel
                            // button goes to QuizDialogListener with code 27.
                            dialog.setConfirmClickListener(new ResultActionHandler(result, 9));
                            dialog.setCancelClickListener(new QuizDialogListener(27, result));
                            dialog.show();
                        } else {
                            SweetAlertDialog dialog = new SweetAlertDialog(result, 1);
                            dialog.setTitleText("بروز خطا در ساخت pdf");
                            dialog.setContentText(responseObject.getString("success"));
                            dialog.setConfirmText("تلاش دوباره");
                            dialog.setConfirmClickListener(new ResultActionHandler(result, 10));
                            dialog.show();
                        }
                    } else {
                        SweetAlertDialog dialog = new SweetAlertDialog(result, 1);
                        dialog.setTitleText("بروز خطا در ساخت pdf");
                        // getString throws if "success" is absent, which moves control to the
                        // catch block's generic dialog.
                        dialog.setContentText(responseObject.getString("success"));
                        dialog.setConfirmText("تلاش دوباره");
                        dialog.setConfirmClickListener(new ResultActionHandler(result, 1));
                        dialog.show();
                    }
                } catch (JSONException e) {
                    SweetAlertDialog dialog = new SweetAlertDialog(result, 1);
                    dialog.setTitleText("بروز خطا در ساخت pdf");
                    dialog.setContentText("لطفا مجددا تلاش کنید");
                    dialog.setConfirmText("تلاش دوباره");
                    dialog.setConfirmClickListener(new ResultActionHandler(result, 2));
                    dialog.show();
                }
                // The progress dialog is dismissed after each outcome above, with any exception
                // from dismissing ignored.
                try {
                    result.progressDialog.dismiss();
                } catch (Exception e1) {
                }
                break;
        }
    }
}
