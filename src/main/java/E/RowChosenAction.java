/*
 * Applies the outcome of a choice or a purchase to the screen that showed the row, and is meant to
 * be posted and run later. The constructor stores a target, a code and the row's JSON item. run
 * casts the target according to the code and updates views or activity fields. For a purchase it
 * first flags the item itself as paid and downloadable, so later reads of that same object see it
 * as bought.
 */
package E;

import android.view.View;
import android.widget.TextView;

import app.telvoza.ui.CategoryRowHolder;
import app.telvoza.ui.ProfileListAdapter;

import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Work done after a row was chosen or bought, chosen by code; target's type depends on the code.
 *
 *   7 = a grade was picked on Edit_profile (target the picker's ProfileListAdapter)
 *   8 = a sample-exam PDF was bought (target its CategoryRowHolder)
 *   10 = a konkur booklet PDF was bought (target its status label)
 */
public final class RowChosenAction implements Runnable {

    /**
     * Cast in run to ProfileListAdapter, CategoryRowHolder or TextView according to code; a target
     * of any other type throws ClassCastException when run is called.
     */
    public final Object target;
    public final int code;
    /**
     * The constructor keeps the caller's reference, so markBought writes the paid flags into the
     * very object the list row still holds.
     */
    public final JSONObject item;

    public RowChosenAction(Object target, int code, JSONObject item) {
        this.target = target;
        this.code = code;
        this.item = item;
    }

    @Override
    public void run() {
        switch (code) {
            case 7: {
                // The grade title is also what the profile request sends as "title".
                Edit_profile activity = ((ProfileListAdapter) target).activity;
                // optString gives an empty string for a missing title or id, so the activity
                // fields never become null from here.
                String title = item.optString("title", "");
                activity.grade.setText(title);
                activity.gradeId = item.optString("id", "");
                activity.gradeTitle = title;
                // The dialog is closed last, after the grade text and both fields are set.
                activity.dialog.dismiss();
                return;
            }
            case 8: {
                // The row now counts as bought: a tap opens the file instead of the purchase.
                CategoryRowHolder holder = (CategoryRowHolder) target;
                // The flags are written before the views change, so a rebind of this row already
                // reads the bought state.
                markBought();
                holder.detailView.setText("مشاهده");
                holder.container.setBackgroundColor(MainActivity.primaryColor);
                holder.leftIconView.setVisibility(View.GONE);
                return;
            }
            // Every code other than 7 and 8 takes this branch, not only 10, so such a target must
            // be a TextView.
            default: {
                TextView label = (TextView) target;
                markBought();
                label.setText("دانلود");
                label.setBackgroundResource(R.drawable.pdf_out_btn_bg);
                return;
            }
        }
    }

    /**
     * Sets both flags on the shared item. A JSONException is only printed, so run still goes on to
     * change the views.
     */
    private void markBought() {
        try {
            item.put("has_paid", true);
            item.put("can_download", true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
