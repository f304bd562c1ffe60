/**
 * Stand-in for Material's generated R.styleable entries (named styles.Styleables by its callers):
 * textAppearance = the attributes read from a text appearance style, in ascending id order:
 * android:letterSpacing, android:lineHeight, app:lineHeight.
 */
package styles;

public final class Styleables {
    public static final int[] textAppearance = {
        android.R.attr.letterSpacing,
        android.R.attr.lineHeight,
        com.pelsatec.amoozeshmelli.R.attr.lineHeight,
    };

    private Styleables() {
    }
}
