package pool;

/** Stand-in for Glide's FactoryPools.Resetter: clears a pooled object before it is reused. */
public interface Resetter {
    void reset(Object object);
}
