package shared;

import script.Interpreter;

/** Stand-in for the measurement evaluator checks: validate throws when there is no interpreter. */
public final class EvaluationUtils {
    private EvaluationUtils() {
    }

    public static void validate(Interpreter interpreter) {
        if (interpreter == null) {
            throw new IllegalStateException("Interpreter is not set");
        }
    }
}
