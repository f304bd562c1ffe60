/*
 * Collects small callback implementations in one class and dispatches by interface method. The
 * `kind` value chosen at construction only affects which view model the factory methods return.
 * The class also handles install-result logging and bitmap pooling. It parses settings JSON into a
 * `Settings` value. It drives the single-image gallery pick for `Edit_profile`: `open` checks the
 * permission, `intent` starts the picker, and the result handlers turn the returned URIs into
 * `PickedFile` values for a `PickCallback`.
 */
package app.common

import android.Manifest
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import bitmap.BitmapProvider
import com.google.android.gms.internal.measurement.i1_2
import com.pelsatec.amoozeshmelli.Activity.Edit_profile
import config.FeatureFlags
import config.Settings
import config.SettingsParser
import androidx.lifecycle.viewmodel.CreationExtras
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import cn.pedant.SweetAlert.SweetAlertDialog
import digest.DigestHolder
import errors.PickerException
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoader
import loader.FontResultAdapter
import gallery.PickCallback
import holder.HolderViewModel
import manager.ManagerViewModel
import media.SourceInitializer
import app.picker.PickedFile
import com.bumptech.glide.util.pool.FactoryPools
import profile.DiagnosticsCallback
import queue.ItemQueue
import com.google.android.gms.dynamite.DynamiteModule
import resolver.Identifiers
import session.SessionSettings
import com.google.android.gms.tasks.OnFailureListener
import java.io.InputStream
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import org.json.JSONObject

/**
 * Bundles small callback implementations; [kind] selects the view model built by the factory methods.
 */
