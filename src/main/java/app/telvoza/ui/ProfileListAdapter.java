/*
 * Fills a picker list on the Edit_profile screen from a JSON array, with one row per element and
 * item_picker_row as every row's layout. Each element is read as text and parsed into an object
 * before it is shown. The mode fixed at construction selects the holder class, the field shown and
 * the click listener, in both create and bind. Mode 0 rows click through ActionClickListener code
 * 0, and rows in other modes through ListRowClickListener code 0.
 */
package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.HeaderUtils;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    /**
     * Mode 0 binds "name" rows into CityRowHolder. Any other mode binds "title" rows into
     * GradeRowHolder.
     */
    public final class ProfileListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final JSONArray items;
        public final int mode;
        public final Edit_profile activity;

        public ProfileListAdapter(Edit_profile activity, JSONArray items, int mode) {
            super();
            this.mode = mode;
            this.activity = activity;
            this.items = items;
        }

        @Override
        public final int getItemCount() {
            switch (this.mode) {
                case 0:
                    return this.items.length();
                default:
                    return this.items.length();
            }
        }

        @Override
        public final int getItemViewType(int position) {
            // Every position is its own view type, so RecyclerView keeps a separate pool for each
            // row and never rebinds one row's holder at another position. onCreateViewHolder
            // ignores viewType.
            return position;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
            switch (this.mode) {
                case 0:
                    CityRowHolder viewHolder = (CityRowHolder) baseViewHolder;
                    try {
                        // Each element is fetched as a string and parsed again. If it is not a
                        // JSON object or has no name, the row is left without text and without a
                        // click listener.
                        JSONObject city = new JSONObject(this.items.getString(position));
                        viewHolder.label.setText(city.getString("name"));
                        // ActionClickListener code 0 ignores target and payload and only schedules
                        // DelayedTask code 28 after 300 ms.
                        viewHolder.itemView.setOnClickListener(new ActionClickListener(this, 0, city));
                        return;
                    } catch (JSONException ex) {
                        return;
                    }
                default:
                    GradeRowHolder row = (GradeRowHolder) baseViewHolder;
                    try {
                        // Same as mode 0, except that a missing title leaves the row unbound.
                        JSONObject grade = new JSONObject(this.items.getString(position));
                        row.textView.setText(grade.getString("title"));
                        // The click goes to ListRowClickListener with code 0 and the row's parsed
                        // object.
                        row.itemView.setOnClickListener(new ListRowClickListener(this, grade, 0));
                        return;
                    } catch (JSONException ex) {
                        return;
                    }
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (this.mode) {
                case 0: {
                    // Both modes use the same row layout and view id. Only the holder type
                    // differs, and it must match the cast in bind.
                    View view = HeaderUtils.inflate(parent, R.layout.item_picker_row, parent, false);
                    CityRowHolder holder = new CityRowHolder(view);
                    holder.label = view.findViewById(R.id.row_text);
                    return holder;
                }
                default: {
                    View view = HeaderUtils.inflate(parent, R.layout.item_picker_row, parent, false);
                    GradeRowHolder holder = new GradeRowHolder(view);
                    holder.textView = view.findViewById(R.id.row_text);
                    return holder;
                }
            }
        }
    }
