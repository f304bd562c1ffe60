package pool;

/** Stand-in for Glide's FactoryPools.Factory: makes a new pooled object. */
public interface ObjectFactory {
    Object get();
}
