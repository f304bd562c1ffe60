/**
 * Stand-in for AndroidX lifecycle's ViewModelInitializer: the model class and the function that
 * builds it.
 */
package creation;

import functions.InitializerFactory;

public final class Initializer {
    public final Class modelClass;
    public final InitializerFactory factory;

    public Initializer(Class modelClass, InitializerFactory factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
