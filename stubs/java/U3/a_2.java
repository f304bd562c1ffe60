package U3;

/** Stand-in for Firebase's EventHandler: handles one published event. */
public interface a_2 {
    void a(b_2 event);
}
