/*
 * Builds Volley string requests whose endpoint, headers and form body depend on which constructor
 * was used. The chosen constructor fixes requestType, and getHeaders and getParams switch on it
 * when Volley sends the request. The body reads its values from the quiz_result screen at send
 * time, not at construction time.
 */
package app.telvoza.ui;

import com.android.volley.toolbox.StringRequest;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;

import app.dispatch.HeaderUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

import util.PrefsTokenBuilder;

/**
 * POST requests sent from quiz_result.
 *
 *   0 = quiz correction
 *   1 = PDF request for the selected questions
 */
public final class QuizRequest extends StringRequest {

    public final quiz_result quizResult;
    public final int requestType;

    public QuizRequest(quiz_result quizResult, ResultActionHandler successListener,
                            ResultActionHandler errorListener) {
        // In Volley's Request.Method, 1 is POST. Volley therefore sends the map from getParams as
        // the form body.
        super(1, "https://api.learning-portal.example/api/v2/quiz_correction",
                successListener, errorListener);
        this.requestType = 0;
        this.quizResult = quizResult;
    }

    public QuizRequest(quiz_result quizResult, ResultActionHandler successListener,
                            ResultActionHandler errorListener, byte marker) {
        // Sets requestType to 1. Since getHeaders and getParams only test for case 0, this request
        // takes their default branches.
        super(1, "https://api.learning-portal.example/api/v2/request/pdf",
                successListener, errorListener);
        this.requestType = 1;
        this.quizResult = quizResult;
    }

    @Override
    public final Map<String, String> getHeaders() {
        switch (requestType) {
            default:
                // Both request types get the same headers: Accept for JSON, a bearer Authorization
                // value and a Package_name.
                Map<String, String>  params = HeaderUtils.singleHeader("Accept", "application/json");
                StringBuilder sb = new StringBuilder();
                sb.append("Bearer ");
                // The builder already holds "Bearer ", so buildToken gets a prefix to extend from
                // the stored preferences.
                params.put("Authorization", PrefsTokenBuilder.buildToken(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb));
                params.put("Package_name", "com.example.quizapp");
                return params;
            case 0:
                Map<String, String> xparams = HeaderUtils.singleHeader("Accept", "application/json");
                StringBuilder xsb = new StringBuilder();
                xsb.append("Bearer ");
                xparams.put("Authorization", PrefsTokenBuilder.buildToken(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", xsb));
                xparams.put("Package_name", "com.example.quizapp");
                return xparams;
        }
    }

    @Override
    public final Map<String, String> getParams() {
        switch (requestType) {
            default:
                // Without subject and lesson the PDF is requested for the whole quiz
                Map<String, String> params = new HashMap();
                // Both ids must equal the string "0" to send quiz_id alone. If only one of them is
                // "0", both subject_id and lesson_id are still sent.
                if (quizResult.subjectId.equals("0") && quizResult.lessonId.equals("0")) {
                    params.put("quiz_id", quizResult.quizId);
                } else {
                    params.put("subject_id", quizResult.subjectId);
                    params.put("lesson_id", quizResult.lessonId);
                }
                JSONArray jsonArray = new JSONArray(quizResult.selectedQuestions);
                // For example, a list rendered as [5,9] produces the q value 5,9, and an empty
                // list "[]" produces an empty string.
                String selectedJson = jsonArray.toString();
                // strips the surrounding brackets of the JSON array
                params.put("q", selectedJson.substring(1, selectedJson.length() - 1));
                return params;
            case 0:
                Map<String, String> xparams = new HashMap();
                // Quiz correction sends the answers, the questions, the quiz id and the count
                // exactly as they are stored on quiz_result.
                xparams.put("answers", quizResult.answers);
                xparams.put("questions", quizResult.questions);
                xparams.put("quiz_id", quizResult.quizId);
                xparams.put("count", quizResult.count);
                return xparams;
        }
    }
}
