/**
 * Stand-in for an AndroidX view-inflation interface merged into the app's TypedDelegate (named
 * widget.InputFilter2 by it). Its one method, onCreateView(View, String, Context, AttributeSet),
 * is declared by inflation.DataSource, which TypedDelegate implements as well.
 */
package widget;

public interface InputFilter2 {
}
