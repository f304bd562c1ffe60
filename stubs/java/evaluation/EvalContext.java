package evaluation;

import com.google.android.gms.internal.measurement.o_2;
import script.Interpreter;

/**
 * Stand-in for the measurement evaluation context (new EvalContext(kind)): evaluate gives a value
 * in an interpreter, trimStackTrace keeps a stack trace within a frame limit.
 */
public final class EvalContext {
    private static final int MAX_FRAMES = 1024;

    public final int kind;

    public EvalContext(int kind) {
        this.kind = kind;
    }

    /** A value stands for itself; the interpreter must be there to evaluate in. */
    public o_2 evaluate(Interpreter interpreter, o_2 value) {
        if (interpreter == null) {
            throw new IllegalStateException("no interpreter");
        }
        return value;
    }

    public StackTraceElement[] trimStackTrace(StackTraceElement[] trace) {
        if (trace.length <= MAX_FRAMES) {
            return trace;
        }
        StackTraceElement[] kept = new StackTraceElement[MAX_FRAMES];
        System.arraycopy(trace, 0, kept, 0, MAX_FRAMES);
        return kept;
    }
}
