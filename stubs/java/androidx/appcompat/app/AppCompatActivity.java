/**
 * Stand-in for AppCompat's AppCompatActivity (androidx.appcompat.app): the base of the app's
 * activities, a FragmentActivity.
 */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
