/** Stand-in for AndroidX lifecycle's ViewModel: the base class of the app's view models. */
package androidx.lifecycle;

/**
 * Has none of AndroidX's members, such as onCleared.
 */
public abstract class ViewModel {
}
