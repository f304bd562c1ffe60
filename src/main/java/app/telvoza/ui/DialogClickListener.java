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

/**
 * Fields are typed Object so one listener serves three screens. mode decides the casts, so each
 * mode must be built with matching types or the click throws ClassCastException.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object owner;
    public final String path;
    public final Object payload;
    public final Object dialog;

    /**
     * Meant for modes other than 1. Mode 1 here would cast a String payload to JSONObject.
     */
    public DialogClickListener(Object obj, String str, String str2, AlertDialog alertDialog, int i) {
        this.mode = i;
        this.owner = obj;
        this.path = str;
        this.payload = str2;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.dialog;
        Object obj2 = this.payload;
        String str = this.path;
        Object obj3 = this.owner;
        switch (this.mode) {
            case 0:
                int i = videolist.NO_VALUE;
                ((videolist) obj3).requestVideoHeaders(str, (String) obj2);
                ((AlertDialog) obj).dismiss();
                return;
            case 1:
                ItemAdapter itemAdapter = (ItemAdapter) obj3;
                itemAdapter.getClass();
                // A missing id becomes an empty string rather than an exception.
                String optString = ((JSONObject) obj2).optString("id", "");
                Log.e("lesson_click", "id=" + optString);
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the row is tapped.
                Fragment fragment = (nemoone_soal) itemAdapter.host;
                Intent intent = new Intent(fragment.requireContext(), categories_list.class);
                intent.putExtra("lesson_id", optString);
                intent.putExtra("imageUrl", str);
                intent.putExtra("title", ((ImageViewHolder) obj).caption.getText().toString());
                fragment.requireContext().startActivity(intent);
                return;
            default:
                ((quiz_jame) obj3).requestQuizStart(str, (String) obj2);
                ((AlertDialog) obj).dismiss();
                return;
        }
    }

    public DialogClickListener(ItemAdapter itemAdapter, JSONObject jSONObject, String str, ImageViewHolder imageViewHolder) {
        this.mode = 1;
        this.owner = itemAdapter;
        this.payload = jSONObject;
        this.path = str;
        this.dialog = imageViewHolder;
    }
}
