package app.fragments.handlers;

import android.app.AlertDialog;
import android.content.Intent;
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
    public final int idx;
    public final quiz_maker fragment;

    public QuizMakerClickListener(quiz_maker fragment, int idx) {
        this.idx = idx;
        this.fragment = fragment;
    }

    // idx 0: pick a lesson, 1: pick a chapter, otherwise: start the custom quiz
    @Override
    public void onClick(View view) {
        quiz_maker f = this.fragment;
        switch (this.idx) {
            case 0: {
                AlertDialog.Builder builder_class = new AlertDialog.Builder(f.getActivity());
                DynamicHelper.hideKeyboard(f.getActivity());
                View dialogView = f.getLayoutInflater().inflate(R.layout.dialog, null);
                RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recycler_dialog);
                TextView title = (TextView) dialogView.findViewById(R.id.title_dialog);
                title.setText("انتـــخاب درس");
                dialogView.setLayoutParams(f.layoutParams);
                try {
                    // The lesson list is read from Tab_home.lessonsJson, whose "data" holds the
                    // array. If parsing fails, the dialog still opens, but with no adapter set.
                    JSONObject root = new JSONObject(Tab_home.lessonsJson);
                    JSONArray data = new JSONArray(root.getString("data"));
                    QuizAdapter adapter = new QuizAdapter(f, data, 0);
                    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                builder_class.setView(dialogView);
                f.dialog = builder_class.create();
                // ColorDrawable(0) is fully transparent, so only the inflated layout's own
                // background shows.
                f.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                f.dialog.show();
                return;
            }
            case 1:
                // subjectsJson stays empty until QuizMakerCallback stores a reply. Before that,
                // only a toast is shown.
                if (f.subjectsJson.equals("")) {
                    Toast.makeText(f.getActivity(), "لطفا ابتدا درس را انتخاب کنید", 1).show();
                } else {
                    AlertDialog.Builder builder_class2 = new AlertDialog.Builder(f.getActivity());
                    DynamicHelper.hideKeyboard(f.getActivity());
                    View dialogView = f.getLayoutInflater().inflate(R.layout.dialog, null);
                    RecyclerView recyclerView = dialogView.findViewById(R.id.recycler_dialog);
                    TextView title = (TextView) dialogView.findViewById(R.id.title_dialog);
                    title.setText("انتــخاب فــصل");
                    dialogView.setLayoutParams(f.layoutParams);
                    try {
                        JSONObject root = new JSONObject(f.subjectsJson);
                        JSONArray data = new JSONArray(root.getString("data"));
                        QuizAdapter adapter = new QuizAdapter(f, data, 1);
                        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(adapter);
                    } catch (JSONException e4) {
                        e4.printStackTrace();
                    }
                    builder_class2.setView(dialogView);
                    f.dialog = builder_class2.create();
                    f.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    f.dialog.show();
                }
                return;
            default:
                // Checks run in order: count, lesson, chapter. Only the first failure is reported.
                // An empty count or "0" is refused, but other non-numeric text passes.
                if (!f.countInput.getText().toString().equals("") && !f.countInput.getText().toString().equals("0")) {
                    if (!f.lessonId.equals("")) {
                        if (!f.subjectId.equals("")) {
                            Intent intent = new Intent(f.getActivity(), Quiz.class);
                            intent.putExtra("flag", "custom");
                            intent.putExtra("qtitle", f.lessonButton.getText().toString() + " - " + f.subjectButton.getText().toString());
                            // The count is passed as the raw field text, not parsed.
                            intent.putExtra("count", f.countInput.getText().toString());
                            intent.putExtra("lid", f.lessonId);
                            intent.putExtra("sid", f.subjectId);
                            intent.putExtra("lesson_name", f.lessonButton.getText().toString());
                            f.startActivity(intent);
                        } else {
                            Toast.makeText(f.getActivity(), "لطفا فصل مورد نظر را انتخاب کنید", 1).show();
                        }
                    } else {
                        Toast.makeText(f.getActivity(), "لطفا درس مورد نظر را انتخاب کنید", 1).show();
                    }
                } else {
                    Toast.makeText(f.getActivity(), "لطفا تعداد سوالات درخواستی را وارد کنید", 1).show();
                }
                return;
        }
    }
}
