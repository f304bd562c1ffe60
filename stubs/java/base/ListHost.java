/**
 * Stand-in for AppCompat's AppCompatActivity (also named ui.ListHost, app.base.ListHost,
 * common.ListHost and f.h_2): the base of the app's activities, a FragmentActivity.
 */
package base;

import androidx.fragment.app.FragmentActivity;

public class ListHost extends FragmentActivity {
}
