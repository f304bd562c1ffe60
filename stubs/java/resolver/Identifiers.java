package resolver;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Stand-in for Play services' DynamiteModule version lookups. The local version of a module is
 * the int the app's manifest meta-data gives under
 * "com.google.android.gms.dynamite.descriptors.NAME" (0 when absent); no Play services is
 * installed here, so there is no remote version (0).
 */
public final class Identifiers {
    private Identifiers() {
    }

    public static int identifier(Context context, String name) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            // DynamiteModule reads MODULE_VERSION from the class NAME.ModuleDescriptor under this
            // prefix, not manifest meta-data.
            return meta == null ? 0 : meta.getInt("com.google.android.gms.dynamite.descriptors." + name, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static int identifierStrict(Context context, String name, boolean forceStaging) {
        return 0;
    }
}
