/*
 * Turns a tap on a list row into the next step: choosing a grade on Edit_profile, opening
 * SubjectsActivity for a teacher, or opening exams_list for a category. The JSON item given at
 * construction supplies the ids and titles. The adapter supplies the hosting screen, from which
 * extras such as lesson title, color and image are copied.
 */
package app.telvoza.ui;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import E.RowChosenAction;

import com.pelsatec.amoozeshmelli.Activity.SubjectsActivity;
import com.pelsatec.amoozeshmelli.Activity.Teachers;
import com.pelsatec.amoozeshmelli.Activity.categories_list;
import com.pelsatec.amoozeshmelli.Activity.exams_list;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a click on a list row. kind picks the branch and also the type the adapter is cast to. 0
 * expects a ProfileListAdapter, 1 a ItemAdapter hosted by Teachers, anything else a LessonListAdapter. A
 * mismatched adapter throws ClassCastException on click.
 */
public final class ListRowClickListener implements View.OnClickListener {
    public final int kind;
    public final RecyclerView.Adapter<?> adapter;
    public final JSONObject item;

    public ListRowClickListener(RecyclerView.Adapter<?> adapter, JSONObject item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // Code 7 of RowChosenAction later copies this item's title and id into
                // Edit_profile and closes its dialog.
                ProfileListAdapter gradeList = (ProfileListAdapter) this.adapter;
                // The action is deferred by 300 ms on the looper of the thread that handles the
                // click. The same item object is handed over.
                new Handler().postDelayed(new RowChosenAction(gradeList, 7, this.item), 300);
                return;
            case 1:
                Teachers teachers = (Teachers) ((ItemAdapter) this.adapter).host;
                // If fullName, teacher_id or subjects is missing, getString throws before
                // startActivity. The screen then does not open, and the error is only printed.
                try {
                    Intent intent = new Intent(teachers, SubjectsActivity.class);
                    intent.putExtra("teacher", item.getString("fullName"));
                    intent.putExtra("lesson", teachers.title);
                    // section and sid are added with a null value, so the extras exist but read
                    // back as null.
                    intent.putExtra("section", (String) null);

                    intent.putExtra("tid", item.getString("teacher_id"));
                    intent.putExtra("subjects", item.getString("subjects"));
                    // lid takes the Teachers screen's teacherId field, while tid is the row's own
                    // teacher_id.
                    intent.putExtra("lid", teachers.teacherId);
                    intent.putExtra("sid", (String) null);

                    // color and imgurl come from the Teachers screen, not from the row.
                    intent.putExtra("color", teachers.color);
                    intent.putExtra("imgurl", teachers.imageUrl);
                    teachers.startActivity(intent);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            default:
                LessonListAdapter adapter = (LessonListAdapter) this.adapter;

                // The adapter's context is used both to build this Intent and to start it.
                Intent intent = new Intent(adapter.context, exams_list.class);

                // Missing id or title still opens exams_list, with empty strings.
                intent.putExtra("category_id", this.item.optString("id", ""));
                intent.putExtra("category_title", this.item.optString("title", ""));
                // The adapter's parent must be a categories_list. Lesson image and title are
                // copied from the intent that opened it.
                categories_list cat = (categories_list) adapter.parent;
                // If the categories_list intent lacks imageUrl or title, getStringExtra returns
                // null and that null is passed on.
                intent.putExtra("lesson_image_url", cat.getIntent().getStringExtra("imageUrl"));
                intent.putExtra("lesson_title", cat.getIntent().getStringExtra("title"));
                adapter.context.startActivity(intent);
        }
    }
}
