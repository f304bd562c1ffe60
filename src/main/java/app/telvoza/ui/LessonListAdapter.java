/*
 * Shows a JSON array as rows of one item_lesson layout, in one of two modes fixed at construction.
 * Mode 0 shows subject rows under a categories_list screen, and any other mode shows priced exam
 * rows under an exams_list screen. onCreateViewHolder picks the holder class by mode and looks up
 * its views. onBindViewHolder casts the holder and parent back to that mode's types and fills one
 * row from the array element at that position. Each row gets a click listener holding this adapter
 * and the row's JSON object.
 */
package app.telvoza.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.HeaderUtils;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.categories_list;
import com.pelsatec.amoozeshmelli.Activity.exams_list;
import com.pelsatec.amoozeshmelli.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    // آداپتور RecyclerView برای لیست موضوعات و آزمون‌ها
    public final class LessonListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final Context context;
        public final JSONArray items;
        /**
         * Parent must be a categories_list in mode 0 and an exams_list otherwise, or binding
         * throws ClassCastException.
         */
        public final androidx.appcompat.app.AppCompatActivity parent;
        /**
         * Create and bind both switch on this final value, so each holder is always bound by the
         * branch that made it.
         */
        public final int mode;

        public LessonListAdapter(androidx.appcompat.app.AppCompatActivity parent, JSONArray items, Context context, int mode) {
            super();
            this.mode = mode;
            this.parent = parent;
            this.items = items;
            this.context = context;
        }

        @Override
        public final int getItemCount() {
            // Both branches return the array length, so an empty array shows no rows.
            switch (this.mode) {
                case 0:
                    return this.items.length();
                default:
                    return this.items.length();
            }
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
            switch (this.mode) {
                case 0:
                    SubjectViewHolder viewHolder = (SubjectViewHolder) baseViewHolder;
                    categories_list categoriesList = (categories_list) parent;
                    try {
                        // If the array has no object at this position, JSONException is thrown and
                        // logged, and the row keeps what the layout or its last use left in it.
                        JSONObject subject = items.getJSONObject(position);
                        TextView titleText = viewHolder.title;
                        LinearLayout container = viewHolder.layout;
                        // A missing title shows empty text instead of failing.
                        titleText.setText(subject.optString("title", ""));
                        // Every subject row gets the shared primary color, the fixed status text
                        // and the watched icon, whatever the JSON holds.
                        container.setBackgroundColor(MainActivity.primaryColor);
                        viewHolder.status.setText("مشاهـده");
                        viewHolder.icon.setImageDrawable(categoriesList.getDrawable(R.drawable.row_icon_watched));
                        viewHolder.arrow.setImageDrawable(categoriesList.getDrawable(R.drawable.arrow_icon));
                        // ListRowClickListener gets this adapter and the subject object, with code
                        // 2 marking a subject row.
                        container.setOnClickListener(new ListRowClickListener(this, subject, 2));
                        return;
                    } catch (JSONException e) {
                        Log.e("adapter_subject", "pos=" + position + " " + e.getMessage());
                        return;
                    }
                default:
                    CategoryRowHolder rowHolder = (CategoryRowHolder) baseViewHolder;
                    exams_list examsList = (exams_list) parent;
                    try {
                        JSONObject exam = items.getJSONObject(position);
                        rowHolder.nameView.setText(exam.optString("title", ""));
                        rowHolder.rightIconView.setImageDrawable(examsList.getDrawable(R.drawable.arrow_icon));
                        // A price of 0, or a missing one, shows free and hides the left icon. A
                        // paid row shows view on the primary color and also hides the icon. A
                        // reused row first gets the layout's icon and background back.
                        int price = exam.optInt("price", 0);
                        View container = rowHolder.container;
                        ImageView icon = rowHolder.leftIconView;
                        TextView priceText = rowHolder.detailView;
                        icon.setVisibility(View.VISIBLE);
                        container.setBackgroundResource(R.color.edsbg);
                        if (price == 0) {
                            priceText.setText("رایگان");
                            icon.setVisibility(View.GONE);
                        } else if (exam.optBoolean("has_paid", false)) {
                            priceText.setText("مشاهده");
                            container.setBackgroundColor(MainActivity.primaryColor);
                            icon.setVisibility(View.GONE);
                        } else {
                            // Grouping follows the default locale, so 150000 shows as 150,000 in
                            // an English locale, followed by the currency word. This unpaid case
                            // is the only one that keeps the left icon visible.
                            priceText.setText(String.format("%,d", price) + " تومان");
                        }
                        // MultiClickListener also receives the row's holder, with code 3 for an
                        // exam row.
                        container.setOnClickListener(new MultiClickListener(this, exam, rowHolder, 3));
                        return;
                    } catch (JSONException e) {
                        Log.e("ExamsAdapter", "pos=" + position + " " + e.getMessage());
                        return;
                    }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (this.mode) {
                case 0:
                    // Both modes inflate item_lesson without attaching it to the parent. Only the
                    // holder class and its field names differ.
                    View view = HeaderUtils.inflate(parent, R.layout.item_lesson, parent, false);
                    SubjectViewHolder holder = new SubjectViewHolder(view);
                    holder.title = view.findViewById(R.id.lesson_title);
                    holder.layout = view.findViewById(R.id.lesson_background);
                    holder.status = view.findViewById(R.id.lesson_price);
                    holder.icon = view.findViewById(R.id.lesson_icon);
                    holder.arrow = view.findViewById(R.id.lesson_arrow);
                    return holder;
                default:
                    View v = HeaderUtils.inflate(parent, R.layout.item_lesson, parent, false);
                    CategoryRowHolder catHolder = new CategoryRowHolder(v);
                    // The same view ids as in mode 0 map to different fields here: lesson_price
                    // becomes the price text and lesson_icon the left icon.
                    catHolder.nameView = v.findViewById(R.id.lesson_title);
                    catHolder.detailView = v.findViewById(R.id.lesson_price);
                    catHolder.leftIconView = v.findViewById(R.id.lesson_icon);
                    catHolder.container = v.findViewById(R.id.lesson_background);
                    catHolder.rightIconView = v.findViewById(R.id.lesson_arrow);
                    return catHolder;
            }
        }
    }
