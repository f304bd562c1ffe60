/** Stand-in for the view-creating hook of LayoutInflater.Factory2 (onCreateView with a parent). */
package inflation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public interface DataSource {
    View onCreateView(View parent, String name, Context context, AttributeSet attrs);
}
