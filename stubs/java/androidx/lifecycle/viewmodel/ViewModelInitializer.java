/**
 * Stand-in for AndroidX lifecycle's ViewModelInitializer (androidx.lifecycle.viewmodel): the model class and the function that
 * builds it.
 */
package androidx.lifecycle.viewmodel;

import functions.InitializerFactory;

public final class ViewModelInitializer {
    public final Class modelClass;
    public final InitializerFactory factory;

    public ViewModelInitializer(Class modelClass, InitializerFactory factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
