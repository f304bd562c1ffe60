/*
 * Routes a click to one of three actions chosen by mode. Mode 0 buys a video section on a
 * videolist and closes its AlertDialog. Mode 1 opens categories_list for a lesson tapped in an
 * ItemAdapter list. Any other value starts a quiz on quiz_jame and closes the dialog. The untyped
 * owner, payload and dialog fields are cast differently in each mode, so each mode needs the
 * constructor that stores the matching types.
 */
package app.telvoza.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.fragments.handlers.ImageViewHolder;

import com.pelsatec.amoozeshmelli.Activity.categories_list;
import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.pelsatec.amoozeshmelli.Fragments.nemoone_soal;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;

import org.json.JSONObject;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final String path;
    public final Object payload;
    public final Object dialog;

    /**
     * Suits mode 0 and the quiz branch, which cast payload to String and dialog to AlertDialog;
     * mode 1 needs a JSONObject payload and an ImageViewHolder, which these parameter types cannot
     * carry.
     */
    public DialogClickListener(Object owner, String path, String payload, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.path = path;
        this.payload = payload;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ((videolist) owner).buySection(path, (String) payload);
                ((AlertDialog) dialog).dismiss();
                return;
            case 1:
                ItemAdapter itemAdapter = (ItemAdapter) owner;
                // A lesson without an "id" key yields an empty string, and that empty value is
                // still sent as the lesson_id extra.
                String lessonId = ((JSONObject) payload).optString("id", "");
                Log.e("lesson_click", "id=" + lessonId);
                // The adapter's host is cast to nemoone_soal, and its context both builds the
                // intent and starts the activity.
                Fragment fragment = (nemoone_soal) itemAdapter.host;
                Intent intent = new Intent(fragment.requireContext(), categories_list.class);
                intent.putExtra("lesson_id", lessonId);
                intent.putExtra("imageUrl", path);
                intent.putExtra("title", ((ImageViewHolder) dialog).caption.getText().toString());
                fragment.requireContext().startActivity(intent);
                return;
            default:
                ((quiz_jame) owner).requestQuizStart(path, (String) payload);
                ((AlertDialog) dialog).dismiss();
                return;
        }
    }

    /**
     * Always sets mode 1, storing the image URL in path and the row holder in dialog; the holder's
     * caption text becomes the "title" extra.
     */
    public DialogClickListener(ItemAdapter adapter, JSONObject lesson, String imageUrl, ImageViewHolder holder) {
        this.mode = 1;
        this.owner = adapter;
        this.payload = lesson;
        this.path = imageUrl;
        this.dialog = holder;
    }
}
