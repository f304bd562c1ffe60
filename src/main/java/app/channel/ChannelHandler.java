/*
 * Single-method contract: it receives a stack trace array and returns the shortened array.
 */
package app.channel;

/** Shortens an error's stack trace before it is sent. */
public interface ChannelHandler {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
