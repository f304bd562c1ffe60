/** Stand-in for a Consumer interface merged into an app class: accept(value) takes a value. */
package app.wrapper;

public interface ObjectConsumer {
    void accept(Object value);
}
