/*
 * Bundles several unrelated helpers into one class: the int kind, fixed by the constructor,
 * decides what the four untyped slots hold and which methods apply. By kind, a hub acts as one of
 * several helpers: a call dispatcher over three deques and a lazily built thread pool; an
 * interpreter setup; a table of code points read from emoji metadata; a ViewPager2 accessibility
 * helper; or an action-mode callback adapter. It can also be an exception snapshot, a download
 * listener that swaps a progress dialog for a result dialog, or an analytics logger that waits for
 * its own event. Each method casts the slots to the types its own kind stores, so calling it on a
 * hub of another kind can fail with a ClassCastException or NullPointerException. getInstance
 * shares a single kind 0 hub, which gets only an empty deque in slotFour.
 */
package app.support;

import accessibility.AccessibilityAction;

import analytics.AnalyticsListener;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.viewpager2.widget.ViewPager2;

import app.common.AppCallbackHost;
import app.fragments.handlers.ShopDownloadAction;
import app.shape.ServiceFactory;
import app.ui.AnswerFileAction;

import com.androidnetworking.interfaces.DownloadListener;
import callbacks.EventLogger;

import calls.PendingCall;

import checks.Preconditions;

import androidx.collection.ArrayMap;

import com.google.android.gms.internal.measurement.S3_2;
import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.d2_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;

import androidx.emoji2.text.flatbuffer.MetadataItem;
import androidx.core.view.ViewCompat;

import connector.AnalyticsConnector;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.androidnetworking.error.ANError;

import evaluation.EvalContext;

import androidx.core.internal.view.SupportMenuItem;

import app.telvoza.ui.SimpleDialogAction;

import logging.DebugLogger;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;

import androidx.emoji2.text.flatbuffer.MetadataList;

import navigation.PreviousActionListener;

import pager.NextActionListener;

import script.Interpreter;

import shared.EvaluationUtils;
import shared.PlatformInfo;

import util.PrefsTokenBuilder;

import threading.NamedThreadFactory;

import ui.purchase.PdfDownloadAction;

