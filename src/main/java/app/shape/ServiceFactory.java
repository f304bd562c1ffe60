/*
 * Groups several callback implementations in one class, and the int variant picks the branch in
 * get and onClick. get builds either a TaskRunner or a scheduler configuration that maps
 * priorities to timing values and flag sets. revokeAccess clears the stored refresh token and
 * preferences, cancels each Registration, signals the ApiDispatcher if one exists, and then posts
 * a RevokeAccessTask. The other members are small: a clock, stack trace trimming, module version
 * selection, connection creation and several empty callbacks.
 */
package app.shape;

import app.args.ConnectionArgs;

import com.google.android.gms.tasks.Tasks;

import app.tasks.TaskConverter;
import com.google.android.gms.tasks.Task;
import app.tasks.TaskRunner;

import app.config.ConfigListener;
import com.androidnetworking.interfaces.UploadProgressListener;
import app.channel.ChannelHandler;
import com.google.android.gms.dynamite.DynamiteModule;
import app.clock.Clock;
import com.bumptech.glide.load.Option;
import cn.pedant.SweetAlert.SweetAlertDialog;
import app.connection.ConnectionFactory;
import com.google.android.gms.common.api.Api;

import app.wrapper.ObjectConsumer;
import app.apiclient.ApiClientImpl;
import app.apiclient.ApiDispatcher;
import app.notification.AppLog;
import app.notification.RevokeAccessTask;
import app.notification.TokenStore;
import app.notification.TypedDelegate;

import app.logging.NotificationData;

import app.threading.ThreadPolicy;

import queue.ItemQueue;


import app.priority.Priority;

import app.scheduling.Constraint;
import app.scheduling.PriorityConfig;
import app.scheduling.SchedulerConfig;

import app.connector.ConnectionImpl;

import app.factory.Factory;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuViewCallback;

import app.registration.Registration;

import app.settings.Config;
import app.options.Options;

/** Shared implementation of several callbacks; {@code variant} selects the behaviour where it differs. */
public class ServiceFactory implements ObjectConsumer, TaskConverter, ConfigListener, UploadProgressListener, ChannelHandler, Clock, Option.CacheKeyUpdater, MenuViewCallback, SweetAlertDialog.OnSweetClickListener, Factory, ConnectionFactory, DynamiteModule.VersionPolicy{
	/**
	 * Set once at construction: the no-argument constructor sets 3, the three-argument one sets
	 * 14, and the int constructor takes the caller's value.
	 */
	public final int variant;

