package U3;

/** Stand-in for Firebase's Event: a payload published to event handlers. */
public final class b_2 {
}
