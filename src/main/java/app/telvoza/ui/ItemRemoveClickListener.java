/*
 * One click listener that serves three lists. The mode picks which type target is cast to and what
 * the click does, and position is the index captured when the listener was created. A mode that
 * does not match target's real type throws ClassCastException.
 */
package app.telvoza.ui;

import android.os.Handler;
import android.view.View;

import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;

import app.task.DelayedItemAction;

// mode 0: item của SectionListAdapter, chạy DelayedItemAction sau 200ms;
// mode 1: xóa file đính kèm khỏi newticket; mode khác: xóa file khỏi show_ticket.
public final class ItemRemoveClickListener implements View.OnClickListener {

    private final Object target;
    private final int position;
    private final int mode;

    public ItemRemoveClickListener(Object target, int position, int mode) {
        this.mode = mode;
        this.target = target;
        this.position = position;
    }

    @Override public void onClick(View v) {
        switch (mode) {
            case 0:
                SectionListAdapter adapter = (SectionListAdapter) this.target;
                // new Handler() uses the current thread's looper, which is the main thread for
                // click callbacks. DelayedItemAction runs with the adapter, the position and 1
                // after 200 ms.
                new Handler().postDelayed(new DelayedItemAction(adapter, this.position, 1), 200L);
                return;
            case 1:
                newticket ticket = (newticket) this.target;
                // The item is removed by index first, so the refresh that follows sees the
                // shortened list.
                ticket.attachedFiles.remove(this.position);
                ticket.refreshAttachmentViews();
                return;
            default:
                show_ticket ticket2 = (show_ticket) this.target;
                // Same order as the newticket branch: remove by index, then refresh the list.
                ticket2.fileList.remove(this.position);
                ticket2.refreshFileList();
                return;
        }
    }
}