	@Override
	public Object get() {
		switch(this.variant){
			case 6:
				// Only variant 6 gets a TaskRunner; every other value falls through to the
				// scheduler configuration.
				return new TaskRunner(2, Executors.newSingleThreadExecutor());
			default:
			{
				// Per priority: delay, maximum delay and required flags.
				ItemQueue queue = new ItemQueue(10);
				HashMap map = new HashMap<>();
				Priority defaultPriority = Priority.DEFAULT;
				Set defaultFlags = Collections.emptySet();
				if (defaultFlags == null) {
					throw new NullPointerException("Null flags");
				}
				// 30000 ms is 30 seconds and 86400000 ms is 24 hours.
				map.put(defaultPriority, new PriorityConfig(30000L, 86400000L, defaultFlags));
				Priority highestPriority = Priority.HIGHEST;
				Set highestFlags = Collections.emptySet();
				if (highestFlags == null) {
					throw new NullPointerException("Null flags");
				}
				// HIGHEST waits only 1 second but keeps the same 24-hour cap.
				map.put(highestPriority, new PriorityConfig(1000L, 86400000L, highestFlags));
				Priority veryLowPriority = Priority.VERY_LOW;
				if ((Set) Collections.emptySet() == null) {
					throw new NullPointerException("Null flags");
				}
				Constraint[] constraints = {Constraint.DEVICE_IDLE};
				// VERY_LOW requires DEVICE_IDLE and uses 24 hours for both values; the set is
				// unmodifiable, so any later attempt to change it throws.
				Set veryLowFlags = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(constraints)));
				if (veryLowFlags == null) {
					throw new NullPointerException("Null flags");
				}
				map.put(veryLowPriority, new PriorityConfig(86400000L, 86400000L, veryLowFlags));
				// Only the key count is checked, so a Priority constant added without an entry
				// fails here; for example, four constants with three entries throw.
				if (map.keySet().size() < Priority.values().length) {
					throw new IllegalStateException("Not all priorities have been configured");
				}
				return new SchedulerConfig(queue, map);
			}
		}
	}

	public static ServiceFactory instance;

	public ServiceFactory(int variant) {		
		this.variant = variant;
	}


	/** Revoke all app access to the user's account. */
	public static void revokeAccess(ApiClientImpl client) {
		ContextWrapper context = client.context;
		NotificationData logger = AppLog.log;
		if (logger.level <= Log.DEBUG) {
			String message = ((String) logger.prefix).concat("Revoking access");
			Log.d((String) logger.tag, message);
		}
		// Local credentials are cleared first: the stored refresh token, then the TypedDelegate
		// preferences.
		TokenStore.getInstance(context).remove("refreshToken");
		TypedDelegate.getInstance(context).clearPreferences();

		for (Registration registration : (Set<Registration>) Registration.getAll()) {
			registration.cancel();
		}

		// The lock keeps the instance read and the counter increment consistent; message 10 goes
		// to the front of the handler queue, ahead of messages already waiting.
		synchronized (ApiDispatcher.lock) {
			ApiDispatcher dispatcher = ApiDispatcher.instance;
			if (dispatcher != null) {
				dispatcher.pendingCount.incrementAndGet();
				final Handler handler = dispatcher.handler;
				handler.sendMessageAtFrontOfQueue(handler.obtainMessage(10));
			}
		}

		// The revocation task runs last, on ThreadPolicy.MAIN, after all local cleanup.
		client.post(new RevokeAccessTask(ThreadPolicy.MAIN, client, 0));
	}


	public ServiceFactory() {
		this.variant = 3;
	}

	public ServiceFactory(Config config, Options options, ItemQueue queue) {
		this.variant = 14;
	}

	@Override
	public void onConfigChanged(MenuBuilder menu, boolean includeHidden) {

	}

	@Override
	public boolean shouldRetry(MenuBuilder menu) {
		return false;
	}

	@Override
	public void onProgress(long bytesDone, long totalBytes) {
		// Logs both counts at error level under the tag "progress", for example "512 2048".
		Log.e("progress", bytesDone + " " + totalBytes);
	}

	@Override
	public Api.Client createConnection(ConnectionArgs args) {
		return new ConnectionImpl((Context)args.context, (String)args.name, (Api.ApiOptions)args.options, (boolean)args.flag);
	}

	@Override
	public void update(byte[] data, Object metadata, MessageDigest digest) {
      // No-op
	}

	@Override
	public void onClick(SweetAlertDialog messageDialog){
		// Both branches dismiss the dialog, so variant does not change the outcome here.
		switch(this.variant){
			case 19: 
				 messageDialog.dismiss();
				 return;
			default:
				messageDialog.dismiss();
				return;
			}
	}

	@Override
	public void accept(Object listener) {
	}

	@Override
	public long now() {
    	// Milliseconds since boot, including deep sleep; changes to the wall clock do not affect
    	// it.
    	return SystemClock.elapsedRealtime();
	}

	@Override
	public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
		// Traces of at most 1024 frames come back as the same array. Longer traces keep their
		// first 512 and last 512 frames; for example, 3000 frames keep indexes 0–511 and
		// 2488–2999.
		int max = 1024;
		if (stackTrace.length <= max) {
			return stackTrace;
		}
		StackTraceElement[] newTrace = new StackTraceElement[max];
		int size = max / 2;
		System.arraycopy(stackTrace, 0, newTrace, 0, size);
		System.arraycopy(stackTrace, stackTrace.length - size, newTrace, size, size);
		return newTrace;
	}

	@Override
	public Task toTask(Object o) {
		Void result = (Void) o;
		// Void has no instances, so the cast succeeds only for null; the input is then ignored,
		// and the task always resolves to Boolean.TRUE.
		return Tasks.forResult(Boolean.TRUE);
	}

	@Override
	public DynamiteModule.VersionPolicy.SelectionResult selectModule(Context context, String packageName, DynamiteModule.VersionPolicy.IVersions versionChecker) {
		DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
		result.localVersion = versionChecker.getLocalVersion(context, packageName);
		int remoteVersion;
		// The remote version is requested with false when a local version exists and with true
		// when there is none.
		if (result.localVersion != 0) { 

			remoteVersion = versionChecker.getRemoteVersion(context, packageName, false);
			result.remoteVersion = remoteVersion;
		} else {
			remoteVersion = versionChecker.getRemoteVersion(context, packageName, true);
			result.remoteVersion = remoteVersion;
		}

		// The result is 0 when neither version exists, -1 when the local version is at least as
		// new, with ties going local, and 1 otherwise. For example, local 3 and remote 5 give 1,
		// while 5 and 5 give -1.
		int v = (result.localVersion == 0 && remoteVersion == 0) ? 0 :
			result.localVersion >= remoteVersion ? -1 : 1;
		result.selection = v;
		return result;
	}
}
