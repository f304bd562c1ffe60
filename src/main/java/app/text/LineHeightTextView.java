package app.text;

import com.pelsatec.amoozeshmelli.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import styles.Styleables;

import com.google.android.material.resources.MaterialAttributes;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that applies the line height of a text appearance when the theme
 * enables it.
 */
public final class LineHeightTextView extends AppCompatTextView {

  @Override
  public final void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);

    // The line height step runs only when this theme check returns true; otherwise the appearance
    // applies as the base class leaves it.
    if (MaterialAttributes.resolveBoolean(context, R.attr.textAppearanceLineHeightEnabled, true)) {
      TypedArray appearance = context.getTheme().obtainStyledAttributes(resId, Styleables.textAppearance);

      // Entries 1 and 2 of Styleables.textAppearance are tried in that order, and the first
      // non-negative size wins.
      int lineHeight = resolveDimensionPixelSize(getContext(), appearance, 1, 2);

      // The array is recycled here, so it must not be read after this line.
      appearance.recycle();

      // A result of -1 means neither entry gave a size, so any existing line height is kept.
      if (lineHeight >= 0) {
        setLineHeight(lineHeight);
      }
    }
  }

  /**
   * Returns the first non-negative pixel size among the given attributes,
   * resolving references to theme attributes.
   */
  public static int resolveDimensionPixelSize(
      Context context,
      TypedArray array,
      int... attributes) {
    int value = -1;

    // The loop stops at the first non-negative size. An empty attribute list returns -1.
    for (int i = 0; i < attributes.length && value < 0; i++) {
      int attribute = attributes[i];
      TypedValue typedValue = new TypedValue();
      // A theme attribute reference holds the referenced attribute id in typedValue.data, so it is
      // resolved against the current theme.
      if (array.getValue(attribute, typedValue) && typedValue.type == TypedValue.TYPE_ATTRIBUTE) {
        TypedArray themeValues = context.getTheme().obtainStyledAttributes(new int[] { typedValue.data });
        // If the theme does not define the attribute, the value stays -1 and the next attribute is
        // tried.
        value = themeValues.getDimensionPixelSize(0, -1);
        themeValues.recycle();
      } else {
        value = array.getDimensionPixelSize(attribute, -1);
      }
    }

    return value;
  }

  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
