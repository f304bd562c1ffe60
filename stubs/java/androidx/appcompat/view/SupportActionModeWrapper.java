/**
 * Stand-in for AppCompat's SupportActionModeWrapper (androidx.appcompat.view): shows an AppCompat
 * action mode to framework code as an ActionMode, every call handed to the wrapped mode.
 */
package androidx.appcompat.view;

import android.content.Context;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;

public class SupportActionModeWrapper extends android.view.ActionMode {
    private final Context context;
    public final ActionMode wrappedMode;

    public SupportActionModeWrapper(Context context, ActionMode wrappedMode) {
        this.context = context;
        this.wrappedMode = wrappedMode;
    }

    @Override public void setTitle(CharSequence title) { wrappedMode.setTitle(title); }
    @Override public void setTitle(int resId) { wrappedMode.setTitle(resId); }
    @Override public void setSubtitle(CharSequence subtitle) { wrappedMode.setSubtitle(subtitle); }
    @Override public void setSubtitle(int resId) { wrappedMode.setSubtitle(resId); }
    @Override public void setCustomView(View view) { wrappedMode.setCustomView(view); }
    @Override public void invalidate() { wrappedMode.invalidate(); }
    @Override public void finish() { wrappedMode.finish(); }
    /**
     * Returns the wrapped mode's menu unwrapped; AppCompat wraps it in a MenuWrapperICS.
     */
    @Override public Menu getMenu() { return wrappedMode.getMenu(); }
    @Override public CharSequence getTitle() { return wrappedMode.getTitle(); }
    @Override public CharSequence getSubtitle() { return wrappedMode.getSubtitle(); }
    @Override public View getCustomView() { return wrappedMode.getCustomView(); }
    /**
     * Makes a new framework inflater on the context; AppCompat's wrapper returns the wrapped
     * mode's own inflater.
     */
    @Override public MenuInflater getMenuInflater() { return new MenuInflater(context); }
    @Override public Object getTag() { return wrappedMode.getTag(); }
    @Override public void setTag(Object tag) { wrappedMode.setTag(tag); }
}
