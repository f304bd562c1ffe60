/*
 * Adapter over a JSONArray for the Single screen. Mode 0 shows numbered section rows, and other
 * modes show comments with an avatar and an optional reply. Each element is fetched with getString
 * and parsed again at bind time. Clicks on section rows go to ItemRemoveClickListener mode 0 with
 * this adapter.
 */
package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.R;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.i1_2;
import com.pelsatec.amoozeshmelli.Activity.Single;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.dispatch.HeaderUtils;

// mode 0: danh sách section ("قسمت N: آموزش"/"قسمت N: پرسش");
// mode khác: danh sách bình luận kèm ảnh đại diện và trả lời.
public final class SectionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Single activity;
    private final JSONArray items;
    private final int mode;

    public SectionListAdapter(Single activity, JSONArray items, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.items = items;
    }

    /**
     * Both branches return the array length, so an empty array shows no rows.
     */
    @Override public int getItemCount() {
        switch (mode) {
            case 0:
                return this.items.length();
            default:
                return this.items.length();
        }
    }

    /**
     * RecyclerView only reuses holders within one view type. Returning the position in mode 0
     * therefore keeps each section holder tied to one row, while comments use the default type and
     * are recycled across rows.
     */
    @Override public int getItemViewType(int position) {
        switch (mode) {
            case 0:
                // mỗi vị trí dùng view type riêng
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            case 0:
                // Holder fields are looked up once here, so binding only has to set content.
                View view = HeaderUtils.inflate(parent, R.layout.item_picker_row, parent, false);
                SectionViewHolder holder = new SectionViewHolder(view);
                holder.label = view.findViewById(R.id.row_text);
                return holder;
            default:
                View view2 = HeaderUtils.inflate(parent, R.layout.item_comment, parent, false);
                CommentViewHolder holder2 = new CommentViewHolder(view2);
                holder2.name = view2.findViewById(R.id.comment_name);
                holder2.text = view2.findViewById(R.id.comment_body);
                holder2.avatar = view2.findViewById(R.id.comment_avatar);
                holder2.replyText = view2.findViewById(R.id.comment_reply_text);
                holder2.replyName = view2.findViewById(R.id.comment_reply_name);
                return holder2;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (mode) {
            case 0:
                SectionViewHolder sectionHolder = (SectionViewHolder) holder;
                // "is_video" must be a boolean. The label numbers are one-based, so position 2
                // shows section 3.
                try {
                    if (new JSONObject(items.getString(position)).getBoolean("is_video")) {
                        sectionHolder.label.setText("قسمت " + (position + 1) + ": آموزش");
                    } else {
                        sectionHolder.label.setText("قسمت " + (position + 1) + ": پرسش");
                        // Only question rows get accentColor and video rows never reset it.
                        // Because each mode 0 holder stays at one position, a colored holder is
                        // not reused for a video row.
                        sectionHolder.label.setTextColor(activity.accentColor);
                    }
                    // The listener keeps this position. That holds because mode 0 holders are
                    // never rebound to another index.
                    sectionHolder.itemView.setOnClickListener(new ItemRemoveClickListener(this, position, 0));
                } catch (JSONException unused) {
                }
                // A JSONException leaves the row with its layout defaults and no click listener.
                return;
            default:
                final CommentViewHolder commentHolder = (CommentViewHolder) holder;
                try {
                    // Both the comment and its nested "user" are parsed from their string form,
                    // and a missing "user" or "fullName" jumps to the catch.
                    JSONObject comment = new JSONObject(items.getString(position));
                    JSONObject user = new JSONObject(comment.getString("user"));
                    commentHolder.name.setText(user.getString("fullName"));
                    commentHolder.text.setText(i1_2.g(comment.getString("text")));
                    // The avatar loads only when profile_pic is present, and is cleared otherwise.
                    // It is resized to 70x70, and one drawable serves as both placeholder and
                    // error image.
                    if (user.has("profile_pic")) {
                        RequestBuilder request = Glide.with(activity).load("http://media.example/users/images/" + user.getString("profile_pic")).placeholder(R.drawable.card_image_placeholder).override(70, 70).error(R.drawable.card_image_placeholder);
                        request.into(commentHolder.avatar);
                    } else {
                        // The image is cleared because comment holders are recycled and would
                        // otherwise keep the previous row's avatar.
                        commentHolder.avatar.setImageDrawable(null);
                    }
                    // "reply" là chuỗi "null" khi bình luận chưa có trả lời
                    if (comment.getString("reply").equals("null")) {
                        // Both reply views are hidden and binding ends early, which skips all
                        // reply parsing.
                        commentHolder.replyName.setVisibility(View.GONE);
                        commentHolder.replyText.setVisibility(View.GONE);
                        return;
                    }
                    // Both views are made visible again because a recycled holder may have been
                    // hidden by an earlier row without a reply.
                    commentHolder.replyName.setVisibility(View.VISIBLE);
                    commentHolder.replyText.setVisibility(View.VISIBLE);
                    JSONObject reply = new JSONObject(comment.getString("reply"));
                    JSONObject replyUser = new JSONObject(reply.getString("user"));
                    commentHolder.replyText.setText(i1_2.g(reply.getString("text")));
                    // A name must have at least 2 characters to be shown with a " : " suffix. A
                    // one-letter or empty name falls back to the generic label.
                    if (replyUser.getString("fullName").length() > 1) {
                        commentHolder.replyName.setText(replyUser.getString("fullName") + " : ");
                    } else {
                        commentHolder.replyName.setText("پاسخ: ");
                    }
                } catch (JSONException e) {
                    // Any failure is only printed. Fields set before the error keep their new
                    // values, and the rest keep whatever the recycled holder showed.
                    e.printStackTrace();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                return;
        }
    }
}
