/**
 * Stand-in for AppCompat's AppCompatTextView (androidx.appcompat.widget): a
 * TextView (text appearance and line height come from the framework's).
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AppCompatTextView extends TextView {
    public AppCompatTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
