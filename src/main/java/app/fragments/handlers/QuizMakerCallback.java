package app.fragments.handlers;

import network.ErrorListener;
import network.NetworkError;
import network.ResponseListener;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.quiz_maker;

/**
 * Stores the raw chapter reply unparsed. The chapter picker in QuizMakerClickListener parses it
 * later.
 */
public final class QuizMakerCallback implements ResponseListener, ErrorListener {
    public final quiz_maker fragment;

    public QuizMakerCallback(quiz_maker fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {
        this.fragment.subjectButton.setHint("انتخاب فصل");
        // A non-empty lessonsJson is what lets the chapter picker open. An empty reply keeps it
        // blocked.
        this.fragment.subjectsJson = response;
    }

    @Override
    public void onError(NetworkError error) {
        quiz_maker f = this.fragment;
        f.subjectButton.setHint("خطا در دریافت لیست");
        MainActivity.helper.handleLogoutError(error, f.k());
    }
}
