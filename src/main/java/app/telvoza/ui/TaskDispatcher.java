/*
 * Runs one of sixteen small jobs on a single target object, chosen by an integer kind fixed at
 * construction. The caller must pair each kind with a target of the type that case casts to. Kind
 * 14 refreshes Room's invalidation tracker and uses collectInvalidatedIds for the database read.
 * The other kinds update views, close dialogs or forward connection events. Any kind outside 0 to
 * 15 rethrows the target wrapped in a RuntimeException.
 */
package app.telvoza.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import android.animation.ValueAnimator;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.FastScroller;
import com.google.android.gms.common.api.Api;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.fragments.handlers.QuizAdapter;

import com.pelsatec.amoozeshmelli.Activity.Sessions;
import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;
import com.pelsatec.amoozeshmelli.Fragments.quiz_maker;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class TaskDispatcher implements Runnable {

    /** Selects which action {@link #run()} performs on {@link #target}. */
    public final int kind;
    /**
     * Its runtime type must match what the chosen case casts it to; a mismatch fails with
     * ClassCastException when run() reaches that cast.
     */
    public final Object target;

    public TaskDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Collects the first column of every row flagged invalidated = 1 and resets the flags only when
     * at least one id was found. Returns an empty set when no rows are flagged. The cursor is
     * closed even if reading throws.
     */
    public HashSet collectInvalidatedIds() {
        HashSet invalidatedTables = new HashSet();
        // The cast means this helper only works when target is an InvalidationTracker, as in kind
        // 14, which calls it while holding the database close lock.
        Cursor cursor = ((InvalidationTracker) this.target).mDatabase.query(new SimpleSQLiteQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;"));
        try {
            while (cursor.moveToNext()) {
                invalidatedTables.add(cursor.getInt(0));
            }
        } finally {
            cursor.close();
        }
        if (!invalidatedTables.isEmpty()) {
            ((InvalidationTracker) this.target).mCleanupStatement.executeUpdateDelete();
        }
        return invalidatedTables;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 15:
                // If the dialog's Q flag is set, the dialog is passed to SweetAlertDialog.a;
                // otherwise it is dismissed directly.
                SweetAlertDialog messageDialog = ((p4.e_2) this.target).a;
                if (messageDialog.Q) {
                    SweetAlertDialog.a(messageDialog);
                    return;
                } else {
                    messageDialog.dismiss();
                    return;
                }
            case 14:
                // Refreshes the set of invalidated tables if a refresh is pending.
                Lock lock = ((InvalidationTracker) this.target).mDatabase.getCloseLock();
                Set invalidatedIds = null;
                try {
                    lock.lock();
                    if (!((InvalidationTracker) this.target).ensureInitialization()) {
                        return;
                    }
                    // compareAndSet lets only one run consume a pending refresh: if two runs race,
                    // the second sees false and returns without querying.
                    if (!((InvalidationTracker) this.target).mPendingRefresh.compareAndSet(true, false)) {
                        return;
                    }
                    // A refresh is skipped while the writable connection is inside a transaction;
                    // mPendingRefresh has already been cleared by this point.
                    if (((InvalidationTracker) this.target).mDatabase.getOpenHelper().getWritableDatabase().inTransaction()) {
                        return;
                    }
                    RoomDatabase database = ((InvalidationTracker) this.target).mDatabase;
                    if (!database.mWriteAheadLoggingEnabled) {
                        invalidatedIds = collectInvalidatedIds();
                    } else {
                        // With write-ahead logging, the read is bracketed by beginTransaction() and
                        // endTransaction() in finally; setTransactionSuccessful() is reached only if
                        // the read succeeds.
                        SupportSQLiteDatabase connection = database.getOpenHelper().getWritableDatabase();
                        connection.beginTransaction();
                        try {
                            invalidatedIds = collectInvalidatedIds();
                            connection.setTransactionSuccessful();
                        } finally {
                            connection.endTransaction();
                        }
                    }
                } catch (IllegalStateException | SQLiteException e) {
                    // A failed read leaves invalidatedIds null, so nothing after the finally
                    // touches the observers.
                    Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e);
                } finally {
                    lock.unlock();
                }
                // An empty set, meaning no flagged rows, also ends the run here.
                if (invalidatedIds != null && !invalidatedIds.isEmpty()) {
                    // Observers are examined only while holding the monitor of the observer map.
                    synchronized (((InvalidationTracker) this.target).mObserverMap) {
                        n.b_2 observers = (n.b_2) ((InvalidationTracker) this.target).mObserverMap.iterator();
                        if (observers.hasNext()) {
                            ((InvalidationTracker.ObserverWrapper) ((Map.Entry) observers.next()).getValue()).getClass();
                            throw null;
                        }
                        return;
                    }
                }
                return;
            case 13:
                ((StaggeredGridLayoutManager) this.target).checkForGaps();
                return;
            case 12:
                FastScroller scroller = (FastScroller) this.target;
                // State 1 cancels the running animator and falls through; state 2 goes straight to
                // the hide; any other state leaves the scroller untouched.
                int state = scroller.mAnimationState;
                ValueAnimator valueAnimator = scroller.mShowHideAnimator;
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                scroller.mAnimationState = 3;
                // The fade starts from the current animated value, so a scroller at 0.6 animates
                // from 0.6 to 0 over 500 ms rather than jumping. The animator's value must be a
                // Float for this cast.
                valueAnimator.setFloatValues(new float[]{((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f});
                valueAnimator.setDuration(500);
                valueAnimator.start();
                return;
            case 11:
                // The payload must be a JSONObject with "title" and "id". If "title" is missing,
                // getString throws before anything changes. If only "id" is missing, the button
                // text is updated but subjectId is not, and the dialog stays open.
                ActionClickListener secondSelection = (ActionClickListener) this.target;
                try {
                    ((QuizAdapter) secondSelection.target).quizMaker.subjectButton.setText(((JSONObject) secondSelection.payload).getString("title"));
                    ((QuizAdapter) secondSelection.target).quizMaker.subjectId = ((JSONObject) secondSelection.payload).getString("id");
                    ((QuizAdapter) secondSelection.target).quizMaker.dialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 10:
                ActionClickListener firstSelection = (ActionClickListener) this.target;
                try {
                    ((QuizAdapter) firstSelection.target).quizMaker.lessonButton.setText(((JSONObject) firstSelection.payload).getString("title"));
                    ((QuizAdapter) firstSelection.target).quizMaker.lessonId = ((JSONObject) firstSelection.payload).getString("id");
                    // reset runs with lessonId already holding the new choice, and before the
                    // dialog closes.
                    quiz_maker.reset(((QuizAdapter) firstSelection.target).quizMaker);
                    ((QuizAdapter) firstSelection.target).quizMaker.dialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 9:
                Tab_shop shop = (Tab_shop) this.target;
                // After the jump to the top, the list is made non-focusable and focus is moved to
                // the scroll view, so the list does not keep focus.
                shop.scrollView.fullScroll(View.FOCUS_UP);
                shop.productList.setFocusable(false);
                shop.scrollView.requestFocus();
                return;
            case 8:
                ((Tab_home) this.target).scrollContainer.fullScroll(View.FOCUS_UP);
                return;
            case 7:
                app.apiclient.ClientState clientState = (app.apiclient.ClientState) this.target;
                // Both locals refer to the same lock, ClientState.y. The return inside try still
                // reaches finally, so the lock is released whether ClientState.l returns or
                // throws.
                ReentrantLock lockToAcquire = clientState.y;
                ReentrantLock lockToRelease = clientState.y;
                lockToAcquire.lock();
                try {
                    app.apiclient.ClientState.l(clientState);
                    return;
                } finally {
                    lockToRelease.unlock();
                }
            case 6:
                ((app.apiclient.T_2) this.target).t.b(new com.google.android.gms.common.ConnectionResult(4));
                return;
            case 5:
                Api.Client apiClient = ((app.apiclient.H_2) ((i2.h_2) this.target).n).n;
                // The message passed to disconnect names the runtime class of the client.
                apiClient.disconnect(apiClient.getClass().getName().concat(" disconnecting because it was signed out."));
                return;
            case 4:
                ((app.apiclient.H_2) this.target).g();
                return;
            case 3:
                m2.u_2 canceller = (m2.u_2) this.target;
                Context context = canceller.o;
                // getAndSet(true) on the shared flag k2.g.a lets only the run that first flips it
                // cancel notification 10436; while the flag stays true, later runs return at once.
                // A null NotificationManager or a SecurityException simply ends the run.
                if (!k2.g.a.getAndSet(true)) {
                    try {
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
                        if (notificationManager != null) {
                            notificationManager.cancel(10436);
                            return;
                        }
                        return;
                    } catch (SecurityException ignored) {
                        return;
                    }
                } else {
                    return;
                }
            case 2:
                // Same pattern as kinds 10 and 11, but it reads "name" for the status text; a
                // JSONException leaves the alert dialog open.
                ActionClickListener nameSelection = (ActionClickListener) this.target;
                try {
                    ((TicketListAdapter) nameSelection.target).activity.statusText.setText(((JSONObject) nameSelection.payload).getString("name"));
                    ((TicketListAdapter) nameSelection.target).activity.selectedSubjectId = ((JSONObject) nameSelection.payload).getString("id");
                    ((TicketListAdapter) nameSelection.target).activity.alertDialog.dismiss();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            case 1:
                ((files) this.target).loadPdfRequests(false);
                return;
            case 0:
                Sessions sessions = (Sessions) this.target;
                sessions.scrollView.fullScroll(View.FOCUS_UP);
                // Same focus sequence as kind 9: the devices list is made non-focusable so the
                // scroll view keeps focus at the top.
                sessions.devicesList.setFocusable(false);
                sessions.scrollView.requestFocus();
                return;
            default:
                // For kinds outside 0 to 15, target must be an Exception, which is wrapped and
                // rethrown, so run() never completes normally on this path.
                throw new RuntimeException((Exception) this.target);
        }
    }
}
