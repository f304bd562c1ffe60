/*
 * Builds a Volley string request in one of three shapes, chosen by the constructor used. Type 0 is
 * a GET to a caller-given URL for profile editing, type 1 is a POST that makes a quiz, and type 2
 * is a POST that lists a lesson's subjects. Volley calls getHeaders and getParams while sending.
 * Both switch on type and read the target object at that moment, so its fields count as they are
 * at send time, not at construction.
 */
package app.telvoza.ui;

import com.android.volley.AuthFailureError;
import com.android.volley.toolbox.StringRequest;
import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Fragments.quiz_maker;

import app.dispatch.HeaderUtils;
import app.fragments.handlers.QuizMakerCallback;

import java.util.HashMap;
import java.util.Map;

import util.PrefsTokenBuilder;

    /**
     * درخواست HTTP
     */
    public final class ApiRequest extends StringRequest {
        // 0: ویرایش پروفایل، 1: ساخت آزمون، 2: موضوعات درس
        public final int type;
        /**
         * The runtime class must match type, because getHeaders() and getParams() cast it without checking and a
         * mismatch throws ClassCastException.
         */
        public final Object target;

        /**
         * Method 1 is Volley's POST. The same handler object receives both the success and the
         * error reply.
         */
        public ApiRequest(Quiz quiz, QuizActionHandler listener, QuizActionHandler errorListener) {
            super(1, "https://api.learnapp.example/api/v2/make_quiz", listener, errorListener);
            this.type = 1;
            this.target = quiz;
        }

        // هدرهای درخواست
        @Override
        public final Map getHeaders() {
            // Every type sends a JSON Accept header, a package header and a bearer Authorization
            // built by PrefsTokenBuilder from a builder that already holds the "Bearer " prefix.
            // Type 0 reads the token from the Edit_profile preferences, and the other types read
            // it from the shared MainActivity.prefs.
            switch (type) {
                case 0:
                    HashMap m = HeaderUtils.newMap("Accept", "application/json");
                    StringBuilder sb = new StringBuilder("Bearer ");
                    Edit_profile editProfile = (Edit_profile) target;
                    m.put("Authorization", PrefsTokenBuilder.build(editProfile.sharedPreferences, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb));
                    m.put("Package_name", "com.example.learnapp");
                    return m;
                case 1:
                    HashMap m2 = HeaderUtils.newMap("Accept", "application/json");
                    StringBuilder sb2 = new StringBuilder("Bearer ");
                    m2.put("Authorization", PrefsTokenBuilder.build(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb2));
                    m2.put("Package_name", "com.example.learnapp");
                    return m2;
                default:
                    HashMap m3 = HeaderUtils.newMap("Accept", "application/json");
                    StringBuilder sb3 = new StringBuilder("Bearer ");
                    m3.put("Authorization", PrefsTokenBuilder.build(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb3));
                    m3.put("Package_name", "com.example.learnapp");
                    return m3;
            }
        }

        @Override
        public Map getParams() throws AuthFailureError {
            // Type 1 posts lesson, question count and subject from the Quiz, and type 2 posts only
            // lesson_id. Type 0, a GET, keeps the Volley default.
            switch (type) {
                case 1:
                    HashMap params = new HashMap();
                    Quiz quiz = (Quiz) target;
                    params.put("lesson_id", quiz.lessonId);
                    params.put("how_many", quiz.questionCount);
                    params.put("subject_id", quiz.subjectId);
                    return params;
                case 2:
                    HashMap lessonParams = new HashMap();
                    lessonParams.put("lesson_id", ((quiz_maker) target).lessonId);
                    return lessonParams;
                default:
                    return super.getParams();
            }
        }

        public ApiRequest(quiz_maker quizMaker, QuizMakerCallback listener, QuizMakerCallback errorListener) {
            super(1, "https://api.learnapp.example/api/v2/subjects_of_lesson_of_user", listener, errorListener);
            this.type = 2;
            this.target = quizMaker;
        }

        public ApiRequest(Edit_profile editProfile, String url, EditProfileCallback listener, EditProfileCallback errorListener) {
            // Method 0 is Volley's GET, and the URL is used as given.
            super(0, url, listener, errorListener);
            this.type = 0;
            this.target = editProfile;
        }
    }
