/*
 * Drives quiz_maker's custom-quiz form, with the mode picking what a tap does. Mode 0 lists
 * lessons parsed from Tab_home.lessonsJson in a dialog, mode 1 lists chapters parsed from
 * fragment.subjectsJson, and any other mode validates the form and launches Quiz with flag
 * "custom". Both list modes build the same dialog layout, pass their own mode to QuizAdapter and
 * keep the dialog in fragment.dialog. The launch branch reads lessonId and subjectId from the
 * fragment and refuses to start while either is empty.
 */
package app.fragments.handlers;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.auth.DynamicHelper;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.Fragments.quiz_maker;
import com.pelsatec.amoozeshmelli.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QuizMakerClickListener implements View.OnClickListener {
    public final int mode;
    public final quiz_maker fragment;

    public QuizMakerClickListener(quiz_maker fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    // mode 0: pick a lesson, 1: pick a chapter, otherwise: start the custom quiz
    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                // The keyboard is hidden before the dialog opens so it does not stay over the list
                // while the count field still has focus.
                DynamicHelper.hideKeyboard(fragment.getActivity());
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog, null);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_dialog);
                TextView title = (TextView) dialogView.findViewById(R.id.title_dialog);
                title.setText("انتـــخاب درس");
                // Gives the inflated view the fragment's shared layoutParams so both list dialogs
                // get the same size.
                dialogView.setLayoutParams(fragment.layoutParams);
                try {
                    // The lesson list is read from Tab_home.lessonsJson, whose "data" holds the
                    // array. If parsing fails, the dialog still opens, but with no adapter set.
                    JSONObject root = new JSONObject(Tab_home.lessonsJson);
                    JSONArray data = new JSONArray(root.getString("data"));
                    // The adapter gets the listener's own mode, 0 for lessons here, 1 in the
                    // chapter branch.
                    QuizAdapter adapter = new QuizAdapter(fragment, data, 0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                builder.setView(dialogView);
                // Overwrites fragment.dialog, so only the most recently opened list dialog stays
                // referenced.
                fragment.dialog = builder.create();
                // A transparent window background lets only the inflated layout's own
                // background show.
                fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fragment.dialog.show();
                return;
            }
            case 1:
                // subjectsJson stays empty until QuizMakerCallback stores a reply. Before that,
                // only a toast is shown.
                if (fragment.subjectsJson.equals("")) {
                    Toast.makeText(fragment.getActivity(), "لطفا ابتدا درس را انتخاب کنید", Toast.LENGTH_LONG).show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.getActivity());
                    DynamicHelper.hideKeyboard(fragment.getActivity());
                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog, null);
                    RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_dialog);
                    TextView title = (TextView) dialogView.findViewById(R.id.title_dialog);
                    title.setText("انتــخاب فــصل");
                    dialogView.setLayoutParams(fragment.layoutParams);
                    try {
                        JSONObject root = new JSONObject(fragment.subjectsJson);
                        JSONArray data = new JSONArray(root.getString("data"));
                        // Chapter rows come from the same "data" key layout as the lesson reply; a
                        // parse failure still opens an empty dialog.
                        QuizAdapter adapter = new QuizAdapter(fragment, data, 1);
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    builder.setView(dialogView);
                    fragment.dialog = builder.create();
                    fragment.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    fragment.dialog.show();
                }
                return;
            default:
                // Checks run in order count, lesson, chapter, and only the first failure shows a
                // toast; the count test compares text only, rejecting an empty field and the exact
                // string "0", so "05" passes as typed.
                if (!fragment.countInput.getText().toString().equals("") && !fragment.countInput.getText().toString().equals("0")) {
                    if (!fragment.lessonId.equals("")) {
                        if (!fragment.subjectId.equals("")) {
                            Intent intent = new Intent(fragment.getActivity(), Quiz.class);
                            intent.putExtra("flag", "custom");
                            // The title joins both button labels, e.g. "Algebra - Chapter 2".
                            intent.putExtra("qtitle", fragment.lessonButton.getText().toString() + " - " + fragment.subjectButton.getText().toString());
                            intent.putExtra("count", fragment.countInput.getText().toString());
                            intent.putExtra("lid", fragment.lessonId);
                            intent.putExtra("sid", fragment.subjectId);
                            // The lesson label is sent again on its own, separate from the
                            // combined title.
                            intent.putExtra("lesson_name", fragment.lessonButton.getText().toString());
                            fragment.startActivity(intent);
                        } else {
                            Toast.makeText(fragment.getActivity(), "لطفا فصل مورد نظر را انتخاب کنید", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(fragment.getActivity(), "لطفا درس مورد نظر را انتخاب کنید", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(fragment.getActivity(), "لطفا تعداد سوالات درخواستی را وارد کنید", Toast.LENGTH_LONG).show();
                }
                return;
        }
    }
}
