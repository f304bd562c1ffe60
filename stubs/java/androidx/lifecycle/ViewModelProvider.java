/**
 * Stand-in for AndroidX lifecycle's ViewModelProvider (androidx.lifecycle): its Factory creates a
 * model of a class, or one from creation extras.
 */
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public class ViewModelProvider {
    public interface Factory {
        ViewModel create(Class modelClass);

        /**
         * Both methods are abstract here, so a factory must implement both; AndroidX gives them
         * defaults, the extras form calling create(modelClass).
         */
        ViewModel create(Class modelClass, CreationExtras extras);
    }
}
