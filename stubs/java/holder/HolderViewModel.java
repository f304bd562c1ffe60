/** Stand-in for an AndroidX ViewModel subclass that only holds state (built by the app's factory). */
package holder;

import androidx.lifecycle.ViewModel;

public class HolderViewModel extends ViewModel {
}
