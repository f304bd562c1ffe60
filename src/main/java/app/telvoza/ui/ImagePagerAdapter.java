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

/**
 * Pager over a JSON array of slider items. Mode 0 casts the fragment to newticket, and any other
 * mode casts it to Tab_home. A fragment of the other type throws ClassCastException.
 */
public final class ImagePagerAdapter extends PagerAdapter {
    public final int mode;
    public final Fragment fragment;
    public final JSONArray items;

    public ImagePagerAdapter(Fragment fragment, JSONArray items, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final int getCount() {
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
                View v = ticket.requireActivity().getLayoutInflater().inflate(R.layout.item_slider, container, false);
                ImageView image = (ImageView) v.findViewById(R.id.item_image);
                try {
                    // Each element is itself a JSON string. Mode 0 reads the URL from image.url;
                    // the other mode reads the top-level "url".
                    JSONObject slider_jObj = new JSONObject(items.getString(position));
                    FragmentActivity activity = ticket.requireActivity();
                    Glide.with(activity)
                            .load(slider_jObj.getJSONObject("image").getString("url")).placeholder(R.drawable.slide_progress)
                            .error(R.drawable.slide_progress).into(image);
                    Log.e("4718", "instantiateItem: " + slider_jObj.getJSONObject("image").getString("url"));
                    // A missing link becomes an empty string, not null.
                    String external_link = slider_jObj.optString("external_link", "");
                    String internal_link = slider_jObj.optString("internal_link", "");
                    image.setOnClickListener(new MultiClickListener(this, external_link, internal_link, 4));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // On a parse failure, the view is still added and returned, but without an image
                // or a click action.
                container.addView(v);
                return v;
            default:
                Tab_home home_ = (Tab_home) fragment;
                View v_ = home_.requireActivity().getLayoutInflater().inflate(R.layout.item_slider, container, false);
                ImageView image_ = (ImageView) v_.findViewById(R.id.item_image);
                try {
                    JSONObject slider_jObj = new JSONObject(items.getString(position));
                    FragmentActivity activity = home_.requireActivity();
                    Glide.with(activity)
                            .load(slider_jObj.getString("url")).placeholder(R.drawable.slide_progress)
                            .error(R.drawable.slide_progress).into(image_);
                    image_.setOnClickListener(new ActionClickListener(this, 11, slider_jObj));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                container.addView(v_);
                return v_;
        }
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        switch (mode) {
            case 0:
                container.removeView((LinearLayout) object);
                break;
            default:
                container.removeView((LinearLayout) object);
                break;
        }
    }
}
