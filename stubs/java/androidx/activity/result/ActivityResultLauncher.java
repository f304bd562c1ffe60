/**
 * Stand-in for AndroidX's ActivityResultLauncher (androidx.activity.result): launch(input) starts
 * the activity of a registered contract.
 */
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
