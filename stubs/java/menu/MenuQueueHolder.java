/**
 * Stand-in for AppCompat's CascadingMenuPopup: the open menus of a cascade (entries, oldest
 * first) and the handler that runs its delayed hover actions.
 */
package menu;

import android.os.Handler;

import java.util.ArrayList;

public class MenuQueueHolder {
    public final Handler handler;
    public final ArrayList<QueueEntry> entries = new ArrayList<>();

    public MenuQueueHolder(Handler handler) {
        this.handler = handler;
    }
}
