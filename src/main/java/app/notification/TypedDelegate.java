/*
 * Serves many callback and helper roles from the integer kind and the untyped target fixed at
 * construction; each interface method casts target to the type it needs, so a delegate only works
 * for the methods that match how it was built. Network callbacks (onResponse, onError) and dialog
 * clicks (onClick) also switch on kind to pick the screen they update. Bundle-backed delegates
 * read notification parameters through getParam, which the typed getters build on. A
 * ByteBuffer-backed delegate reads unsigned values, and a static singleton wraps a preference
 * store behind a lock.
 */
package app.notification;

import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import tracking.DelayedAction;
import tracking.ForegroundHelper;
import tracking.NotificationBuilder;

import inflation.DataSource;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.y_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.measurement.h1_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.pelsatec.amoozeshmelli.Activity.Edit_profile;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;

import androidx.appcompat.app.ToolbarActionBar;

import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.MissingFormatArgumentException;
import java.util.concurrent.locks.ReentrantLock;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.CascadingMenuPopup;
import menu.MenuViewCallback;

import widget.InputFilter2;
import widget.ViewAction;

import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ResourceLoader;
import loader.TimeSource;
import loader.TypeProvider;

import app.telvoza.ui.SectionVideoCompletionListener;
import app.telvoza.ui.SingleClickListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import fragments.FragmentRef;
import fragments.FragmentSupplier;

import androidx.appcompat.widget.MenuItemHoverListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import channels.ChannelHandler;
import codec.Codec;
import app.wrapper.ObjectSupplier;
import cn.pedant.SweetAlert.SweetAlertDialog;
import glide.resource.BufferUnderflow;
import glide.resource.ByteSource;
import app.wrapper.ValueHolder;
import app.auth.DynamicHelper;
import queue.ItemQueue;
import app.shape.ServiceFactory;
import resolver.Resolver;
import holders.ResolverContext;
import checks.Preconditions;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.ViewModelInitializer;
import androidx.core.os.HandlerCompat;
import payload.NotificationData;
import alerts.Notifier;
import transport.Channel;
import com.androidnetworking.error.ANError;

/**
 * All interfaces are implemented at once, but which methods work depends on the constructor used;
 * calling one whose target cast does not match fails with ClassCastException.
 */