class AppCallbackHost
constructor(val kind: Int) : FactoryPools.Resetter, SettingsParser, ViewModelProvider.Factory, BitmapProvider, FactoryPools.Factory, OnFailureListener, DiagnosticsCallback, VideoDecoder.MediaInitializer, ModelLoaderFactory, SourceInitializer, SweetAlertDialog.OnSweetClickListener, DynamiteModule.VersionPolicy.IVersions {

  // Ignores `callback` and only fixes `kind` at 13, so the factory methods return
  // `ManagerViewModel`.
  constructor(callback: PickCallback) : this(13)

  // Ignores `values` and `animator` and only fixes `kind` at 10, which also falls to the
  // `ManagerViewModel` branch.
  constructor(values: IntArray, animator: ValueAnimator) : this(10)

  override fun onStatus(status: Int) {
    // Intentionally empty.
  }

  override fun onReady() {
    // Intentionally empty.
  }

  override fun onFailure(error: Exception) {
    Log.e("SMS Retriever starts", "ERROR")
  }

  override fun onProgress(progress: Long, total: Long) {
    Log.e("progress", progress.toString() + " " + total)
  }

  override fun initializeRetriever(source: MediaMetadataRetriever, descriptor: Any?) {
    // descriptor must be an AssetFileDescriptor; anything else throws ClassCastException.
    val afd = descriptor as AssetFileDescriptor
    // Passing the offset and length limits the retriever to the asset's own slice of the file
    // descriptor, not the whole underlying file.
    source.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
  }

  override fun build(factory: MultiModelLoaderFactory): ModelLoader {
    // Builds the `GlideUrl` to `InputStream` loader from the shared factory and wraps it in
    // `FontResultAdapter`.
    return FontResultAdapter(factory.build(GlideUrl::class.java, InputStream::class.java), 1)
  }

  override fun create(width: Int, height: Int, format: Bitmap.Config): Bitmap {
    return Bitmap.createBitmap(width, height, format)
  }

  override fun allocate(width: Int, height: Int, format: Bitmap.Config): Bitmap {
    return Bitmap.createBitmap(width, height, format)
  }

  override fun recycle(bitmap: Bitmap) {
    bitmap.recycle()
  }

  override fun onClick(dialog: SweetAlertDialog) {
    dialog.dismiss()
  }

  // Each call returns a new `DigestHolder` with its own SHA-256 `MessageDigest`. If SHA-256 is
  // unavailable, the checked exception is rethrown unchecked.
  override fun create(): Any {
    try {
      return DigestHolder(MessageDigest.getInstance("SHA-256"))
    } catch (ex: NoSuchAlgorithmException) {
      throw RuntimeException(ex)
    }
  }

  @Throws(PackageManager.NameNotFoundException::class)
  fun getSignatures(packageManager: PackageManager, packageName: String): Array<Signature>? {
    // Throws `NameNotFoundException` when no package with that name is installed.
    return packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
  }

  // The pooled object must be a `MutableList`. Anything else throws `ClassCastException`. Clearing
  // it lets the pool hand it out again empty.
  override fun reset(obj: Any?) {
    (obj as MutableList<*>).clear()
  }

  override fun getLocalVersion(context: Context, name: String): Int {
    return Identifiers.identifier(context, name)
  }

  override fun getRemoteVersion(context: Context, name: String, expectEmpty: Boolean): Int {
    return Identifiers.identifierStrict(context, name, expectEmpty)
  }

  override fun parseSettings(
    queue: ItemQueue,
    settings: JSONObject,
  ): Settings {
    settings.optInt("settings_version", 0)
    // Missing keys fall back to the defaults given here, e.g. no `cache_duration` means 3600
    // seconds.
    val cacheDurationSeconds = settings.optInt("cache_duration", 3600)
    val onDemandUploadRatePerMinute = settings.optDouble("on_demand_upload_rate_per_minute", 10.0)
    val onDemandBackoffBase = settings.optDouble("on_demand_backoff_base", 1.2)
    val onDemandBackoffStepDurationSeconds = settings.optInt("on_demand_backoff_step_duration_seconds", 60)
    // Without a `session` object, `optInt` on an empty `JSONObject` returns the default, so the
    // limit is 8.
    val sessionSettings = if (settings.has("session")) {
      val session = settings.getJSONObject("session")
      SessionSettings(session.optInt("max_custom_exception_events", 8))
    } else {
      SessionSettings(JSONObject().optInt("max_custom_exception_events", 8))
    }
    // Unlike the other keys, `features` is required: `getJSONObject` throws `JSONException` when
    // it is absent.
    val features = settings.getJSONObject("features")
    val featureFlags = FeatureFlags(
      features.optBoolean("collect_reports", true),
      features.optBoolean("collect_anrs", false),
      features.optBoolean("collect_build_ids", false),
    )
    // Without `expires_at`, the expiry is the current time plus the cache duration. For example,
    // 3600 seconds gives now + 3,600,000 ms.
    val expiresAtMillis = if (settings.has("expires_at")) {
      settings.optLong("expires_at")
    } else {
      System.currentTimeMillis() + cacheDurationSeconds.toLong() * 1000.toLong()
    }
    return Settings(
      expiresAtMillis,
      sessionSettings,
      featureFlags,
      onDemandUploadRatePerMinute,
      onDemandBackoffBase,
      onDemandBackoffStepDurationSeconds,
    )
  }

  override fun create(modelClass: Class<*>): ViewModel {
    // `modelClass` is ignored. Only `kind` 11 yields `HolderViewModel`, and every other value,
    // including 10 and 13 from the secondary constructors, yields `ManagerViewModel`.
    return when (kind) {
      11 -> HolderViewModel()
      else -> ManagerViewModel()
    }
  }

  override fun create(modelClass: Class<*>, extras: CreationExtras): ViewModel {
    return when (kind) {
      // Both branches delegate to create(modelClass), so extras never change the result.
      11 -> create(modelClass)
      else -> create(modelClass)
    }
  }

  override fun onResult(code: Int, exception: Serializable?) {
    // Codes outside the listed constants, including 9, map to an empty message.
    val diagnosticName = when (code) {
      RESULT_INSTALL_SUCCESS -> "RESULT_INSTALL_SUCCESS"
      RESULT_ALREADY_INSTALLED -> "RESULT_ALREADY_INSTALLED"
      RESULT_UNSUPPORTED_ART_VERSION -> "RESULT_UNSUPPORTED_ART_VERSION"
      RESULT_NOT_WRITABLE -> "RESULT_NOT_WRITABLE"
      RESULT_DESIRED_FORMAT_UNSUPPORTED -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
      RESULT_BASELINE_PROFILE_NOT_FOUND -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
      RESULT_IO_EXCEPTION -> "RESULT_IO_EXCEPTION"
      RESULT_PARSE_EXCEPTION -> "RESULT_PARSE_EXCEPTION"
      RESULT_INSTALL_SKIP_FILE_SUCCESS -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
      RESULT_DELETE_SKIP_FILE_SUCCESS -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
      else -> ""
    }

    // Only codes 6, 7 and 8 log at error level with the exception attached. `exception` must then
    // be a `Throwable` or null, or the cast throws `ClassCastException`.
    if (code == RESULT_BASELINE_PROFILE_NOT_FOUND || code == RESULT_IO_EXCEPTION || code == RESULT_PARSE_EXCEPTION) {
      Log.e("ProfileInstaller", diagnosticName, exception as Throwable?)
    } else {
      Log.d("ProfileInstaller", diagnosticName)
    }
  }

  override fun onDiagnostic() {
    Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
  }

  fun intent(activity: Activity) {
    val pickIntent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)

    // Only one image may be chosen, so the result normally arrives in `intent.data` and not in
    // `clipData`.
    pickIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
    // The pick result is delivered to the activity's `onActivityResult` with this request code.
    activity.startActivityForResult(pickIntent, 34962)
  }

  // Opens the gallery once the app may read images; otherwise asks for that permission, and
  // Edit_profile opens the gallery when it is granted.
  fun open(activity: Edit_profile) {
    // From API 33 image reads need `READ_MEDIA_IMAGES`. Older releases use
    // `READ_EXTERNAL_STORAGE`.
    val permission = if (Build.VERSION.SDK_INT >= 33) {
      Manifest.permission.READ_MEDIA_IMAGES
    } else {
      Manifest.permission.READ_EXTERNAL_STORAGE
    }
    if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED) {
      launchImagePicker(activity)
    } else {
      activity.requestPermissions(arrayOf(permission), Edit_profile.PERMISSION_REQUEST_CODE)
    }
  }

  fun launchImagePicker(activity: Edit_profile) {
    intent(activity)
  }

  fun handleGalleryResult(intent: Intent, activity: Edit_profile, callback: PickCallback) {
    handlePickedClipData(intent, activity, callback)
  }

  fun handleDocumentsResult(intent: Intent, activity: Edit_profile, callback: PickCallback) {
    handlePickedFileUri(intent, activity, callback)
  }

  // Multi-item results come through `clipData`. When it is null, the single URI in `intent.data`
  // is used instead.
  fun handlePickedClipData(intent: Intent, activity: Edit_profile, callback: PickCallback) {
    try {
      val clipData = intent.clipData
      if (clipData != null) {
        Log.d("EasyImage", "Existing picture returned")
        // Each clip item becomes a `PickedFile` pairing its URI with the `File` from `i1_2.p`, in
        // clip order.
        val files = buildList<PickedFile> {
          for (i in 0 until clipData.itemCount) {
            val item = clipData.getItemAt(i)
            val uri = item.getUri()
            val file = i1_2.p(activity, uri)
            add(PickedFile(uri, file))
          }
        }
        // An empty clip list is only logged, and the callback is not called.
        if (files.isNotEmpty()) {
          callback.onPicked(files.toTypedArray())
        } else {
          val e = PickerException("No files were returned from gallery", null as Throwable?)
          e.printStackTrace()
          Log.e("errrrr", e.toString())
        }
      } else {
        handlePickedFileUri(intent, activity, callback)
      }
    } catch (t: Throwable) {
      t.printStackTrace()
      t.printStackTrace()
      Log.e("errrrr", t.toString())
    }
  }

  fun handlePickedFileUri(intent: Intent, activity: Edit_profile, callback: PickCallback) {
    Log.d("EasyImage", "Existing picture returned from local storage")
    try {
      // A null `intent.data` throws here. The catch below logs it, so the callback is not called.
      val uri = intent.data!!
      val originFile = i1_2.p(activity, uri)
      callback.onPicked(arrayOf<PickedFile>(PickedFile(uri, originFile)))
    } catch (t: Throwable) {
      t.printStackTrace()
      t.printStackTrace()
      Log.e("errrrr", t.toString())
    }
  }

  companion object {
    private const val RESULT_INSTALL_SUCCESS = 1

    private const val RESULT_ALREADY_INSTALLED = 2

    private const val RESULT_UNSUPPORTED_ART_VERSION = 3

    private const val RESULT_NOT_WRITABLE = 4

    private const val RESULT_DESIRED_FORMAT_UNSUPPORTED = 5

    private const val RESULT_BASELINE_PROFILE_NOT_FOUND = 6

    private const val RESULT_IO_EXCEPTION = 7

    private const val RESULT_PARSE_EXCEPTION = 8

    private const val RESULT_INSTALL_SKIP_FILE_SUCCESS = 10

    private const val RESULT_DELETE_SKIP_FILE_SUCCESS = 11
  }
}
