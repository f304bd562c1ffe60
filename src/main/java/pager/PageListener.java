/*
 * Listens to page changes of Tab_quiz's tab strip.
 */
package pager;

import android.util.Log;

import com.pelsatec.amoozeshmelli.Fragments.Tab_quiz;
import com.pelsatec.amoozeshmelli.Utils.pts;

/**
 * Page listener of Tab_quiz's tab strip (code 1): the strip itself marks the selected tab, so the
 * selection is only logged.
 */
public final class PageListener implements pts.PageChangeListener {

    public final int code;
    public final Tab_quiz fragment;

    public PageListener(int code, Tab_quiz fragment) {
        this.code = code;
        this.fragment = fragment;
    }

    @Override
    public void onPageSelected(int position) {
        // Nothing here changes the tabs' look, because pts already restyles them itself before it
        // calls this listener.
        Log.e("quiz_tab", position + "-");
    }
}
