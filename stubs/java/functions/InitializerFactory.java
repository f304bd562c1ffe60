/** Stand-in for AndroidX lifecycle's view-model initializer function: builds the model from the extras. */
package functions;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface InitializerFactory {
    Object create(CreationExtras extras);
}
