/*
 * Confirm action of a SweetAlert dialog: it closes the dialog and opens Single for one part,
 * passing the section, lesson and teacher of the videolist screen together with the part id as
 * intent extras.
 */
package com.google.android.gms.internal.measurement;

import android.content.Intent;

import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import cn.pedant.SweetAlert.SweetAlertDialog;

/**
 * "Show video" of videolist's purchase success dialog (code 24): opens the bought part in Single.
 */
public final class IndexedDialogAction implements SweetAlertDialog.OnSweetClickListener {

    public final videolist activity;
    public final int code;
    /**
     * Id of the bought part, sent as the "partid" extra.
     */
    public final String partId;

    public IndexedDialogAction(videolist activity, int code, String partId) {
        this.activity = activity;
        this.code = code;
        this.partId = partId;
    }

    @Override
    public void onClick(SweetAlertDialog dialog) {
        dialog.dismiss();
        // sectionId, lessonId and teacher are read from the activity at click time, not when the
        // action is built.
        Intent intent = new Intent(activity, Single.class);
        intent.putExtra("sid", activity.sectionId);
        intent.putExtra("lid", activity.lessonId);
        intent.putExtra("partid", partId);
        intent.putExtra("teacher_name", activity.teacher);
        activity.startActivity(intent);
    }
}
