/*
 * Handles the reply to a quiz_maker request, storing the raw text in subjectsJson on success, or
 * setting an error hint and passing the error to the shared logout handler on failure.
 */
package app.fragments.handlers;

import com.android.volley.VolleyError;
import com.android.volley.Response;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.quiz_maker;

public final class QuizMakerCallback implements Response.Listener<String>, Response.ErrorListener {
    public final quiz_maker fragment;

    public QuizMakerCallback(quiz_maker fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        this.fragment.subjectButton.setHint("انتخاب فصل");
        // Stored unparsed; once it is non-empty, QuizMakerClickListener mode 1 opens the chapter
        // dialog instead of a toast.
        this.fragment.subjectsJson = response;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.subjectButton.setHint("خطا در دریافت لیست");
        MainActivity.helper.handleLogoutError(error, fragment.getActivity());
    }
}
