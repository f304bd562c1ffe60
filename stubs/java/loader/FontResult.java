package loader;

/** Stand-in for Glide's ModelLoader: a loader registered for one model and data class. */
public interface FontResult {
}
