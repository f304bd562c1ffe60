package D2;

/** Stand-in for the Introduction library's builder error (obfuscated): the slides given are not usable. */
public class b_2 extends IllegalArgumentException {
    public b_2(String message) {
        super(message);
    }
}
