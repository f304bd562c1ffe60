/*
 * Groups unrelated callbacks behind one target field whose type depends on the use: a ClientState,
 * a RecyclerView.LayoutManager, an eight-byte ByteBuffer, a Dispatcher or the profile fragment.
 * Each method casts target to the type it expects, so calling it on an instance built for another
 * use throws ClassCastException. The response path parses the server's data object, copies its
 * fields into MainActivity.prefs and the static views of Tab_profile, and commits once at the end.
 */
package app.apiclient;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;
import com.pelsatec.amoozeshmelli.R;

import app.api.Cancellable;
import app.api.ConnectionListener;
import com.bumptech.glide.load.Option;
import app.collection.ListenerMap;
import app.dispatch.Dispatcher;
import app.layout.LayoutAdapter;
import app.network.FailureListener;
import app.notification.ApiClient;
import app.session.SessionListener;
import com.google.android.gms.common.ConnectionResult;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileUpdater implements ClientStateAction, FailureListener, LayoutAdapter, Option.CacheKeyUpdater, SessionListener {

    public final Object target;

    public ProfileUpdater(Object target) {
        this.target = target;
    }

    // Holds the scratch buffer used by update
    public ProfileUpdater() {
        // Eight bytes hold exactly one long, which is all update writes into it.
        this.target = ByteBuffer.allocate(8);
    }

    public ProfileUpdater(Dispatcher dispatcher) {
        this.target = dispatcher;
    }

    @Override
    public void onStarted() {
            ClientState state = (ClientState) target;
            state.lock.lock();
            try {
                // The new connector is built from the state's own config, options, callbacks,
                // listener, lock and sessions, and it replaces any earlier one. ClientHandler
                // therefore skips callbacks that were tied to the old connector.
                state.connector = new ClientConnector(state, state.config, state.options, state.callbacks, state.listener, state.lock, state.sessions);
                state.connector.start();
                // Threads waiting on the condition are woken after the connector has started,
                // while the lock is still held.
                state.condition.signalAll();
            } finally {
                state.lock.unlock();
            }
        
    }

    @Override
    public void onConnected(Bundle bundle) {
    }

    @Override
    public void onFailure(ConnectionResult error) {
        Log.e("get_profile_info_err", error.toString());
    }

    @Override
    public View getChildView(int index) {
            return ((RecyclerView.LayoutManager) target).getChildAt(index);
        }
    

    @Override
    public int getScrollRange() {
            RecyclerView.LayoutManager layout = (RecyclerView.LayoutManager) target;
            // Example: a width of 1080 and a right padding of 16 give 1064; the left padding is
            // not subtracted.
            return layout.getWidth() - layout.getPaddingRight();
    }

    @Override
    public void update(byte[] bytes, Object input, MessageDigest digest) {
            Long timestamp = (Long) input;
            // The input bytes enter the digest before the timestamp, so the key depends on both,
            // in that order.
            digest.update(bytes);
            ByteBuffer buffer = (ByteBuffer) target;
            // Every call on this instance shares the same buffer, so writing it and reading its
            // array are serialized.
            synchronized (buffer) {
                ((Buffer) buffer).position(0);
                // putLong writes at the current position and advances it by eight. Resetting the
                // position to 0 first keeps each call writing bytes 0 to 7; without the reset, a
                // second write would overflow the buffer.
                digest.update(buffer.putLong(timestamp.longValue()).array());
            }
        
    }

    @Override
    public int getSpanCount() {
            return ((RecyclerView.LayoutManager) target).getChildCount();
        
    }

    @Override
    public boolean isReady() {
            return true;
        
    }

    @Override
    public ApiClient requireConnected(ApiClient client) {
            // Never returns: every call throws IllegalStateException.
            throw new IllegalStateException("GoogleApiClient is not connected yet.");
        
    }

    @Override
    public int getRightBound(View view) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Example: a right edge of 200, a decor inset of 8 and a right margin of 4 give 212,
            // the outer edge including decoration and margin.
            return view.getRight() + ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.right + params.rightMargin;
        
    }

    @Override
    public void onSuspended(int cause) {
    }

    @Override
    public int getLeftBound(View view) {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            // Example: a left edge of 40, a decor inset of 8 and a left margin of 4 give 28.
            return view.getLeft() - ((RecyclerView.LayoutParams) view.getLayoutParams()).mDecorInsets.left - params.leftMargin;
        
    }

    @Override
    public void clearListeners() {
            ClientState state = (ClientState) target;
            // Every pending Cancellable is cancelled before the pending client set is replaced
            // with an immutable empty set.
            for (Cancellable cancellable : ((ListenerMap) state.listeners.values())) {
                cancellable.cancel();
            }
            state.pending.clients = Collections.emptySet();
        
    }

    @Override
    public void onDataChanged(ConnectionResult event, ConnectionListener connectionListener, boolean changed) {
    }

    public void notifyUpdate() {
            ((Dispatcher) target).dispatch();
    }

    @Override
    public void onResponse(JSONObject response) {
        Tab_profile fragment = (Tab_profile) target;
        try {
            // The data field holds JSON text, not a nested object. A missing field or bad text
            // throws JSONException, and then commit is never reached, so none of the edits are
            // saved.
            JSONObject data = new JSONObject(response.getString("data"));
            SharedPreferences.Editor editor = MainActivity.prefs.edit();

            // Extract basic profile fields
            String fullName = data.optString("fullName", "");
            String phone = data.optString("phone", "");
            // Both wallet values default to "0", so they are always written and shown, even when
            // absent.
            String wallet = data.optString("wallet", "0");
            String debt = data.optString("gift_wallet", "0");
            String profilePic = data.optString("profile_pic", "null");

            // Update SharedPreferences and UI for name/phone
            if (!fullName.isEmpty()) {
                // Name and phone are stored and shown only when non-empty; otherwise the earlier
                // values stay in place.
                editor.putString("a2nc9wbc82u7cvwu7fb5ignrid", fullName);
                Tab_profile.nameText.setText(fullName);
            }
            if (!phone.isEmpty()) {
                editor.putString("jjg873gsvsct94hhgwe243dect", phone);
                Tab_profile.phoneNumberText.setText(phone);
            }

            // Update wallet and gift wallet
            editor.putString("nvbe73524wdyc8rgto95ht9h6it", wallet);
            editor.putString("zasqe243dey36rwdfwdw7tdw", debt);
            Tab_profile.walletText.setText(MainActivity.helper.formatPersianNumber(wallet));
            Tab_profile.giftWalletText.setText(MainActivity.helper.formatPersianNumber(debt));

            // Update city
            if (!data.optString("city", "null").equals("null")) {
                // The string check skips an absent or JSON-null city, and optJSONObject then also
                // skips a city that is not an object. Grade below follows the same two checks.
                JSONObject city = data.optJSONObject("city");
                if (city != null) {
                    String cityName = city.optString("name", "");
                    editor.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", cityName);
                    Tab_profile.cityText.setText(cityName);
                }
            }
            // Update grade
            if (!data.optString("grade", "null").equals("null")) {
                JSONObject grade = data.optJSONObject("grade");
                if (grade != null) {
                    String gradeTitle = grade.optString("title", "");
                    editor.putString("jhgftrfeyd73rfr7t3fydu8ygw", gradeTitle);
                    Tab_profile.gradeText.setText(gradeTitle);
                }
            }
            // Update profile picture
            if (!profilePic.equals("null")) {
                editor.putString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", profilePic);
                // The image loads only when getActivity() is non-null; the stored name is saved either way.
                if (fragment.getActivity() != null) {
                    Glide.with(fragment.getActivity())
                            .load("http://media-host.example/users/images/" + profilePic)
                            .placeholder(R.drawable.profnoimage)
                            .override(250, 250)
                            .error(R.drawable.profnoimage)
                            .into(Tab_profile.avatarImage);
                }
            } else {
                // A missing picture is stored as "-", which replaces any earlier picture name.
                editor.putString("bbcjsbuyte73tfrprofilendpicbdhwuyt3y3", "-");
            }
            editor.commit();
        } catch (JSONException e) {
            Log.e("get_profile_info_err", e.toString());
        }
    }
}
