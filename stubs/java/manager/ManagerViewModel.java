/** Stand-in for an AndroidX ViewModel subclass (the app's factory builds it for the other kinds). */
package manager;

import androidx.lifecycle.ViewModel;

public class ManagerViewModel extends ViewModel {
}
