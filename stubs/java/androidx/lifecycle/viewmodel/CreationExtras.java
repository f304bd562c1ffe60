/**
 * Stand-in for AndroidX lifecycle's CreationExtras (androidx.lifecycle.viewmodel): the extra values a
 * ViewModel factory gets when it creates a model.
 */
package androidx.lifecycle.viewmodel;

/**
 * Holds no values here; AndroidX's abstract CreationExtras is read through get(key).
 */
public class CreationExtras {
}
