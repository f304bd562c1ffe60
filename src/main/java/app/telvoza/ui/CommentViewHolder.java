package app.telvoza.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

// ViewHolder cho một dòng bình luận: tên, nội dung, ảnh đại diện và phần trả lời.
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * Assigned by SectionListAdapter.onCreateViewHolder after construction. The two reply views
     * are hidden on rows without a reply.
     */
    public TextView name;
    public TextView text;
    public ImageView avatar;
    public TextView replyText;
    public TextView replyName;

    public CommentViewHolder(View view) {
        super(view);
    }
}
