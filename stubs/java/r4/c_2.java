package r4;

import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Introduction library's configuration singleton (obfuscated; v() gives it): the
 * slides of the intro being shown and the listener {@code n} that hears each slide as it is shown.
 */
public final class c_2 {
    /** Hears each slide as the intro screen shows it, with that slide's views. */
    public interface SlideListener {
        void onSlideInit(int position, TextView title, ImageView image, TextView description);
    }

    private static final c_2 INSTANCE = new c_2();

    public SlideListener n;
    public List<g> slides = new ArrayList<>();

    private c_2() {
    }

    public static c_2 v() {
        return INSTANCE;
    }
}
