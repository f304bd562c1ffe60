/*
 * Reacts to the quiz screen's server replies, errors and dialog confirmations by writing straight
 * into the Quiz activity's fields. A successful reply stores the raw question data in
 * MainActivity.prefs under "tmpres", fills quiz.recyclerView with an ItemAdapter and posts a
 * runnable to run 500 ms later. A failed request logs the error, passes it to the activity's
 * helper and shows a retry dialog whose confirm button is a fresh handler in mode 5 or 6, whose
 * onClick calls quiz.loadQuestions() again. Mode 1's onClick turns the selected questions and
 * answers into comma-separated extras for the quiz_result screen.
 */
package app.telvoza.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import tasks.QuizShownRunnable;
import util.PrefsTokenBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Network and dialog callbacks of the quiz screen; the mode picks the behaviour.
public final class QuizActionHandler implements Response.Listener<String>, SweetAlertDialog.OnSweetClickListener, Response.ErrorListener {
    /**
     * Fixed per instance; a callback whose mode has no branch of its own falls into that method's
     * default branch.
     */
    public final int mode;
    public final Quiz quiz;

    /**
     * The mode picks the branch of every callback. In onResponse, 0 handles the quiz's question list and
     * any other mode a generated quiz. In d, 1 opens the result screen and any other mode reloads
     * the questions. In onErrorResponse, 2 retries through mode 6 and any other mode through mode 5.
     */
    public QuizActionHandler(Quiz quiz, int mode) {
        this.mode = mode;
        this.quiz = quiz;
    }

