/*
 * Binds each element of a JSON array to one picker row, with mode 0 using TitleViewHolder and any
 * other mode using TitleHolder. Both holder kinds inflate the same row layout and look up its
 * row_text view. Binding reparses the element, sets its title, applies the layoutParams shared
 * from quizMaker and attaches an ActionClickListener with 13 for mode 0 or 14 otherwise, carrying
 * the parsed object.
 */
package app.fragments.handlers;

import com.pelsatec.amoozeshmelli.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Fragments.quiz_maker;

import app.dispatch.HeaderUtils;
import app.telvoza.ui.ActionClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Lists quiz entries from a JSON array; the mode picks the holder type and the click action.
public final class QuizAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final JSONArray items;
    public final quiz_maker quizMaker;
    public final int mode;

    public QuizAdapter(
            quiz_maker quizMaker,
            JSONArray items,
            int mode) {
        super();
        this.mode = mode;
        this.quizMaker = quizMaker;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Both modes count every array element, so an empty array shows no rows.
        switch (this.mode) {
            case 0:
                return this.items.length();
            default:
                return this.items.length();
        }
    }

    @Override
    public final int getItemViewType(final int position) {
        // Each position is its own view type, so RecyclerView only reuses a holder for the same
        // position it was created for.
        return position;
    }

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder baseViewHolder, final int i) {
        switch (this.mode) {
            case 0: {
                final TitleViewHolder titleHolder = (TitleViewHolder) baseViewHolder;
                try {
                    // Reading the element as a string and reparsing it accepts elements stored as
                    // objects or as JSON text.
                    final JSONObject jsonObject = new JSONObject(items.getString(i));
                    final View root = titleHolder.itemView;
                    // A missing title throws before anything is set, and the empty catch leaves
                    // the row with no text, click handler or layout params; an element that fails
                    // to parse is skipped the same way.
                    try {
                        titleHolder.title.setText(jsonObject.getString("title"));
                        root.setOnClickListener(new ActionClickListener(this, 13, jsonObject));
                        root.setLayoutParams(quizMaker.layoutParams);
                        titleHolder.title.setLayoutParams(quizMaker.layoutParams);
                    } catch (final JSONException e) {
                    }
                } catch (final JSONException e) {
                }
                return;
            }
            default: {
                final TitleHolder titleHolder = (TitleHolder) baseViewHolder;
                try {
                    final JSONObject jsonObject = new JSONObject(items.getString(i));

                    final View root = titleHolder.itemView;
                    try {
                        titleHolder.titleView.setText(jsonObject.getString("title"));
                        root.setOnClickListener(new ActionClickListener(this, 14, jsonObject));
                        root.setLayoutParams(quizMaker.layoutParams);
                        titleHolder.titleView.setLayoutParams(quizMaker.layoutParams);
                    } catch (final JSONException e) {
                    }
                } catch (final JSONException e) {
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int itemViewType) {
        switch (this.mode) {
            case 0:
                // The holder is picked by mode, not by the view type, so it must match the cast
                // that onBindViewHolder makes for the same mode.
                final TitleViewHolder titleHolder = new TitleViewHolder(HeaderUtils.inflate(viewGroup, R.layout.item_picker_row, viewGroup, false));
                titleHolder.title = (TextView) titleHolder.itemView.findViewById(R.id.row_text);
                return titleHolder;
            default:
                TitleHolder bodyHolder = new TitleHolder(HeaderUtils.inflate(viewGroup, R.layout.item_picker_row, viewGroup, false));
                bodyHolder.titleView = (TextView) bodyHolder.itemView.findViewById(R.id.row_text);
                return bodyHolder;
        }
    }
}
