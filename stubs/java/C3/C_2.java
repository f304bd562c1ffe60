package C3;

/** Stand-in for Firebase's ComponentContainer: gives a factory the components it depends on. */
public interface C_2 {
}
