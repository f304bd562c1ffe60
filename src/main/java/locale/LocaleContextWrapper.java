/*
 * Wraps a context so that its resources resolve in Persian with a right-to-left layout direction.
 */
package locale;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Gives each screen a context whose resources are resolved in Persian with a right-to-left layout,
 * whatever the device language is. Activities apply it in attachBaseContext.
 */
public final class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    /**
     * Only the configuration of the returned context changes; the JVM default locale is left as it
     * is, so number formatting elsewhere keeps ASCII digits.
     */
    public static ContextWrapper wrap(Context context) {
        Locale locale = new Locale("fa");
        // The current configuration is copied, so settings such as font scale and orientation stay
        // as they are.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        // The layout direction comes from the same locale, so Persian gives right-to-left.
        configuration.setLayoutDirection(locale);
        return new LocaleContextWrapper(context.createConfigurationContext(configuration));
    }
}