    @Override
    public void onResponse(String response) {
        Quiz quiz = this.quiz;
        switch (mode) {
            case 0: {
                Log.e("show_questions_of_quiz", response + "-");
                try {
                    JSONObject responseObject = new JSONObject(response);
                    // Unless "has_paid" is true, the activity is closed with a toast and nothing
                    // is loaded; a missing key throws JSONException and leaves the screen as it
                    // was.
                    if (responseObject.getBoolean("has_paid")) {
                        // The "quiz" value is itself a JSON string that is parsed again to reach
                        // the title and quiz_time.
                        JSONObject jsonObject = new JSONObject(responseObject.getString("quiz"));
                        quiz.titleView.setText(jsonObject.getString("title"));
                        // data_count is kept as the server's string, and updateCounter() is called
                        // once it is in place.
                        quiz.questionCount = responseObject.getString("data_count");
                        quiz.updateCounter();
                        SharedPreferences.Editor editor = MainActivity.prefs.edit();
                        editor.putString("tmpres", responseObject.getString("data"));
                        // commit() writes synchronously, so the raw data is stored under "tmpres"
                        // before the list is built from the same string.
                        editor.commit();
                        int time = jsonObject.getInt("quiz_time");
                        // The same "data" string saved above is parsed a second time into the rows
                        // for the adapter.
                        JSONArray jsonArray = new JSONArray(responseObject.getString("data"));
                        if (jsonArray.length() == 0) {
                            Toast.makeText(quiz.getApplicationContext(), "آزمونی وجود ندارد", Toast.LENGTH_LONG).show();
                            quiz.finish();
                            quiz.finish();
                        }
                        quiz.recyclerView.setLayoutManager(new LinearLayoutManager(quiz));
                        quiz.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        quiz.recyclerView.setHasFixedSize(true);
                        quiz.recyclerView.setItemViewCacheSize(300);
                        quiz.recyclerView.setDrawingCacheEnabled(true);
                        quiz.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                        ItemAdapter adapter = new ItemAdapter(quiz, 0, jsonArray);
                        quiz.recyclerView.setAdapter(adapter);
                        // The delayed countdown runnable receives the parsed quiz object and the
                        // quiz_time value read above.
                        quiz.recyclerView.postDelayed(new com.pelsatec.amoozeshmelli.Activity.QuizCountdown(quiz, jsonObject, time), 500);
                    } else {
                        Toast.makeText(quiz.getApplicationContext(), "مجوز دسترسی به این آزمون وجود ندارد", Toast.LENGTH_LONG).show();
                        quiz.finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            default: {
                Log.e("make_quiz", response + "-");
                try {
                    // The question view is hidden before parsing, so it stays hidden even when the
                    // reply fails to parse.
                    quiz.questionView.setVisibility(View.INVISIBLE);
                    JSONObject responseObject = new JSONObject(response);
                    SharedPreferences.Editor editor = MainActivity.prefs.edit();
                    editor.putString("tmpres", responseObject.getString("data"));
                    editor.commit();
                    JSONArray jsonArray = new JSONArray(responseObject.getString("data"));
                    if (jsonArray.length() == 0) {
                        Toast.makeText(quiz.getApplicationContext(), "هیچ سوالی یافت نشد", Toast.LENGTH_LONG).show();
                        quiz.finish();
                    }
                    quiz.recyclerView.setLayoutManager(new LinearLayoutManager(quiz));
                    quiz.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    quiz.recyclerView.setHasFixedSize(true);
                    // This branch keeps a cache of 100 item views instead of the 300 used for paid
                    // quizzes.
                    quiz.recyclerView.setItemViewCacheSize(100);
                    quiz.recyclerView.setDrawingCacheEnabled(true);
                    quiz.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                    ItemAdapter adapter = new ItemAdapter(quiz, 0, jsonArray);
                    quiz.recyclerView.setAdapter(adapter);
                    // Unlike the paid branch, no quiz_time is read; the delayed QuizShownRunnable
                    // gets only the activity, and updateCounter() runs after the adapter is set.
                    quiz.recyclerView.postDelayed(new QuizShownRunnable(11, quiz), 500);
                    quiz.updateCounter();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        Quiz quiz = this.quiz;
        switch (mode) {
            case 1:
                dialog.dismiss();
                // A placeholder entry keeps both joined lists non-empty before the trailing comma is cut
                if (quiz.selectedIds.size() == 0 || quiz.selectedAnswers.size() == 0) {
                    quiz.selectedIds.add("0");
                    quiz.selectedAnswers.add("0");
                }
                // Both strings start empty and each list element is folded in with
                // PrefsTokenBuilder.concat using "," as the separator; answers and ids come from
                // separate lists, so their entry counts match only if the two lists do.
                String ids = "";
                String answers = "";
                for (int i = 0; i < quiz.selectedAnswers.size(); i++) {
                    answers = PrefsTokenBuilder.concat(PrefsTokenBuilder.create(answers), (String) quiz.selectedAnswers.get(i), ",");
                }
                for (int i = 0; i < quiz.selectedIds.size(); i++) {
                    ids = PrefsTokenBuilder.concat(PrefsTokenBuilder.create(ids), (String) quiz.selectedIds.get(i), ",");
                }
                // substring drops the final character of each joined string.
                answers = answers.substring(0, answers.length() - 1);
                ids = ids.substring(0, ids.length() - 1);
                // The result screen gets the selection plus lesson, subject, count and quiz
                // identifiers, with mode fixed to "pdf"; the quiz activity itself is not finished.
                Intent intent = new Intent(quiz, quiz_result.class);
                intent.putExtra("lesson_name", quiz.lessonName);
                intent.putExtra("answers_id", answers);
                intent.putExtra("questions_id", ids);
                intent.putExtra("lid", quiz.lessonId);
                intent.putExtra("sid", quiz.subjectId);
                intent.putExtra("ccount", quiz.questionCount);
                intent.putExtra("quiz_id", quiz.quizId);
                intent.putExtra("flag", quiz.flag);
                intent.putExtra("mode", "pdf");
                // flag must be non-null here, since equals is called on it.
                if (quiz.flag.equals("custom")) {
                    intent.putExtra("lid", quiz.lessonId);
                    intent.putExtra("sid", quiz.subjectId);
                }
                quiz.startActivity(intent);
                break;
            case 5:
                dialog.dismiss();
                // Mode 5 is the retry set by onErrorResponse() after a failed request; the default branch
                // handles mode 6 the same way.
                quiz.loadQuestions();
                break;
            default:
                dialog.dismiss();
                quiz.loadQuestions();
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Quiz quiz = this.quiz;
        switch (mode) {
            // The two branches differ only in the log tag and the retry mode; each retry handler's
            // onClick dismisses the dialog and calls loadQuestions(), so the request is resent
            // from the activity rather than from this handler.
            default: {
                PrefsTokenBuilder.logError(error, new StringBuilder(), "-", "make_quiz_Er");
                quiz.helper.handleLogoutError(error, quiz);
                SweetAlertDialog dialog = new SweetAlertDialog(quiz, 1);
                dialog.setTitleText("عدم ارتباط با سرور");
                dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                dialog.setConfirmText("تلاش مجدد");
                dialog.setConfirmClickListener(new QuizActionHandler(quiz, 5));
                dialog.show();
                break;
            }
            case 2: {
                PrefsTokenBuilder.logError(error, new StringBuilder(), "-", "show_queions_of_quiz_er");
                quiz.helper.handleLogoutError(error, quiz);
                SweetAlertDialog dialog = new SweetAlertDialog(quiz, 1);
                dialog.setTitleText("عدم ارتباط با سرور");
                dialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                dialog.setConfirmText("تلاش مجدد");
                dialog.setConfirmClickListener(new QuizActionHandler(quiz, 6));
                dialog.show();
                break;
            }
        }
    }
}
