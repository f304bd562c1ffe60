/**
 * Stand-in for AppCompat's AppCompatTextView (androidx.appcompat.widget), named widget.BaseTextView
 * by its callers: a TextView (text appearance and line height come from the framework's).
 */
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BaseTextView extends TextView {
    public BaseTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
