/*
 * Implements a result callback that recolors the drawable currently shown in one of three
 * activities' imageView with that activity's color resource. The mode given at construction picks
 * the activity type that target is cast to, so mode and target must match or the cast throws
 * ClassCastException.
 */
package app.telvoza.ui;

import android.graphics.PorterDuff;

import com.pelsatec.amoozeshmelli.Activity.SubjectsActivity;
import com.pelsatec.amoozeshmelli.Activity.Teachers;
import com.pelsatec.amoozeshmelli.Activity.videolist;

import androidx.appcompat.app.AppCompatActivity;
import app.callback.ResultCallback;

// Sau khi ảnh tải xong, tô drawable của imageView theo color của activity
// (mode 0 = SubjectsActivity, 1 = Teachers, khác = videolist).
public final class DrawableTintCallback implements ResultCallback {

    private final int mode; private final AppCompatActivity target;

    public DrawableTintCallback(AppCompatActivity target, int mode) {
        this.mode = mode; this.target = target;
    }

    /**
     * The drawable argument is never read: the filter goes onto whatever imageView displays at
     * this moment, so imageView must already hold a non-null drawable. SRC_IN keeps the drawable's
     * alpha shape and fills it with the single color.
     */
    @Override public void onResult(Object drawable) {
        switch (mode) {
            case 0:
                SubjectsActivity subjectsActivity = (SubjectsActivity) target;
                subjectsActivity.imageView.getDrawable().setColorFilter(subjectsActivity.getResources().getColor(subjectsActivity.color), PorterDuff.Mode.SRC_IN);
                return;
            case 1:
                Teachers teachers = (Teachers) target;
                teachers.imageView.getDrawable().setColorFilter(teachers.getResources().getColor(teachers.color), PorterDuff.Mode.SRC_IN);
                return;
            default:
                videolist videoList = (videolist) target;
                videoList.imageView.getDrawable().setColorFilter(videoList.getResources().getColor(videoList.color), PorterDuff.Mode.SRC_IN);
                return;
        }
    }
}
