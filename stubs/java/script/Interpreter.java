package script;

import java.util.HashMap;

import com.google.android.gms.internal.measurement.o_2;
import evaluation.EvalContext;

/** Stand-in for the measurement script interpreter: a scope of named values with a parent. */
public final class Interpreter {
    public final Interpreter parent;
    public final EvalContext context;
    private final HashMap<String, o_2> values = new HashMap<>();

    public Interpreter(Interpreter parent, EvalContext context) {
        this.parent = parent;
        this.context = context;
    }

    public Interpreter createScope() {
        return new Interpreter(this, context);
    }

    public void define(String name, o_2 value) {
        values.put(name, value);
    }
}