public class TypedDelegate
        implements MenuItemHoverListener,
        JSONObjectRequestListener,
        DataSource,
        ChannelHandler,
        ViewModelProvider.Factory,
        MenuViewCallback,
        ObjectSupplier,
        ViewAction,
        InputFilter2,
        ModelLoaderFactory,
        Codec,
        SweetAlertDialog.OnSweetClickListener,
        ByteSource,
        FragmentSupplier {

    /**
     * Singleton published by createInstance; it stays null until the first getInstance or
     * createInstance call, and those synchronized static methods share the class lock.
     */
    public static TypedDelegate instance;
    /**
     * Picks the branch in onError, onResponse, onClick and toString; the Bundle, EditText,
     * Factory2, initializer-array and ByteBuffer constructors fix it at 11, 10, 6, 14 and 28.
     */
    public final int kind;
    /**
     * Not final, so createInstance can assign the preference store after construction; its runtime
     * type must match whatever method is called.
     */
    public Object target;

    public TypedDelegate(
            int kind,
            Object target
    ) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Checks the short key and its long "gcm.notification.e" form; only the exact string "1"
     * counts, so "true" or a missing key gives false.
     */
    public static boolean hasEventFlag(Bundle data) {
        return "1".equals(data.getString("gcm.n.e")) || "1".equals(data.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Drops the six-character prefix for log text, e.g. "gcm.n.event_time" becomes "event_time";
     * the long "gcm.notification." form does not match and is returned unchanged.
     */
    public static String stripPrefix(String key) {
        return key.startsWith("gcm.n.") ? key.substring(6) : key;
    }

    @Override
    public void onMenuClosed(MenuBuilder menuBuilder, boolean allMenusAreClosing) {
        ((ToolbarActionBar) target).closeActionMenu(menuBuilder);
    }

    @Override
    public int readUInt16() throws BufferUnderflow {
        // Java evaluates the left operand first, so the first byte read becomes the high byte:
        // bytes 0x12 then 0x34 give 0x1234. If only the second read underflows, the first byte has
        // already been consumed.
        return (this.readUInt8() << 8) | this.readUInt8();
    }

    @Override
    public void onError(ANError error) {
        // Kind 22 is the profile editor, kind 24 the new-ticket form, and every other kind is
        // handled as the ticket detail screen.
        switch (kind) {
            case 22: {
                Log.e("error", error.getErrorDetail() + " / " + error.getErrorCode());
                Edit_profile activity = (Edit_profile) target;
                Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a", Toast.LENGTH_LONG)
                        .show();
                // Closes the helper's dialog after the error toast.
                activity.helper.dismissDialog();
                return;
            }
            case 24: {
                // Kind 24 is the new-ticket form: the send button is restored for another try.
                Log.e("ticket_store_er", error.toString());
                com.pelsatec.amoozeshmelli.Activity.newticket fragment = (com.pelsatec.amoozeshmelli.Activity.newticket) target;
                Toast.makeText(fragment.requireContext().getApplicationContext(), "خطا در ثبت تیکت", Toast.LENGTH_LONG).show();
                fragment.submitButton.setEnabled(true);
                fragment.submitButton.setText("ارسال");
                fragment.submitButton.setAlpha(1f);
                return;
            }
            default: {
                Log.e("final", error.toString());
                show_ticket activity = (show_ticket) target;
                Toast.makeText(activity.getApplicationContext(), "\u062e\u0637\u0627 \u062f\u0631 \u062b\u0628\u062a \u062a\u06cc\u06a9\u062a", Toast.LENGTH_SHORT)
                        .show();
                // The error body is expected to be JSON with an "errors" string, shown as a second
                // toast; a non-JSON body or a missing key only prints the stack trace.
                try {
                    Toast.makeText(
                            activity.getApplicationContext(),
                            new JSONObject(error.getErrorBody()).getString("errors"),
                            Toast.LENGTH_LONG
                    ).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The send button is restored whether or not the error body parsed, so another
                // attempt is possible.
                activity.sendButton.setEnabled(true);
                activity.sendButton.setText("\u062b\u0628\u062a");
                activity.sendButton.setAlpha(1f);
                return;
            }
        }
    }

    @Override
    public void onClick(SweetAlertDialog messageDialog) {
        switch (kind) {
            // Kind 23 replays the current question; the default branch counts a correct answer and
            // advances the index before showQuestion runs.
            // Kind 26 (after a right answer) replays too; kind 27 (after a wrong answer) counts the
            // wrong answer and advances. Kind 24 after a finished video advances without counting.
            case 26:
            case 23: {
                messageDialog.dismiss();
                // Single.lastPosition and Single.questionIndex are static and shared by every
                // Single screen; each branch resets lastPosition to 0 before showQuestion runs.
                Single.lastPosition = 0;
                // Either listener type can be the target; both expose the Single activity.
                if (target instanceof SingleClickListener) {
                    ((SingleClickListener) target).activity.showQuestion();
                    return;
                }
                ((SectionVideoCompletionListener) target).activity.showQuestion();
                return;
            }
            case 27: {
                messageDialog.dismiss();
                Single activity = ((SingleClickListener) target).activity;
                // wrongCount belongs to this activity, while the static questionIndex carries over
                // to any later Single instance.
                activity.wrongCount++;
                Single.questionIndex++;
                Single.lastPosition = 0;
                activity.showQuestion();
                return;
            }
            default: {
                messageDialog.dismiss();
                if (target instanceof SectionVideoCompletionListener) {
                    Single.questionIndex++;
                    Single.lastPosition = 0;
                    ((SectionVideoCompletionListener) target).activity.showQuestion();
                    return;
                }
                Single activity = ((SingleClickListener) target).activity;
                activity.correctCount++;
                Single.questionIndex++;
                Single.lastPosition = 0;
                activity.showQuestion();
                return;
            }
        }
    }

    @Override
    public ViewModel create(Class class1) {
        // The one-argument create always throws; ViewModelProvider has to use the CreationExtras
        // overload below.
        throw new UnsupportedOperationException(
                "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method."
        );
    }

    @Override
    public void onItemHoverEnter(MenuBuilder menu, MenuItemImpl menuItem) {
        CascadingMenuPopup holder = (CascadingMenuPopup) target;
        // A null token matches every message, so all pending hover actions are cancelled before a
        // new one is scheduled.
        holder.mSubMenuHoverHandler.removeCallbacksAndMessages(null);
        ArrayList list = holder.mShowingMenus;
        int count = list.size();
        int match = 0;
        // Identity search through the showing menus; with three showing menus and no match, match
        // reaches 3 and is replaced by -1.
        while (true) {
            if (match >= count) {
                match = -1;
                break;
            } else if (menu == ((CascadingMenuPopup.CascadingMenuInfo) list.get(match)).menu) {
                break;
            }
            ++match;
        }

        // A menu that is not in the showing list gets no delayed action.
        if (match == -1) {
            return;
        }

        CascadingMenuPopup.CascadingMenuInfo nextEntry;

        // The entry after the match is handed to the action; for the last showing menu it is null.
        int next = match + 1;
        if (next < list.size()) {
            nextEntry = (CascadingMenuPopup.CascadingMenuInfo) list.get(next);
        } else {
            nextEntry = null;
        }

        // The menu is the message token, so onItemHoverExit can cancel exactly this action; it
        // runs 200 ms after the current uptime.
        DelayedAction action = new DelayedAction(this, nextEntry, menuItem, menu, 5);
        holder.mSubMenuHoverHandler.postAtTime(
                action,
                menu,
                SystemClock.uptimeMillis() + 200L
        );
    }

    @Override
    public boolean onSubMenuOpened(MenuBuilder menu) {
        // The window callback is only told about the opened submenu when one is set.
        final Window.Callback callback = ((ToolbarActionBar) target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(0x6c, menu);
            return true;
        }
        return true;
    }

    @Override
    public Object get() {
        // Builds a new Resolver on every call from the ResolverContext's context, each with its
        // own ItemQueue and ServiceFactory constructed with 10; nothing is cached.
        Context context = (Context) ((ResolverContext) this.target).context;
        return new Resolver(context, new ItemQueue(10), new ServiceFactory(10));
    }

    public NotificationBuilder getWorker() {
        // Takes the builder from the service's ForegroundHelper and passes it through verify
        // before returning it.
        NotificationBuilder builder = ForegroundHelper.getInstance((Service) this.target, null, null).builder;
        ForegroundHelper.verify(builder);
        return builder;
    }

    @Override
    public boolean perform(View v) {
        // Views the behavior does not allow to be dismissed are left untouched and false is
        // returned.
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) target;
        if (behavior.canSwipeDismissView(v)) {
            boolean rtl = v.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
            int swipeDir = behavior.swipeDirection;
            // When right is true the offset is negative: a 300-pixel view with swipeDirection 1 in
            // a left-to-right layout moves by -300, while other combinations, including any other
            // direction value, move it by +300.
            boolean right = swipeDir == 0 && rtl;
            right = right || (swipeDir == 1 && !rtl);
            int width = v.getWidth();
            if (right) {
                width = -width;
            }
            v.offsetLeftAndRight(width);
            // The view is moved a full width and made fully transparent in one step, with no
            // animation.
            v.setAlpha(0f);
            return true;
        }
        return false;
    }

    @Override
    public long skip(long count) {
        ByteBuffer buffer = (ByteBuffer) target;
        // Skips no more than what remains: with 5 bytes remaining and count 8, position advances
        // by 5 and 5 is returned.
        int skipped = (int) Math.min((long) buffer.remaining(), count);
        ((Buffer) buffer).position(buffer.position() + skipped);
        return skipped;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory requestSpec) {
        // Each build returns a new ResourceLoader over the target Resources and the shared
        // TypeProvider.instance; the requestSpec argument is not used.
        return new ResourceLoader((Resources) target, TypeProvider.instance);
    }

    @Override
    public short readUInt8() throws BufferUnderflow {
        ByteBuffer buffer = (ByteBuffer) target;
        // Throws BufferUnderflow itself rather than letting ByteBuffer.get fail, and masks with
        // 0xff so a byte 0xF0 (-16 signed) yields 240.
        if (buffer.remaining() < 1) {
            throw new BufferUnderflow();
        }
        return (short) (buffer.get() & 0xff);
    }

    @Override
    public void onResponse(JSONObject response) {
        // Kinds map to the same screens as in onError: 24 new ticket, 22 profile editor, anything
        // else ticket detail.
        switch (kind) {
            case 24: {
                // Kind 24 is the new-ticket form. On code 200 the form is cleared and the list of
                // the user's tickets is requested again; the send button is restored either way.
                com.pelsatec.amoozeshmelli.Activity.newticket fragment = (com.pelsatec.amoozeshmelli.Activity.newticket) target;
                fragment.submitButton.setEnabled(true);
                fragment.submitButton.setText("ارسال");
                fragment.submitButton.setAlpha(1f);
                // optInt returns 0 when responseCode is missing or not numeric, so such responses
                // take the failure toast.
                if (response.optInt("responseCode") != 200) {
                    Toast.makeText(fragment.requireContext().getApplicationContext(), "مشکلی در ثبت تیکت به وجود امده است", Toast.LENGTH_LONG).show();
                    return;
                }
                // optString gives an empty string when "success" is absent, so the toast can be
                // blank.
                Toast.makeText(fragment.requireContext().getApplicationContext(), response.optString("success"), Toast.LENGTH_LONG).show();
                fragment.titleInput.setText("");
                fragment.messageInput.setText("");
                // The attachment views are refreshed right after the list is emptied so they match
                // it.
                fragment.attachedFiles.clear();
                fragment.refreshAttachmentViews();
                // Method 0 is a Volley GET; NewTicketCallbacks with kinds 2 and 3 receive this
                // refresh's success and error.
                StringRequest ticketRequest = new app.telvoza.ui.AuthenticatedRequest(0, "https://api.study-portal.example/api/v3/user/ticket",
                        new app.telvoza.ui.NewTicketCallbacks(fragment, 2), new app.telvoza.ui.NewTicketCallbacks(fragment, 3), 11);
                ticketRequest.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
                // Each refresh builds a new request queue from the fragment's context.
                Volley.newRequestQueue(fragment.requireContext()).add(ticketRequest);
                return;
            }
            case 22: {
                Edit_profile activity = (Edit_profile) target;
                // Dismissed first, so the dialog is closed even if a later step throws.
                activity.helper.dismissDialog();
                Log.e("data3636", response.toString());
                Toast.makeText(activity.getApplicationContext(), "\u0645\u0634\u062e\u0635\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f!", Toast.LENGTH_SHORT)
                        .show();
                // Stores grade, city, grade id, grade title, city id and name under fixed
                // preference keys; commit writes synchronously, so the values are saved before the
                // activity may be finished below.
                SharedPreferences.Editor edit = activity.sharedPreferences.edit();
                edit.putString("jhgftrfeyd73rfr7t3fydu8ygw", activity.grade.getText().toString());
                edit.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", activity.city.getText().toString());
                edit.putString("c237f9ebsnvsgdf23536243gduw72rte", activity.gradeId);
                edit.putString("x587f9ebsflpgvc22536443gduw72dsa", activity.gradeTitle);
                edit.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", activity.cityId);
                edit.putString("a2nc9wbc82u7cvwu7fb5ignrid", activity.txtName.getText().toString());
                edit.commit();

                // The tab text views are static and may not be set up; any exception while
                // updating them is swallowed so the save still completes.
                try {
                    Tab_profile.nameText.setText(activity.txtName.getText().toString());
                    Tab_home.nameText.setText(activity.txtName.getText().toString());
                    Tab_profile.gradeText.setText(activity.grade.getText().toString());
                    Tab_profile.cityText.setText(activity.city.getText().toString());
                } catch (Exception ignore) {
                }

                // With titleMode "first" the main screen is always started; otherwise it is
                // restarted only when isChanged, after finishing MainActivity.instance. titleMode
                // must not be null.
                if (activity.titleMode.equals("first")) {
                    activity.finish();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                } else if (activity.isChanged) {
                    MainActivity.instance.finish();
                    activity.finish();
                    activity.startActivity(new Intent(activity, MainActivity.class));
                }
                return;
            }
            default: {
                show_ticket activity = (show_ticket) target;
                // The button is restored before parsing, so it recovers even when the body lacks
                // responseCode.
                activity.sendButton.setEnabled(true);
                activity.sendButton.setText("\u062b\u0628\u062a");
                activity.sendButton.setAlpha(1f);
                try {
                    // getInt throws JSONException on a missing or non-numeric code, which leads to
                    // the same failure toast as a non-200 code.
                    int code = response.getInt("responseCode");
                    if (code == 200) {
                        Toast.makeText(activity.getApplicationContext(), response.getString("success"), Toast.LENGTH_LONG)
                                .show();
                        activity.replyInput.setText("");
                        DynamicHelper.hideKeyboard(activity);
                        // On success the reply field is cleared, the keyboard hidden and the
                        // ticket loaded again.
                        activity.loadTicket();
                    } else {
                        Toast.makeText(activity.getApplicationContext(), "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u062a\u06cc\u06a9\u062a \u0628\u0647 \u0648\u062c\u0648\u062f \u0627\u0645\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG)
                                .show();
                    }
                    return;
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), "\u0645\u0634\u06a9\u0644\u06cc \u062f\u0631 \u062b\u0628\u062a \u062a\u06cc\u06a9\u062a \u0628\u0647 \u0648\u062c\u0648\u062f \u0627\u0645\u062f\u0647 \u0627\u0633\u062a", Toast.LENGTH_LONG)
                            .show();
                    return;
                }
            }
        }
    }

    @Override
    public void onItemHoverExit(MenuBuilder menuBuilder, MenuItemImpl menuItemInfo) {
        CascadingMenuPopup holder = (CascadingMenuPopup) this.target;
        // Cancels only the action posted with this menu as token by onItemHoverEnter.
        holder.mSubMenuHoverHandler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public View onCreateView(
            View parent, String name, Context context, AttributeSet attributeSet
    ) {
        // Name and context go through checkNotNull before delegating; parent and attributeSet are
        // passed on unchecked.
        Preconditions.checkNotNull("name", name);
        Preconditions.checkNotNull("context", context);
        return ((LayoutInflater.Factory2) target).onCreateView(parent, name, context, attributeSet);
    }

    @Override
    public ViewModel create(Class modelClass, CreationExtras extras) {
        ViewModel viewModel = null;

        // Every initializer is scanned without stopping, so with duplicates for one class the last
        // match wins, and a match whose factory returns a non-ViewModel resets the result to null.
        for (ViewModelInitializer initializerPair : (ViewModelInitializer[]) target) {

            if (initializerPair.modelClass.equals(modelClass)) {


                Object initializerViewModel = initializerPair.factory.create(extras);

                if (initializerViewModel instanceof ViewModel) {
                    viewModel = (ViewModel) initializerViewModel;
                } else {
                    viewModel = null;
                }
            }
        }

        // Reached both when nothing matched and when the last match produced no ViewModel.
        if (viewModel == null) {
            throw new IllegalArgumentException("No initializer set for given class " + modelClass.getName());
        }

        return viewModel;
    }

    public void refreshData() {
        ((y_2) target).p.executePendingTransactions();
    }

    public void removeChildAt(int index) {
        // A null child (index outside the attached children) skips the detach notice and animation
        // clear, but removeViewAt is still called.
        RecyclerView view = (RecyclerView) target;
        View child = view.getChildAt(index);
        if (child != null) {
            view.dispatchChildDetached(child);
            child.clearAnimation();
        }
        view.removeViewAt(index);
    }

    @Override
    public Object schedule() {
        // Each call builds a new Notifier from the payload's channel and value holder.
        NotificationData notificationData = (NotificationData) target;
        return new Notifier((Channel) notificationData.channel, (ValueHolder) notificationData.valueHolder);
    }

    @Override
    public String toString() {
        // Kind 29 appends the target as a FragmentRef; the cast fails if the target has another
        // type.
        switch (kind) {
            case 29:
                return super.toString() + "{fragment=" + (FragmentRef) this.target + "}";
            default:
                return super.toString();
        }
    }

    public static synchronized TypedDelegate getInstance(Context context) {
        // Passes the application context, so a singleton created through here does not hold the
        // caller's own context.
        return createInstance(context.getApplicationContext());
    }

    /**
     * Synchronized on this and also holds the store's lock while clearing; apply writes
     * asynchronously, so the clear may not be on disk when this returns. Needs a PreferenceStore
     * target, as set by createInstance.
     */
    public synchronized void clearPreferences() {
        PreferenceStore store = (PreferenceStore) target;
        ReentrantLock lock = store.lock;
        lock.lock();
        try {
            store.preferences.edit().clear().apply();
        } finally {
            lock.unlock();
        }
    }

    public static synchronized TypedDelegate createInstance(Context context) {

        // Only the first call builds the delegate; the store is loaded and initialized before
        // instance is assigned, so later calls here get a fully set up singleton.
        if (instance == null) {
            // The int constructor sets no target for kind 0; the store is assigned right after.
            TypedDelegate delegate = new TypedDelegate(0);
            PreferenceStore store = PreferenceStore.getInstance(context);
            delegate.target = store;
            store.loadEntries();
            store.initialize();
            instance = delegate;
        }

        return instance;
    }

    public boolean getBooleanParam(String key) {
        // Accepts "1" or "true" in any case; null, "0" or "yes" give false, as
        // Boolean.parseBoolean returns false for null.
        String value = getParam(key);
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    public Bundle filterBundle() {
        // Works on a copy: the loop iterates the original's keys while removing from the copy,
        // keeping only "from" and keys starting with "google.c.a."; the original bundle is not
        // changed.
        Bundle data = (Bundle) this.target;
        Bundle out = new Bundle(data);

        for (String key : data.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                out.remove(key);
            }
        }

        return out;
    }

    public Object[] getLocalizedArgs(String key) {
        // Elements are converted with optString, so numbers become their text; a missing or
        // malformed array gives null.
        JSONArray jsonArray = getJsonArrayParam(key + "_loc_args");
        if (jsonArray == null) {
            return null;
        }
        int length = jsonArray.length();
        String[] result = new String[length];

        for (int i = 0; i < length; ++i) {
            result[i] = jsonArray.optString(i);
        }

        return result;
    }

    public String getLocalizedKey(String key) {
        // Reads the resource name stored under key + "_loc_key", with getParam's long-key
        // fallback.
        return getParam(key + "_loc_key");
    }

    public Integer getIntegerParam(String key) {
        String value = getParam(key);

        // An empty or missing value returns null without logging; only unparsable text such as
        // "12a" is logged before null is returned.
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ignore) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripPrefix(key) + "(" + value + ") into an int");
            }
        }

        return null;
    }

    public JSONArray getJsonArrayParam(String key) {
        // Null both for an absent value and for malformed JSON; only malformed JSON is logged.
        String value = getParam(key);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException ignore) {
                String SIGNATURE = "NotificationParams";
                Log.w(SIGNATURE, "Malformed JSON for key " + stripPrefix(key) + ": " + value + ", falling back to default");
                return null;
            }
        }

        return null;
    }

    public long[] getVibrateTimings() {
        JSONArray jsonArray = getJsonArrayParam("gcm.n.vibrate_timings");
        String SIGNATURE = "NotificationParams";
        if (jsonArray == null) {
            return null;
        }

        try {
            // At least two timings are required; a one-element array takes the same skip path as
            // malformed input. optLong turns non-numeric elements into 0 instead of throwing.
            if (jsonArray.length() <= 1) {
                throw new JSONException("vibrateTimings have invalid length");
            }
            int length = jsonArray.length();
            long[] vibrateTimingsArray = new long[length];

            for (int i = 0; i < length; ++i) {
                vibrateTimingsArray[i] = jsonArray.optLong(i);
            }

            return vibrateTimingsArray;
        } catch (JSONException | NumberFormatException ex) {
            Log.w(SIGNATURE, "User defined vibrateTimings is invalid: " + jsonArray + ". Skipping setting vibrateTimings.");
            return null;
        }
    }

    public int[] getLightSettings() {
        JSONArray lightSettingsJsonArray = getJsonArrayParam("gcm.n.light_settings");
        String SIGNATURE = "NotificationParams";
        if (lightSettingsJsonArray == null) {
            return null;
        }

        // Layout of the result: color first, then the integers from positions 1 and 2.
        int[] lightSettingsArray = new int[3];

        try {
            if (lightSettingsJsonArray.length() != 3) {
                throw new JSONException("lightSettings don't have all three fields");
            }

            // Color.parseColor throws IllegalArgumentException for unknown color strings, which
            // the first catch logs together with its message.
            int lightColor = Color.parseColor(lightSettingsJsonArray.optString(0));
            // Opaque black (0xFF000000) is rejected through the same exception path.
            if (lightColor != Color.BLACK) {
                lightSettingsArray[0] = lightColor;
                // optInt yields 0 for non-numeric entries instead of failing.
                lightSettingsArray[1] = lightSettingsJsonArray.optInt(1);
                lightSettingsArray[2] = lightSettingsJsonArray.optInt(2);
                return lightSettingsArray;
            }

            throw new IllegalArgumentException("Transparent color is invalid");
        } catch (IllegalArgumentException ex) {
            Log.w(SIGNATURE, "LightSettings is invalid: " + lightSettingsJsonArray + ". " + ex.getMessage() + ". Skipping setting LightSettings");
        } catch (JSONException ignore) {
            Log.w(SIGNATURE, "LightSettings is invalid: " + lightSettingsJsonArray + ". Skipping setting LightSettings");
        }
        return null;
    }

    public Long getEventTime() {
        // Parsed like getIntegerParam but as a long: "12345" parses, while "abc" is logged and
        // gives null.
        String eventTime = getParam("gcm.n.event_time");
        if (!TextUtils.isEmpty(eventTime)) {
            try {
                return Long.parseLong(eventTime);
            } catch (NumberFormatException e) {
                String shortKey = stripPrefix("gcm.n.event_time");
                Log.w("NotificationParams", "Couldn't parse value of " + shortKey + "(" + eventTime + ") into a long");
            }
        }

        return null;
    }

    public String getLocalizedString(final Resources resources, final String packageName, final String key) {
        // A literal value for key wins; otherwise key + "_loc_key" names a string resource in
        // packageName, formatted with key + "_loc_args" when present. Any missing piece, unknown
        // resource or too few format arguments returns null.
        String baseString = getParam(key);
        if (!TextUtils.isEmpty(baseString)) {
            return baseString;
        } else {
            String locKey = getLocalizedKey(key);
            if (TextUtils.isEmpty(locKey)) {
                return null;
            } else {
                int resId = resources.getIdentifier(locKey, "string", packageName);
                // getIdentifier returns 0 when no such string resource exists.
                if (resId == 0) {
                    String shortKey = stripPrefix(key + "_loc_key");
                    Log.w("NotificationParams", shortKey + " resource not found: " + key + " Default value will be used.");
                    return null;
                } else {
                    Object[] formatArgs = getLocalizedArgs(key);
                    if (formatArgs == null) {
                        return resources.getString(resId);
                    } else {
                        try {
                            return resources.getString(resId, formatArgs);
                        } catch (MissingFormatArgumentException e) {
                            Log.w("NotificationParams", "Missing format argument for " + stripPrefix(key) + ": " + Arrays.toString(formatArgs) + " Default value will be used.", e);
                            return null;
                        }
                    }
                }
            }
        }
    }

    // Falls back to the "gcm.notification." form of a "gcm.n." key when only that one is present.
    public String getParam(String key) {
        // A present short key is used even if its value is null; with only
        // "gcm.notification.title" set, getParam("gcm.n.title") reads that entry.
        Bundle bundle = (Bundle) target;
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            String longKey = !key.startsWith("gcm.n.") ? key : key.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(longKey)) {
                key = longKey;
            }
        }

        return bundle.getString(key);
    }

    /**
     * Copies the bundle, so later changes to the caller's bundle are not seen; null throws
     * NullPointerException with message "data".
     */
    public TypedDelegate(Bundle bundle) {
        this.kind = 11;
        if (bundle == null) {
            throw new NullPointerException("data");
        } else {
            this.target = new Bundle(bundle);
        }
    }

    public TypedDelegate(EditText editText) {
        this.kind = 10;
        // The target is an h1_2 built from the edit text, not the edit text itself.
        this.target = new h1_2(editText);
    }

    public TypedDelegate(LayoutInflater.Factory2 factory2) {
        this.kind = 6;
        Preconditions.checkNotNull("factory2", factory2);
        this.target = factory2;
    }

    public TypedDelegate(ViewModelInitializer[] initializers) {
        this.kind = 14;
        Preconditions.checkNotNullArray("initializers", initializers);
        this.target = initializers;
    }

    public TypedDelegate(ByteBuffer byteBuffer) {
        this.kind = 28;
        this.target = byteBuffer;
        // The order is set on the caller's buffer, so other code reading it sees the change;
        // readUInt8 and readUInt16 assemble bytes by hand and do not depend on it.
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
    }

    /**
     * Only kinds 2 and 20 set a target here; other kinds leave it null until assigned, as
     * createInstance does for kind 0.
     */
    public TypedDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 2:
                // Asynchronous handler on the main looper.
                Looper mainLooper = Looper.getMainLooper();
                Handler handler;
                // API 28 and later use HandlerCompat.createAsync; older versions reach the hidden
                // three-argument Handler constructor by reflection with async set to true, and
                // fall back to a plain main-looper handler when it cannot be reached.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerCompat.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class.getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE).newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException exception) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", exception);
                        handler = new Handler(mainLooper);
                    } catch (InstantiationException exception) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", exception);
                        handler = new Handler(mainLooper);
                    } catch (NoSuchMethodException exception) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", exception);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException invocationTargetException) {
                        // Exceptions thrown inside the constructor are not swallowed: runtime
                        // exceptions and errors are rethrown unwrapped, anything else is wrapped
                        // in RuntimeException.
                        Throwable cause = invocationTargetException.getCause();
                        if (cause instanceof RuntimeException) {
                            throw (RuntimeException) cause;
                        }

                        if (cause instanceof Error) {
                            throw (Error) cause;
                        }

                        throw new RuntimeException(cause);
                    }
                }

                this.target = handler;
                return;
            case 20:
                // Falls through to the empty default, which adds nothing.
                this.target = new TimeSource(500L);
            default:
        }
    }
}
