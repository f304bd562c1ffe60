package loader;

import android.content.res.Resources;

/** Stand-in for Glide's ResourceLoader: loads a resource id through the app's Resources. */
public final class ResourceResult implements FontResult {
    public final Resources resources;
    public final TypeProvider provider;

    public ResourceResult(Resources resources, TypeProvider provider) {
        this.resources = resources;
        this.provider = provider;
    }
}
