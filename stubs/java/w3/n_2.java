package w3;

import java.util.function.Supplier;

/** Stand-in for Firebase's Lazy component: makes its value on the first get() and keeps it. */
public final class n_2 {
    private Supplier<?> supplier;
    private volatile Object value;

    public n_2(Supplier<?> supplier) {
        this.supplier = supplier;
    }

    public Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    value = supplier.get();
                    supplier = null;
                }
            }
        }
        return value;
    }
}