import androidx.appcompat.view.SupportActionModeWrapper;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class CallbackHub implements DownloadListener, EventLogger, AnalyticsListener {

    /**
     * Set lazily by getInstance and then reused for the life of the process.
     */
    public static CallbackHub instance;

    /**
     * Also picks the branch in onDownloadError and onDownloadComplete: 11 expects a quiz_result
     * host, 12 a Tab_shop host, and any other value an Activity in slotThree.
     */
    public final int kind;

    /**
     * The four slots have no fixed meaning; each constructor documents its layout by what it
     * stores, and each method must cast them the same way its kind filled them.
     */
    public Object slotOne;

    public Object slotTwo;

    public Object slotThree;

    public Object slotFour;

    /**
     * Leaves every slot null and ignores the flag; the slots are public, so the caller fills them
     * directly, and buildPlatformInfo then reports whichever are still null.
     */
    public CallbackHub(int kind, boolean unusedFlag) {
        this.kind = kind;
    }

    /**
     * For kind 8 the dispatcher layout is slotFour ready calls, slotTwo running async calls and
     * slotThree running calls, with slotOne left null until ensureExecutor builds the pool.
     */
    public CallbackHub(int kind) {
        this.kind = kind;
        switch (kind) {
            // Only kind 7 leaves the switch with break and reaches the interpreter setup below;
            // every other branch returns.
            case 7:
                break;
            case 8:
                this.slotFour = new ArrayDeque<PendingCall>();
                this.slotTwo = new ArrayDeque<PendingCall>();
                this.slotThree = new ArrayDeque<PendingCall>();
                return;
            default:
                // Any other kind, including the 0 used by getInstance, gets just an empty deque in
                // slotFour.
                this.slotOne = null;
                this.slotTwo = null;
                this.slotThree = null;
                this.slotFour = new ArrayDeque<PendingCall>();
                return;
        }
        // The order matters: the interpreter is built on the evaluation context, and the scope in
        // slotTwo comes from that interpreter, so each step needs the one before it.
        EvalContext evalContext = new EvalContext(17);
        this.slotOne = evalContext;
        Interpreter interpreter = new Interpreter(null, evalContext);
        this.slotThree = interpreter;
        this.slotTwo = interpreter.createScope();
        d2_2 contextWrapper = new d2_2(3);
        this.slotFour = contextWrapper;
        interpreter.define("require", new S3_2(contextWrapper));
        ((HashMap) contextWrapper.n).put("internal.platform", f0_2.a);
        // The "runtime.counter" name starts at 0.0 in the interpreter.
        interpreter.define("runtime.counter", new com.google.android.gms.internal.measurement.h_2(Double.valueOf(0.0d)));
    }

    /**
     * Synchronized so two threads calling it first at the same time cannot each create a separate
     * hub.
     */
    public static synchronized CallbackHub getInstance() {
        if (CallbackHub.instance == null) {
            CallbackHub.instance = new CallbackHub(0);
        }
        return CallbackHub.instance;
    }

    /**
     * Kind 6. An __offset of 0 means the field is absent, giving a length of 0. Otherwise the
     * vector starts at the field position plus the relative offset stored there, and its first int
     * is the element count.
     */
    public CallbackHub(Typeface typeface, MetadataList meta) {
        // Kind 6 layout: slotFour typeface, slotOne metadata list, and slotThree a q_2 created
        // with 1024, which each entry is added to in the loop below.
        this.kind = 6;
        this.slotFour = typeface;
        this.slotOne = meta;
        this.slotThree = new androidx.emoji2.text.q_2(1024);
        int listOffset = meta.__offset(6);
        int length = 0;
        if (listOffset != 0) {
            ByteBuffer buffer = (ByteBuffer) meta.bb;
            int vectorPosition = listOffset + meta.bb_pos;
            length = buffer.getInt(buffer.getInt(vectorPosition) + vectorPosition);
        }
        // Two chars per entry, because a code point above U+FFFF needs a surrogate pair; with 3
        // entries the array has 6 chars and entry 2 writes at indices 4 and 5.
        this.slotTwo = new char[length * 2];
        // Reads the same vector length a second time, so the loop covers exactly the entries that
        // slotTwo reserved room for.
        int secondOffset = meta.__offset(6);
        int entryCount = 0;
        if (secondOffset != 0) {
            ByteBuffer entryBuffer = (ByteBuffer) meta.bb;
            int entryPosition = secondOffset + meta.bb_pos;
            entryCount = entryBuffer.getInt(entryBuffer.getInt(entryPosition) + entryPosition);
        }
        int index = 0;
        while (index < entryCount) {
            androidx.emoji2.text.m_2 metadata = new androidx.emoji2.text.m_2(this, index);
            MetadataItem entry = metadata.c();
            int codepointOffset = entry.__offset(4);
            // Field 4 of an entry holds its code point; when the field is absent the code point is
            // 0.
            int codepoint = codepointOffset != 0 ? ((ByteBuffer) entry.bb).getInt(codepointOffset + entry.bb_pos) : 0;
            // Writes one char for a code point in the basic plane, leaving the second reserved
            // char as '\0', or two chars for a supplementary one; an invalid code point makes
            // Character.toChars throw IllegalArgumentException.
            Character.toChars(codepoint, ((char[]) this.slotTwo), index * 2);
            // metadata.b() must be positive because b() - 1 is passed as the last index on the
            // next line.
            Preconditions.checkArgument("invalid metadata codepoint length", metadata.b() > 0);
            ((androidx.emoji2.text.q_2) this.slotThree).a(metadata, 0, metadata.b() - 1);
            ++index;
        }
    }

    // ViewPager paging/accessibility host
    public CallbackHub(ViewPager2 viewPager2Host) {
        // Kind 2 layout: slotFour the pager, slotOne the next-page listener, slotTwo the
        // previous-page listener; updateAccessibilityActions binds these to the page actions.
        this.kind = 2;
        this.slotFour = viewPager2Host;
        this.slotOne = new NextActionListener(1, this);
        this.slotTwo = new PreviousActionListener(1, this);
    }

    /**
     * Kind 9. slotThree caches one wrapper per action mode and slotFour maps each MenuBuilder to
     * its MenuWrapperICS, so each mode and menu is wrapped once.
     */
    public CallbackHub(Context context, ActionMode.Callback callback) {
        this.kind = 9;
        this.slotTwo = context;
        this.slotOne = callback;
        this.slotThree = new ArrayList();
        this.slotFour = new ArrayMap(0);
    }

    /**
     * Kind 4 snapshots a throwable as message, class name and trimmed stack trace, then recurses
     * on the cause so slotFour holds a chain of hubs that ends in null where the cause chain ends.
     */
    public CallbackHub(Throwable cause, EvalContext evalContext) {
        this.kind = 4;
        this.slotOne = cause.getLocalizedMessage();
        this.slotTwo = cause.getClass().getName();
        this.slotThree = evalContext.trimStackTrace(cause.getStackTrace());
        Throwable nested = cause.getCause();
        this.slotFour = nested != null ? new CallbackHub(nested, evalContext) : null;
    }

    /**
     * Kind 10 keeps the context and a Handler on its main looper, so posted work runs on the main
     * thread.
     */
    public CallbackHub(Context context) {
        this.kind = 10;
        this.slotTwo = context;
        this.slotThree = new Handler(context.getMainLooper());
    }

    /**
     * Kind 13 layout for the default download branch: slotTwo the progress dialog, slotThree the
     * activity, slotOne the URL, and slotFour the file name handed to PdfDownloadAction.
     */
    public CallbackHub(SweetAlertDialog dialog, Activity activity, String url, String fileName) {
        this.kind = 13;
        this.slotTwo = dialog;
        this.slotThree = activity;
        this.slotOne = url;
        this.slotFour = fileName;
    }

    /**
     * Kind 1 layout: slotThree is a fresh lock object for logEventAndAwait, slotOne the connector,
     * and slotTwo the unit for its 500-unit wait.
     */
    public CallbackHub(AnalyticsConnector analyticsConnector, TimeUnit timeUnit) {
        this.kind = 1;
        this.slotThree = new Object();
        this.slotOne = analyticsConnector;
        this.slotTwo = timeUnit;
    }

    /**
     * Used for kinds 11 and 12, whose layout differs from kind 13: slotThree holds the uid string,
     * not an activity, and slotFour the host, which must be a quiz_result for 11 or a Tab_shop for
     * 12.
     */
    public CallbackHub(Object host, SweetAlertDialog dialog, String url, String uid, int kind) {
        this.kind = kind;
        this.slotFour = host;
        this.slotTwo = dialog;
        this.slotOne = url;
        this.slotThree = uid;
    }

    // Builds the platform info, failing when any required property is unset.
    public PlatformInfo buildPlatformInfo() {
        // Collects the names of unset slots in a fixed order: platform (slotThree), version
        // (slotOne), buildVersion (slotFour), jailbroken (slotTwo). With slotThree and slotOne
        // null the message is "Missing required properties: platform version".
        String missing;
        if (this.slotThree == null) {
            missing = " platform";
        } else {
            missing = "";
        }
        if (this.slotOne == null) {
            missing = missing.concat(" version");
        }
        if (this.slotFour == null) {
            missing = PrefsTokenBuilder.append(missing, " buildVersion");
        }
        if (this.slotTwo == null) {
            missing = PrefsTokenBuilder.append(missing, " jailbroken");
        }
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        // The slots must hold an Integer, two Strings and a Boolean in this order, or the casts
        // throw ClassCastException.
        return new PlatformInfo((Integer) this.slotThree, (String) this.slotOne, (String) this.slotFour, (Boolean) this.slotTwo);
    }

    public synchronized void cancelAll() {
        // Runs under the same lock as addRunning and finished, so the deques do not change during
        // the loops: the ready calls, the running async calls, then the running calls.
        for (PendingCall call : (ArrayDeque<PendingCall>) this.slotFour) {
            // Cancelling leaves each call in its deque; removal happens only through finished or
            // promoteCalls.
            call.cancel();
        }
        for (PendingCall call : (ArrayDeque<PendingCall>) this.slotTwo) {
            call.cancel();
        }
        for (PendingCall call : (ArrayDeque<PendingCall>) this.slotThree) {
            call.cancel();
        }
    }

    @Override  // DownloadListener
    public void onDownloadError(ANError errorResponse) {
        switch (kind) {
            case 11:

                ((SweetAlertDialog) this.slotTwo).dismiss();
                Log.e("Download error", errorResponse.getErrorBody() + errorResponse.getErrorDetail());
                try {
                    // The retry action gets the same URL and uid with a last argument of 1, while
                    // onDownloadComplete passes 0 to AnswerFileAction.
                    SweetAlertDialog errorDialog = new SweetAlertDialog((quiz_result) (this.slotFour), SweetAlertDialog.ERROR_TYPE);
                    errorDialog.setTitleText("\u0646\u0627\u0645\u0648\u0641\u0642!!");
                    errorDialog.setContentText("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644 . \u06a9\u062f 84\n" + errorResponse.toString());
                    errorDialog.setConfirmText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
                    String url = (String) this.slotOne;
                    String uid = (String) this.slotThree;
                    errorDialog.setConfirmClickListener(
                            new AnswerFileAction(
                                    this,
                                    url,
                                    uid,
                                    1));
                    errorDialog.show();
                } catch (Exception e) {
                }
            break;
            case 12:
                ((SweetAlertDialog) this.slotTwo).dismiss();

            try {
                // The dialog is built on the fragment's activity. Its retry uses
                // ShopDownloadAction with 0, while onDownloadComplete passes 1.
                SweetAlertDialog messageDialog = new SweetAlertDialog(((Tab_shop) this.slotFour).getActivity(), SweetAlertDialog.ERROR_TYPE);
                messageDialog.setTitleText("\u0646\u0627\u0645\u0648\u0641\u0642!!");
                messageDialog.setContentText("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644 . \u06a9\u062f 84\n" + errorResponse.toString());
                messageDialog.setConfirmText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
                String url = (String) this.slotOne;
                String uid = (String) this.slotThree;
                messageDialog.setConfirmClickListener(
                        new ShopDownloadAction(
                                this,
                                url,
                                uid,
                                0));
                messageDialog.show();
            } catch (Exception e) {}
            break;
            default:
                // The retry goes to PdfDownloadAction with the URL from slotOne and the file name
                // from slotFour, passing 0, while completion passes 1.
                Activity activity = (Activity) this.slotThree;

                ((SweetAlertDialog) this.slotTwo).dismiss();
                {
                    try {
                        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.ERROR_TYPE);
                        dialog.setTitleText("\u0646\u0627\u0645\u0648\u0641\u0642!!");
                        dialog.setContentText("\u062e\u0637\u0627 \u062f\u0631 \u062f\u0627\u0646\u0644\u0648\u062f \u0641\u0627\u06cc\u0644\n" + errorResponse.toString());
                        dialog.setConfirmText("\u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f");
                        dialog.setConfirmClickListener(new PdfDownloadAction(activity, (String) this.slotOne, (String) this.slotFour, 0));
                        dialog.show();
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    @Override  // DownloadListener
    public void onDownloadComplete() {
        // Mirrors onDownloadError branch by branch, but shows a success dialog whose confirm
        // action reuses the same URL and uid or file name, and whose cancel action is set
        // separately.
        switch (kind) {
            case 11:
                Log.e("Download", "onDownloadComplete");
                ((SweetAlertDialog) this.slotTwo).dismiss();
                try {
                    SweetAlertDialog dialog = new SweetAlertDialog((quiz_result)this.slotFour, SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText("\u062f\u0627\u0646\u0644\u0648\u062f \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f.");
                    dialog.setContentText("\u0645\u062d\u0635\u0648\u0644 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f");
                    dialog.setConfirmText("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0641\u0627\u06cc\u0644");
                    dialog.setCancelText("\u0628\u0633\u062a\u0646");
                    dialog.setCancelClickListener(new SimpleDialogAction(20));
                    String url = (String) this.slotOne;
                    String uid = (String) this.slotThree;
                    dialog.setConfirmClickListener(
                            new AnswerFileAction(this,
                                    url, uid, 0));
                    dialog.show();
                } catch (Exception e) {
                }
            break;
            case 12:
                ((SweetAlertDialog) this.slotTwo).dismiss();

                try {
                    SweetAlertDialog dialog = new SweetAlertDialog(((Tab_shop) this.slotFour).getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                    dialog.setTitleText("\u062f\u0627\u0646\u0644\u0648\u062f \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f.");
                    dialog.setContentText("\u0645\u062d\u0635\u0648\u0644 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f");
                    dialog.setConfirmText("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0641\u0627\u06cc\u0644");
                    dialog.setCancelText("\u0628\u0633\u062a\u0646");
                    dialog.setCancelClickListener(new ServiceFactory(22));
                    String url = (String) slotOne;
                    String uid = (String) slotThree;
                    dialog.setConfirmClickListener(
                            new ShopDownloadAction(this, url, uid, 1));
                    dialog.show();
                } catch (Exception e) {
                }
            break;
            default:
                Activity activity = (Activity) this.slotThree;

                ((SweetAlertDialog) this.slotTwo).dismiss();
                {
                    try {
                        SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertDialog.SUCCESS_TYPE);
                        dialog.setTitleText("\u062f\u0627\u0646\u0644\u0648\u062f \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f.");
                        dialog.setContentText("\u0641\u0627\u06cc\u0644 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f");
                        dialog.setConfirmText("\u0628\u0627\u0632 \u06a9\u0631\u062f\u0646 \u0641\u0627\u06cc\u0644");
                        dialog.setCancelText("\u0628\u0633\u062a\u0646");
                        dialog.setCancelClickListener(new AppCallbackHost(23));
                        dialog.setConfirmClickListener(new PdfDownloadAction(activity, (String) this.slotOne, (String) this.slotFour, 1));
                        dialog.show();
                    } catch (Exception e) {
                    }
                }
                break;
        }
    }

    /**
     * Adds to the running deque with no limit; the 64-call cap in promoteCalls counts only the
     * async deque in slotTwo.
     */
    public synchronized void addRunning(PendingCall call) {
        ((ArrayDeque) this.slotThree).add(call);
    }

    /**
     * Synchronized so only one pool is ever created. With zero core threads, no thread cap and a
     * SynchronousQueue, each task is handed straight to an idle thread or a new one, and idle
     * threads end after 60 seconds.
     */
    public synchronized void ensureExecutor() {
        if (this.slotOne == null) {
            TimeUnit unit = TimeUnit.SECONDS;
            SynchronousQueue<Runnable> queue = new SynchronousQueue<>();
            NamedThreadFactory threadFactory = new NamedThreadFactory("OkHttp Dispatcher", false);
            this.slotOne = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, unit, queue, threadFactory);
        }
    }

    /**
     * Removes from the running deque in slotThree only, so finishing a call twice, or finishing a
     * call that sits in slotTwo, throws AssertionError.
     */
    public void finished(PendingCall call) {
        ArrayDeque running = (ArrayDeque) this.slotThree;
        synchronized (this) {
            if (!running.remove(call)) {
                throw new AssertionError("Call wasn't in-flight!");
            }
        }
        // Runs outside the synchronized block; promoteCalls takes the lock itself and submits work
        // without holding it.
        promoteCalls();
    }

    @Override  // callbacks.EventLogger
    public void logEventAndAwait(Bundle params) {
        // Locking on slotThree lets only one event wait at a time, since the latch in slotFour is
        // shared with onAnalyticsEvent.
        synchronized (this.slotThree) {
            DebugLogger.instance.debug("Logging event _ae to Firebase Analytics with params " + params);
            // The latch is created before logEvent, so a callback that arrives while logEvent is
            // still running is not lost.
            this.slotFour = new CountDownLatch(1);
            ((AnalyticsConnector)this.slotOne).logEvent(params);
            DebugLogger.instance.debug("Awaiting app exception callback from Analytics...");
            try {
                // Waits at most 500 units of slotTwo, for example half a second when slotTwo is
                // TimeUnit.MILLISECONDS.
                if(((CountDownLatch)this.slotFour).await(500, ((TimeUnit)this.slotTwo))) {
                    DebugLogger.instance.debug("App exception callback received from Analytics listener.");
                }
                else {
                    DebugLogger.instance.warning("Timeout exceeded while awaiting app exception callback from Analytics listener.", null);
                }
            }
            catch(InterruptedException interrupted) {
                Log.e("FirebaseCrashlytics", "Interrupted while awaiting app exception callback from Analytics listener.", null);
            }

            // Clearing the latch makes any late callback return early in onAnalyticsEvent.
            this.slotFour = null;
        }
    }

    @Override  // analytics.AnalyticsListener
    public void onAnalyticsEvent(String name, Bundle extras) {
        // Reads the slot without the lock; a null latch means no caller is waiting, and only an
        // "_ae" event releases one.
        CountDownLatch latch = (CountDownLatch) this.slotFour;
        if(latch == null) {
            return;
        }

        if("_ae".equals(name)) {
            latch.countDown();
        }
    }

    public SupportActionModeWrapper findOrCreateWrapper(androidx.appcompat.view.ActionMode mode) {
        // Matches by identity, so each mode gets one wrapper, created on first use and kept in the
        // list afterwards.
        ArrayList wrappers = (ArrayList)this.slotThree;
        int size = wrappers.size();
        for(int index = 0; index < size; ++index) {
            SupportActionModeWrapper candidate = (SupportActionModeWrapper) wrappers.get(index);
            if(candidate != null && candidate.wrappedMode == mode) {
                return candidate;
            }
        }

        SupportActionModeWrapper wrapper = new SupportActionModeWrapper(((Context)this.slotTwo), mode);
        wrappers.add(wrapper);
        return wrapper;
    }

    public boolean hasNetworkPermission(Context context) {
        // Checked once and cached in slotThree; later calls reuse the cached answer even if a
        // different context is passed.
        if(((Boolean)this.slotThree) == null) {
            // Checked once and cached in slotThree.
            this.slotThree = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED);
        }

        // The debug message repeats on every call while permission is missing and debug logging
        // for this tag is on.
        if(!(((Boolean)this.slotThree)) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.ACCESS_NETWORK_STATE this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }

        return ((Boolean)this.slotThree).booleanValue();
    }

    /**
     * Same pattern as hasNetworkPermission, with slotTwo caching the WAKE_LOCK result.
     */
    public boolean hasWakeLockPermission(Context context) {
        if(((Boolean)this.slotTwo) == null) {
            this.slotTwo = Boolean.valueOf(context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == PackageManager.PERMISSION_GRANTED);
        }

        if(!(((Boolean)this.slotTwo)) && Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Missing Permission: android.permission.WAKE_LOCK this should normally be included by the manifest merger, but may needed to be manually added to your manifest");
        }

        return ((Boolean)this.slotTwo).booleanValue();
    }

    public boolean onMenuItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        // Unlike menus, the item is wrapped again on every click, and it must be a SupportMenuItem
        // or the cast fails.
        return ((ActionMode.Callback)this.slotOne).onActionItemClicked(this.findOrCreateWrapper(mode), new MenuItemWrapperICS(((Context)this.slotTwo), ((SupportMenuItem)item)));
    }

    public boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, MenuBuilder menu) {
        SupportActionModeWrapper wrapper = this.findOrCreateWrapper(mode);
        ArrayMap menus = (ArrayMap)this.slotFour;
        // The ArrayMap keyed by MenuBuilder means a menu shown again reuses its existing wrapper.
        Menu wrappedMenu = (Menu) menus.get(menu);
        if(wrappedMenu == null) {
            wrappedMenu = new MenuWrapperICS(((Context)this.slotTwo), menu);
            menus.put(menu, wrappedMenu);
        }

        return ((ActionMode.Callback)this.slotOne).onCreateActionMode(wrapper, wrappedMenu);
    }

    // Moves ready calls to the running queue while fewer than 64 are running.
    public void promoteCalls() {
        // Calls are collected under the lock but executed after it is released, so the pool never
        // runs a call while the hub's lock is held.
        ArrayList promoted = new ArrayList();
        synchronized(this) {
            Iterator readyIterator = ((ArrayDeque)this.slotFour).iterator();
            while(readyIterator.hasNext()) {
                Object call = readyIterator.next();
                // The cap is checked before each removal. With 62 async calls running and 5 ready,
                // 2 are promoted and 3 stay in the ready deque.
                if(((ArrayDeque)this.slotTwo).size() >= 64) {
                    break;
                }

                readyIterator.remove();
                promoted.add(call);
                ((ArrayDeque)this.slotTwo).add(call);
            }

            this.runningCount();
        }

        if(promoted.size() <= 0) {
            return;
        }

        // Needed because slotOne stays null until the first promotion; each promoted call must be
        // a Runnable.
        this.ensureExecutor();
        for(Object call : promoted) {
            ((ThreadPoolExecutor)this.slotOne).execute((Runnable)call);
        }
    }

    public synchronized int runningCount() {
        // Counts both running deques but not the ready one; with 3 async and 2 running calls it
        // returns 5.
        return ((ArrayDeque)this.slotTwo).size() + ((ArrayDeque)this.slotThree).size();
    }

    // Accessibility actions for ViewPager paging
    public void updateAccessibilityActions() {
        ViewPager2 viewPager = (ViewPager2)this.slotFour;
        // All four page actions are removed first, each followed by a change notice, so no stale
        // action survives when none is re-added below.
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageLeft);
        ViewCompat.notifyAccessibilityStateChanged(viewPager, 0);
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageRight);
        ViewCompat.notifyAccessibilityStateChanged(viewPager, 0);
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageUp);
        ViewCompat.notifyAccessibilityStateChanged(viewPager, 0);
        ViewCompat.removeAccessibilityAction(viewPager, android.R.id.accessibilityActionPageDown);
        ViewCompat.notifyAccessibilityStateChanged(viewPager, 0);
        // Without an adapter or items, or when viewPager.isUserInputEnabled() is false, no page action is offered.
        if(viewPager.getAdapter() != null) {
            int count = viewPager.getAdapter().getItemCount();
            if(count != 0) {
                if(!viewPager.isUserInputEnabled()) {
                    return;
                }

                int orientation = viewPager.getOrientation();
                PreviousActionListener prev = (PreviousActionListener)this.slotTwo;
                NextActionListener next = (NextActionListener)this.slotOne;
                if(orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
                    // The layout direction is read from viewPager.s.
                    int scrollAxis = viewPager.s.getLayoutDirection();
                    // When the layout direction is 1 (RTL), next is bound to page-left and previous to page-right;
                    // otherwise the reverse.
                    boolean isRtl = scrollAxis == 1;
                    int pageLeft = isRtl ? android.R.id.accessibilityActionPageLeft : android.R.id.accessibilityActionPageRight;
                    int pageRight = isRtl ? android.R.id.accessibilityActionPageRight : android.R.id.accessibilityActionPageLeft;
                    // Next is skipped on the last page and previous on the first. For example,
                    // with count 5 and current item 4 only previous is offered, and with count 1 neither is.
                    if(viewPager.getCurrentItem() < count - 1) {
                        ViewCompat.replaceAccessibilityAction(viewPager, new AccessibilityAction(pageLeft), next);
                    }

                    if(viewPager.getCurrentItem() > 0) {
                        ViewCompat.replaceAccessibilityAction(viewPager, new AccessibilityAction(pageRight), prev);
                    }
                }
                else {
                    // Vertical pagers bind next to page-down and previous to page-up, with the
                    // same first-page and last-page limits as the horizontal case.
                    if(viewPager.getCurrentItem() < count - 1) {
                        ViewCompat.replaceAccessibilityAction(viewPager, new AccessibilityAction(android.R.id.accessibilityActionPageDown), next);
                    }

                    if(viewPager.getCurrentItem() > 0) {
                        ViewCompat.replaceAccessibilityAction(viewPager, new AccessibilityAction(android.R.id.accessibilityActionPageUp), prev);
                    }
                }
            }
        }
    }

    public com.google.android.gms.internal.measurement.o_2 runEvaluators(Interpreter interpreter, a1_2... statements) {
        // With no statements this starting value is returned as is; otherwise only the last
        // statement's result is returned.
        com.google.android.gms.internal.measurement.o_2 result = com.google.android.gms.internal.measurement.o_2.e;
        int statementCount = statements.length;
        for(int index = 0; index < statementCount; ++index) {
            // Each statement is turned into a result by a_2.P and the interpreter in slotThree is
            // checked. A p_2 or n_2 result is then evaluated further by the context in slotOne,
            // using the interpreter passed in rather than slotThree.
            result = android.support.v4.media.session.a_2.P(statements[index]);
            EvaluationUtils.validate(((Interpreter)this.slotThree));
            if((result instanceof com.google.android.gms.internal.measurement.p_2)
                    || (result instanceof com.google.android.gms.internal.measurement.n_2)) {
                result = ((EvalContext)this.slotOne).evaluate(interpreter, result);
            }
        }

        return result;
    }
}
