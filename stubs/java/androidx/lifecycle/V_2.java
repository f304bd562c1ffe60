/**
 * Stand-in for AndroidX lifecycle's ViewModelProvider.Factory (obfuscated V_2): e(modelClass)
 * creates a model, p(modelClass, extras) creates one from creation extras.
 */
package androidx.lifecycle;

import creation.CreationExtras;

public interface V_2 {
    ViewModel e(Class modelClass);

    ViewModel p(Class modelClass, CreationExtras extras);
}
