/**
 * Stand-in for AndroidX Navigation UI's NavigationUI (androidx.navigation.ui): a bottom navigation
 * bar whose items navigate, and which shows the current destination as selected.
 */
package androidx.navigation.ui;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationUI {
    private NavigationUI() {
    }

    public static void setupWithNavController(BottomNavigationView view, NavController navController) {
        navController.bind(view);
    }
}
