/**
 * Stand-in for Material's BottomNavigationView (com.google.android.material.bottomnavigation): a
 * row of items built from a menu resource (app:menu in the layout, or inflateMenu): each
 * <item android:id android:icon android:title/> becomes an icon over a label, whose view id is the
 * item id. A tap on an item, or setSelectedItemId, asks the item-selected listener and, when it
 * accepts, shows the item as selected. The first item starts selected.
 */
package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.xmlpull.v1.XmlPullParser;

public class BottomNavigationView extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /** Told of a selected item; returns whether the item is to show as selected. */
    public interface OnItemSelectedListener {
        /**
         * This gets the item id, while Material's listener gets a MenuItem.
         */
        boolean onNavigationItemSelected(int itemId);
    }

    private OnItemSelectedListener listener;
    private int selectedItemId;

    public BottomNavigationView(Context context) {
        this(context, null);
    }

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("menu".equals(attrs.getAttributeName(i))) {
                    inflateMenu(attrs.getAttributeResourceValue(i, 0));
                }
            }
        }
    }

    public void inflateMenu(int menuResId) {
        try (XmlResourceParser parser = getResources().getXml(menuResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "item".equals(parser.getName())) {
                    addItem(parser.getAttributeResourceValue(ANDROID_NS, "id", View.NO_ID),
                            parser.getAttributeResourceValue(ANDROID_NS, "icon", 0),
                            title(parser));
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot read menu " + menuResId, e);
        }
        if (getChildCount() > 0 && selectedItemId == 0) {
            markSelected(getChildAt(0).getId());
        }
    }

    private CharSequence title(XmlResourceParser parser) {
        int resId = parser.getAttributeResourceValue(ANDROID_NS, "title", 0);
        return resId != 0 ? getResources().getText(resId) : parser.getAttributeValue(ANDROID_NS, "title");
    }

    /**
     * Any number of items is added, while Material's BottomNavigationView throws past five.
     */
    private void addItem(int itemId, int iconResId, CharSequence title) {
        LinearLayout item = new LinearLayout(getContext());
        item.setId(itemId);
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        item.setPadding(0, padding, 0, padding);
        if (iconResId != 0) {
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(iconResId);
            item.addView(icon);
        }
        TextView label = new TextView(getContext());
        label.setText(title);
        label.setGravity(Gravity.CENTER);
        item.addView(label);
        item.setOnClickListener(v -> setSelectedItemId(itemId));
        addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getSelectedItemId() {
        return selectedItemId;
    }

    public void setSelectedItemId(int itemId) {
        // Choosing the item already selected never reaches the listener; Material calls the
        // selected listener again when no reselected listener is set.
        if (itemId == selectedItemId || findViewById(itemId) == null) {
            return;
        }
        if (listener == null || listener.onNavigationItemSelected(itemId)) {
            markSelected(itemId);
        }
    }

    /** Shows the item with this id as selected (no listener call); other ids leave the bar as it is. */
    public void markSelected(int itemId) {
        View selected = findViewById(itemId);
        if (selected == null || selected == this) {
            return;
        }
        selectedItemId = itemId;
        for (int i = 0; i < getChildCount(); i++) {
            View item = getChildAt(i);
            item.setSelected(item == selected);
            // Unselected items are dimmed by alpha here, while Material tints items through their
            // checked-state colours.
            item.setAlpha(item == selected ? 1f : 0.6f);
        }
    }
}
