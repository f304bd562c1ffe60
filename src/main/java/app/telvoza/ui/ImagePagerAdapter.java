/*
 * Supplies the pages of a ViewPager image slider from a JSON array, one inflated item_slider view
 * per element. The mode set at construction decides how every override behaves: mode 0 expects the
 * fragment to be a newticket and reads each slide's URL from a nested "image" object, while any
 * other mode expects a Tab_home and reads a top-level "url". instantiateItem adds the inflated
 * view to the container and returns it as the page key, which isViewFromObject compares against
 * and destroyItem removes.
 */
package app.telvoza.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ImagePagerAdapter extends PagerAdapter {
    public final int mode;
    public final Fragment fragment;
    /**
     * Each element is read with getString and parsed as its own JSON object, so one page is made
     * per element.
     */
    public final JSONArray items;

    public ImagePagerAdapter(Fragment fragment, JSONArray items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final int getCount() {
        // Both branches give one page per array element; an empty array yields a slider with no
        // pages.
        switch (mode) {
            case 0:
                return items.length();
            default:
                return items.length();
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        switch (mode) {
            case 0:
                // The key is the view returned by instantiateItem, so the root of item_slider must
                // be a LinearLayout or this cast throws ClassCastException.
                return view == (LinearLayout) object;
            default:
                return view == (LinearLayout) object;
        }
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        switch (mode) {
            case 0:
                newticket ticket = (newticket) fragment;
                View slideView = ticket.requireActivity().getLayoutInflater().inflate(R.layout.item_slider, container, false);
                ImageView image = slideView.findViewById(R.id.item_image);
                try {
                    // If this parse or a missing "image" or "url" key throws, no image load or
                    // click listener is set, but the slide view is still added below, so every
                    // position still gets a page.
                    JSONObject slide = new JSONObject(items.getString(position));
                    FragmentActivity activity = ticket.requireActivity();
                    Glide.with(activity)
                            .load(slide.getJSONObject("image").getString("url")).placeholder(R.drawable.slide_progress)
                            .error(R.drawable.slide_progress).into(image);
                    Log.e("4718", "instantiateItem: " + slide.getJSONObject("image").getString("url"));
                    // Absent links become empty strings rather than null, so the listener receives
                    // two non-null strings.
                    String externalLink = slide.optString("external_link", "");
                    String internalLink = slide.optString("internal_link", "");
                    image.setOnClickListener(new MultiClickListener(this, externalLink, internalLink, 4));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                container.addView(slideView);
                return slideView;
            default:
                Tab_home home = (Tab_home) fragment;
                View homeSlideView = home.requireActivity().getLayoutInflater().inflate(R.layout.item_slider, container, false);
                ImageView homeImage = homeSlideView.findViewById(R.id.item_image);
                try {
                    JSONObject slide = new JSONObject(items.getString(position));
                    FragmentActivity activity = home.requireActivity();
                    Glide.with(activity)
                            .load(slide.getString("url")).placeholder(R.drawable.slide_progress)
                            .error(R.drawable.slide_progress).into(homeImage);
                    // Here the whole slide object goes to the listener instead of two extracted
                    // links.
                    homeImage.setOnClickListener(new ActionClickListener(this, 11, slide));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                container.addView(homeSlideView);
                return homeSlideView;
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (mode) {
            case 0:
                // Removes the same view that instantiateItem added, which again must be a
                // LinearLayout.
                container.removeView((LinearLayout) object);
                break;
            default:
                container.removeView((LinearLayout) object);
                break;
        }
    }
}
