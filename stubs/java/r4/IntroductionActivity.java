package r4;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the Introduction library's intro screen: shows the configured slides (r4.c_2) one at a
 * time (background colour, image, title, description), tells the slide listener about each, and
 * moves on with its next button; the last slide's button ends the screen with RESULT_OK.
 */
public class IntroductionActivity extends Activity {
    public static final int REQUEST_CODE = 32;

    /** The slide area; setCurrentItem shows that slide. */
    public static final class SlidePager extends FrameLayout {
        private final IntroductionActivity owner;
        private int current = -1;

        SlidePager(Context context, IntroductionActivity owner) {
            super(context);
            this.owner = owner;
        }

        /**
         * Out-of-range positions are ignored here, while ViewPager.setCurrentItem clamps them to
         * the first or last page.
         */
        public void setCurrentItem(int position) {
            List<g> slides = c_2.v().slides;
            if (position < 0 || position >= slides.size()) {
                return;
            }
            current = position;
            owner.show(position, slides.get(position));
        }

        public int getCurrentItem() {
            return current;
        }
    }

    public SlidePager pager;
    private TextView title;
    private ImageView image;
    private TextView description;
    private Button next;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Only a plain FrameLayout with one reused slide view and no swiping, where the library
        // pages its slides in a ViewPager.
        pager = new SlidePager(this, this);
        LinearLayout slide = new LinearLayout(this);
        slide.setOrientation(LinearLayout.VERTICAL);
        slide.setGravity(Gravity.CENTER);
        slide.setPadding(pad, pad, pad, pad);
        image = new ImageView(this);
        title = new TextView(this);
        title.setTextSize(22);
        title.setTextColor(Color.WHITE);
        title.setGravity(Gravity.CENTER);
        description = new TextView(this);
        description.setTextSize(16);
        description.setTextColor(Color.WHITE);
        description.setGravity(Gravity.CENTER);
        slide.addView(image);
        slide.addView(title);
        slide.addView(description);
        pager.addView(slide);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        next = new Button(this);
        next.setOnClickListener(v -> {
            int following = pager.getCurrentItem() + 1;
            if (following >= c_2.v().slides.size()) {
                setResult(RESULT_OK);
                finish();
            } else {
                pager.setCurrentItem(following);
            }
        });
        root.addView(next);
        setContentView(root);
        pager.setCurrentItem(0);
    }

    void show(int position, g slide) {
        if (slide.w != null) {
            pager.setBackgroundColor(slide.w);
        } else if (slide.v != null) {
            pager.setBackgroundColor(getResources().getColor(slide.v, getTheme()));
        }
        if (slide.u != null) {
            image.setImageDrawable(slide.u);
        } else if (slide.t != null) {
            image.setImageResource(slide.t);
        } else {
            image.setImageDrawable(null);
        }
        title.setText(slide.n != null ? slide.n : slide.o != null ? getString(slide.o) : "");
        description.setText(slide.q != null ? slide.q : slide.r != null ? getString(slide.r) : "");
        next.setText(position == c_2.v().slides.size() - 1 ? "\u2713" : "\u2192");
        c_2.SlideListener listener = c_2.v().n;
        if (listener != null) {
            listener.onSlideInit(position, title, image, description);
        }
    }
}
