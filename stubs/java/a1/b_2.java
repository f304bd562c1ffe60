package a1;

/** Stand-in for Fast-Android-Networking's MultipartStringBody: a text field of a multipart upload. */
public class b_2 {
    public final String value;

    public b_2(String value) {
        this.value = value;
    }
}
