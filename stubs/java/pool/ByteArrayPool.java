package pool;

/** Stand-in for Glide's ArrayPool: lends byte buffers for stream reading and takes them back. */
public interface ByteArrayPool {
    byte[] get(int size);

    void put(byte[] array);
}
