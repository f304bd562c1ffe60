/** Stand-in for AndroidX's ActivityResultCallback (obfuscated c.b_2): m(result) = onActivityResult. */
package c;

public interface b_2 {
    void m(Object result);
}
