/**
 * Stand-in for AppCompat's MenuItemWrapperICS: shows a SupportMenuItem to framework code as a
 * MenuItem, every call handed to the wrapped item.
 */
package androidx.appcompat.view.menu;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportMenuItem;

public class MenuItemWrapperICS implements MenuItem {
    public final SupportMenuItem wrapped;

    /**
     * The context is dropped; AppCompat keeps it to build the wrappers it puts around submenus,
     * listeners and action providers.
     */
    public MenuItemWrapperICS(Context context, SupportMenuItem wrapped) {
        this.wrapped = wrapped;
    }

    @Override public int getItemId() { return wrapped.getItemId(); }
    @Override public int getGroupId() { return wrapped.getGroupId(); }
    @Override public int getOrder() { return wrapped.getOrder(); }
    @Override public MenuItem setTitle(CharSequence title) { wrapped.setTitle(title); return this; }
    @Override public MenuItem setTitle(int title) { wrapped.setTitle(title); return this; }
    @Override public CharSequence getTitle() { return wrapped.getTitle(); }
    @Override public MenuItem setTitleCondensed(CharSequence title) { wrapped.setTitleCondensed(title); return this; }
    @Override public CharSequence getTitleCondensed() { return wrapped.getTitleCondensed(); }
    @Override public MenuItem setIcon(Drawable icon) { wrapped.setIcon(icon); return this; }
    @Override public MenuItem setIcon(int iconRes) { wrapped.setIcon(iconRes); return this; }
    @Override public Drawable getIcon() { return wrapped.getIcon(); }
    @Override public MenuItem setIntent(Intent intent) { wrapped.setIntent(intent); return this; }
    @Override public Intent getIntent() { return wrapped.getIntent(); }
    @Override public MenuItem setShortcut(char numericChar, char alphaChar) { wrapped.setShortcut(numericChar, alphaChar); return this; }
    @Override public MenuItem setNumericShortcut(char numericChar) { wrapped.setNumericShortcut(numericChar); return this; }
    @Override public char getNumericShortcut() { return wrapped.getNumericShortcut(); }
    @Override public MenuItem setAlphabeticShortcut(char alphaChar) { wrapped.setAlphabeticShortcut(alphaChar); return this; }
    @Override public char getAlphabeticShortcut() { return wrapped.getAlphabeticShortcut(); }
    @Override public MenuItem setCheckable(boolean checkable) { wrapped.setCheckable(checkable); return this; }
    @Override public boolean isCheckable() { return wrapped.isCheckable(); }
    @Override public MenuItem setChecked(boolean checked) { wrapped.setChecked(checked); return this; }
    @Override public boolean isChecked() { return wrapped.isChecked(); }
    @Override public MenuItem setVisible(boolean visible) { wrapped.setVisible(visible); return this; }
    @Override public boolean isVisible() { return wrapped.isVisible(); }
    @Override public MenuItem setEnabled(boolean enabled) { wrapped.setEnabled(enabled); return this; }
    @Override public boolean isEnabled() { return wrapped.isEnabled(); }
    @Override public boolean hasSubMenu() { return wrapped.hasSubMenu(); }
    /**
     * The submenu comes back unwrapped; AppCompat wraps it for framework callers.
     */
    @Override public SubMenu getSubMenu() { return wrapped.getSubMenu(); }
    /**
     * The listener goes to the item as given; AppCompat wraps it so the callback receives this
     * wrapper, not the wrapped item.
     */
    @Override public MenuItem setOnMenuItemClickListener(OnMenuItemClickListener listener) { wrapped.setOnMenuItemClickListener(listener); return this; }
    @Override public ContextMenu.ContextMenuInfo getMenuInfo() { return wrapped.getMenuInfo(); }
    @Override public void setShowAsAction(int actionEnum) { wrapped.setShowAsAction(actionEnum); }
    @Override public MenuItem setShowAsActionFlags(int actionEnum) { wrapped.setShowAsActionFlags(actionEnum); return this; }
    @Override public MenuItem setActionView(View view) { wrapped.setActionView(view); return this; }
    @Override public MenuItem setActionView(int resId) { wrapped.setActionView(resId); return this; }
    @Override public View getActionView() { return wrapped.getActionView(); }
    /**
     * The provider is passed on as given; AppCompat first wraps a framework ActionProvider in a
     * support one.
     */
    @Override public MenuItem setActionProvider(ActionProvider actionProvider) { wrapped.setActionProvider(actionProvider); return this; }
    @Override public ActionProvider getActionProvider() { return wrapped.getActionProvider(); }
    @Override public boolean expandActionView() { return wrapped.expandActionView(); }
    @Override public boolean collapseActionView() { return wrapped.collapseActionView(); }
    @Override public boolean isActionViewExpanded() { return wrapped.isActionViewExpanded(); }
    /**
     * Also passed through unwrapped, where AppCompat wraps the expand listener too.
     */
    @Override public MenuItem setOnActionExpandListener(OnActionExpandListener listener) { wrapped.setOnActionExpandListener(listener); return this; }
}
