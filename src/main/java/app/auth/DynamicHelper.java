/*
 * Bundles unrelated helpers behind three untyped slots (context, helper, dialog), whose contents
 * are fixed by the int type that each constructor picks. Each method casts the slots to what its
 * variant stored, so it works only on an instance built by the matching constructor; otherwise the
 * cast throws ClassCastException. The variants cover a progress dialog with logout handling (type
 * 0), stream or file-descriptor image decoding (types 3 and 4), RecyclerView child bookkeeping
 * with a hidden-child bucket (type 2) and ConstraintLayout measuring (type 8). A fourth variant,
 * built by the four-argument constructor, does reflective method lookup on an SSLSocket. The two
 * static methods, formatPersianNumber and hideKeyboard, use no instance state.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.ChildHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import com.bumptech.glide.load.Options;

import app.notification.TypedDelegate;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.bumptech.glide.load.engine.Resource;

import helpers.SharedUtils;

import imaging.BitmapTranscoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLSocket;

import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure;


import com.bumptech.glide.load.DecodeFormat;

import com.android.volley.VolleyError;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import app.dispatch.CallbackTask;

import transcode.AnimatedTranscoder;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import checks.Preconditions;

/**
 * Multi-purpose helper; which members apply depends on the variant tag set by
 * the constructor.
 */
public final class DynamicHelper implements ResourceTranscoder {
  /**
   * Variant tag: 0, 2, 3, 4, 5, 7 or 8 from the typed constructors, or any value passed to the
   * four-argument one; decodeBitmap, getImageType and toString switch on it.
   */
  public final int type;

  /**
   * What these three fields hold depends on type. For type 2, context is the TypedDelegate, helper
   * is the ChildHelper.Bucket and dialog is the hidden-view list.
   */
  public Object context;
  /**
   * Type 3 keeps the ArrayPool here and type 4 the parser list; the reflective variant keeps the
   * method name; type 8 keeps the reusable Measure.
   */
  public Object helper;
  /**
   * Type 0 keeps the progress dialog here, type 3 the parser list, type 4 the descriptor rewinder,
   * type 8 the laid-out container, and the reflective variant the parameter types.
   */
  public Object dialog;

  /**
   * Type 5 leaves all three slots null.
   */
  public DynamicHelper() {
    this.type = 5;
  }

  /**
   * The ternary keeps getName from being called on a null file before the File check runs; context
   * ends up holding DecodeFormat.DEFAULT, helper the file and dialog its name.
   */
  public DynamicHelper(File file) {
    this.type = 7;
    DecodeFormat contentType = DecodeFormat.DEFAULT;
    String filename = (file != null) ? file.getName() : null;
    Preconditions.requireNotNull("Content type", contentType);
    this.context = contentType;
    Preconditions.requireNotNull("File", file);
    this.helper = file;
    this.dialog = filename;
  }

  /**
   * Type 0 stores the same object in context and helper, and the helper cast makes a
   * non-AppCompatActivity context fail here; the progress dialog is built but not shown until
   * showDialog.
   */
  public DynamicHelper(Context context) {
    this.type = 0;
    this.context = context;
    this.helper = (AppCompatActivity) context;
    context.getSharedPreferences("gfe7gw72t48yrgu3t3tdsdwdddgey3ty7tr", Context.MODE_PRIVATE);
    SweetAlertDialog progressDialog = new SweetAlertDialog(context, SweetAlertDialog.PROGRESS_TYPE);
    this.dialog = progressDialog;
    progressDialog.setTitle("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f");
    progressDialog.setContentText(
        "\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a...");
  }

  /**
   * The list in context is refilled by collectMatchingChildren, the Measure in helper is reused by
   * every measureChild call, and the container in dialog is what layoutChildWithSize lays out.
   */
  public DynamicHelper(ConstraintWidgetContainer constraintLayout) {
    this.type = 8;
    this.context = new ArrayList();
    this.helper = new BasicMeasure.Measure();
    this.dialog = constraintLayout;
  }

  /**
   * For findPublicMethod, first is the required return type (or null for any), second the method
   * name and third the parameter type array.
   */
  public DynamicHelper(Object first, Object second, Object third, int type) {
    this.type = type;
    this.context = first;
    this.helper = second;
    this.dialog = third;
  }

  /**
   * Wrapping the stream in a rewinder lets decodeBitmap and getImageType each read it from the
   * start; the pool and parser list are checked before storage, the stream is not.
   */
  public DynamicHelper(ArrayPool arrayPool, InputStream inputStream, ArrayList arrayList) {
    this.type = 3;
    SharedUtils.checkNotNull("Argument must not be null", arrayPool);
    this.helper = arrayPool;
    SharedUtils.checkNotNull("Argument must not be null", arrayList);
    this.dialog = arrayList;
    this.context = new InputStreamRewinder(inputStream, arrayPool);
  }

  /**
   * Slot order differs from type 3: pool in context, parsers in helper, rewinder in dialog, which
   * is why getImageType's default branch reads them differently.
   */
  public DynamicHelper(ParcelFileDescriptor parcelFileDescriptor, ArrayList arrayList, ArrayPool arrayPool) {
    this.type = 4;
    SharedUtils.checkNotNull("Argument must not be null", arrayPool);
    this.context = arrayPool;
    SharedUtils.checkNotNull("Argument must not be null", arrayList);
    this.helper = arrayList;
    this.dialog = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
  }

  /**
   * Bucket bits in helper mark hidden raw child indices; the list in dialog holds the hidden views
   * themselves.
   */
  public DynamicHelper(TypedDelegate appDelegate) {
    this.type = 2;
    this.context = appDelegate;
    this.helper = new ChildHelper.Bucket();
    this.dialog = new ArrayList();
  }

  /**
   * Parses the text as a long, groups it by thousands, then swaps ASCII digits for U+06F0..U+06F9.
   * For example, "1234567" becomes "1,234,567" and then has each digit replaced; null, non-numeric
   * or out-of-range input falls into the catch.
   */
  public static String formatPersianNumber(String number) {
    try {
      // The fraction part of the pattern never shows, because only whole long values are
      // formatted.
      DecimalFormat decimalFormat = new DecimalFormat("#,###.###");
      decimalFormat.setGroupingSize(3);
      String formatted = decimalFormat.format(Long.parseLong(number));
      char[] persianDigits = {'\u06F0', '\u06F1', '\u06F2', '\u06F3', '\u06F4', '\u06F5', '\u06F6', '\u06F7', '\u06F8', '\u06F9'};
      return formatted.replace("0", String.valueOf(persianDigits[0]))
          .replace("1", String.valueOf(persianDigits[1]))
          .replace("2", String.valueOf(persianDigits[2]))
          .replace("3", String.valueOf(persianDigits[3]))
          .replace("4", String.valueOf(persianDigits[4]))
          .replace("5", String.valueOf(persianDigits[5]))
          .replace("6", String.valueOf(persianDigits[6]))
          .replace("7", String.valueOf(persianDigits[7]))
          .replace("8", String.valueOf(persianDigits[8]))
          .replace("9", String.valueOf(persianDigits[9]));
    } catch (Exception ignored) {
      // Any parse or format failure yields the single zero digit.
      return "\u06F0";
    }
  }

  /**
   * With no focused view, getCurrentFocus is null; that exception, like any other here, is
   * swallowed and the keyboard stays as it is.
   */
  public static void hideKeyboard(Activity activity) {
    try {
      ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
          activity.getCurrentFocus().getWindowToken(), 0);
    } catch (Exception e) {
    }
  }


  /**
   * Rebuilds the context list with children whose horizontal or vertical behaviour value is 3,
   * then flags the dependency graph for rebuild so the next layout recomputes it.
   */
  public void collectMatchingChildren(ConstraintWidgetContainer constraintLayout) {
    ArrayList arrayList = (ArrayList) this.context;
    arrayList.clear();
    int size = constraintLayout.children.size();
    for (int index = 0; index < size; index++) {
      ConstraintWidget constraintWidget = (ConstraintWidget) constraintLayout.children.get(index);
      int[] dimensionBehaviours = constraintWidget.dimensionBehaviours;
      if (dimensionBehaviours[0] == 3 || dimensionBehaviours[1] == 3) {
        arrayList.add(constraintWidget);
      }
    }
    constraintLayout.dependencyGraph.needsRebuild = true;
  }

  /**
   * BitmapDrawable goes to the bitmap transcoder with the pool in context. GifDrawable goes
   * to the transcoder in dialog. Any other drawable returns null.
   */
  @Override
  public Resource transcode(Resource resource, Options options) {
    // The bitmap branch rewraps the drawable's bitmap with the pool from context so the bitmap
    // transcoder gets a Resource, not the drawable.
    Drawable drawable = (Drawable) resource.get();
    if (drawable instanceof BitmapDrawable) {
      BitmapResource bitmapResource = BitmapResource.obtain(((BitmapDrawable) drawable).getBitmap(), (BitmapPool) this.context);
      return ((BitmapTranscoder) this.helper).transcodeBitmap(bitmapResource, options);
    }
    if (drawable instanceof GifDrawable) {
      return ((AnimatedTranscoder) this.dialog).transcodeAnimated(resource, options);
    }
    return null;
  }

  /**
   * Clears the stored account values by writing empty strings, sets one key to "out", opens Login
   * from the stored context, then finishes the stored activity, the main activity and the passed
   * context.
   */
  public void forceLogout(Context context) {
    // MainActivity.prefs is static and must be initialised before this runs.
    SharedPreferences.Editor edit = MainActivity.prefs.edit();
    edit.putString("a2nc9wbc82u7cvwu7fb5ignrid", "");
    edit.putString("bcrws5428867574ehbeyrhjt664hyy7", "out");
    edit.putString("jjg873gsvsct94hhgwe243dect", "");
    edit.putString("bcvxcsdf374yrhdczsq327t9087gav", "");
    edit.putString("pourycvwt364htbvdtdtwghruf", "");
    edit.putString("nvbe73524wdyc8rgto95ht9h6it", "");
    edit.putString("zasqe243dey36rwdfwdw7tdw", "");
    edit.putString("c237f9ebsnvsgdf23536243gduw72rte", "");
    edit.putString("x587f9ebsflpgvc22536443gduw72dsa", "");
    edit.putString("xzsaq318cdv985gxxq245u6bj0hwboyce", "");
    edit.putString("vdg81bwo2nfiyvfjvinkv0y654dfcqedaas", "");
    edit.putString("bcrws5428867574ehbeyrhjt664hyy7", "out");
    edit.putString("bdvcstw652r4y4u858jtnhkh8r8h4hdgs", "");
    edit.putString("jhgftrfeyd73rfr7t3fydu8ygw", "");
    // commit writes synchronously, so the cleared values are on disk before Login starts and reads
    // them.
    edit.commit();
    Context host = (Context) this.context;
    ((AppCompatActivity) host).startActivity(new Intent(host, Login.class));
    // Each finish has its own try so that one failing, such as a null MainActivity.instance or a
    // context that is not an activity, does not skip the rest.
    try {
      ((AppCompatActivity) host).finish();
    } catch (Exception ignored) {
    }
    try {
      MainActivity.instance.finish();
    } catch (Exception ignored) {
    }
    try {
      ((AppCompatActivity) context).finish();
    } catch (Exception ignored) {
    }
  }

  /**
   * Negative positions append after all raw children; others go through toChildPosition so that
   * hidden children are skipped.
   */
  public void addViewAt(View view, int childPosition, boolean hideChildren) {
    TypedDelegate appDelegate = (TypedDelegate) this.context;
    RecyclerView recyclerView = (RecyclerView) appDelegate.target;
    // For example, with raw child 1 hidden, visible position 2 maps to raw index 3.
    int index = childPosition < 0 ? recyclerView.getChildCount() : toChildPosition(childPosition);
    ((ChildHelper.Bucket) this.helper).insert(index, hideChildren);
    if (hideChildren) {
      hideChild(view);
    }
    // The bucket bit is inserted before addView so that bucket indices stay aligned with
    // RecyclerView child indices.
    recyclerView.addView(view, index);
    RecyclerView.ViewHolder childViewHolderInt = RecyclerView.getChildViewHolderInt(view);
    RecyclerView.Adapter adapter = recyclerView.getAdapter();
    if (adapter != null && childViewHolderInt != null) {
      adapter.onViewAttachedToWindow(childViewHolderInt);
    }
    List<RecyclerView.OnChildAttachStateChangeListener> listeners = recyclerView.mOnChildAttachStateListeners;
    if (listeners != null) {
      // For each registered listener, a child whose layout params are not match_parent in both
      // width and height makes this throw.
      for (int listenerIndex = listeners.size() - 1; listenerIndex >= 0; listenerIndex--) {
        recyclerView.mOnChildAttachStateListeners.get(listenerIndex).getClass();
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams.width != -1 || layoutParams.height != -1) {
          throw new IllegalStateException("Pages must fill the whole ViewPager2 (use match_parent)");
        }
      }
    }
  }

  /**
   * The child must be temporarily detached or ignored. Clearing FLAG_TMP_DETACHED undoes the flag
   * set in detachViewAt.
   */
  public void attachViewAt(View view, int childPosition, ViewGroup.LayoutParams layoutParams, boolean hideChildren) {
    TypedDelegate appDelegate = (TypedDelegate) this.context;
    RecyclerView recyclerView = (RecyclerView) appDelegate.target;
    // Same index rule as addViewAt, and again the bucket is updated before the view is attached at
    // that index.
    int index = childPosition < 0 ? recyclerView.getChildCount() : toChildPosition(childPosition);
    ((ChildHelper.Bucket) this.helper).insert(index, hideChildren);
    if (hideChildren) {
      hideChild(view);
    }
    RecyclerView.ViewHolder childViewHolderInt = RecyclerView.getChildViewHolderInt(view);
    if (childViewHolderInt != null) {
      if (!childViewHolderInt.isTmpDetached() && !childViewHolderInt.shouldIgnore()) {
        throw new IllegalArgumentException("Called attach on a child which is not detached: "
            + childViewHolderInt + recyclerView.exceptionLabel());
      }
      childViewHolderInt.flags &= ~RecyclerView.ViewHolder.FLAG_TMP_DETACHED;
    }
    recyclerView.attachViewToParent(view, index, layoutParams);
  }

  /** A change the screen asked for is done: the progress dialog closes and so does the screen. */
  public void handleSuccess(Context context) {
    dismissDialog();
    Toast.makeText(context, "\u0639\u0645\u0644\u06CC\u0627\u062A \u0628\u0627 \u0645\u0648\u0641\u0642\u06CC\u062A \u0627\u0646\u062C\u0627\u0645 \u0634\u062F", Toast.LENGTH_LONG).show();
    ((AppCompatActivity) context).finish();
  }

  /**
   * Only a 401 status shows a message and forces logout; other statuses do nothing. A null
   * networkResponse, as on a timeout, throws into the catch, which logs, shows a toast and closes
   * the screen.
   */
  public void handleLogoutError(VolleyError error, Context context) {
    try {
      if (error.networkResponse.statusCode == 401) {
        Toast.makeText(context, "\u0644\u0637\u0641\u0627 \u0645\u062C\u062F\u062F\u0627 \u0648\u0627\u0631\u062F \u062D\u0633\u0627\u0628 \u06A9\u0627\u0631\u0628\u0631\u06CC \u062E\u0648\u062F \u0634\u0648\u06CC\u062F", Toast.LENGTH_LONG).show();
        forceLogout(context);
      }
    } catch (Exception e) {
      Log.e("xxxx", error.toString());
      Toast.makeText(context, "\u062E\u0637\u0627\u06CC 96 \u062F\u0631 \u0627\u0631\u062A\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631", Toast.LENGTH_LONG).show();
      ((AppCompatActivity) context).finish();
    }
  }

  /**
   * Any type other than 3 is treated as type 4 and reads the descriptor rewinder from dialog;
   * rewinding first makes decoding start at byte 0 even after getImageType has read the header.
   */
  public Bitmap decodeBitmap(BitmapFactory.Options options) {
    switch (this.type) {
      case 3:
        InputStream mark = ((InputStreamRewinder) this.context).rewindAndGet();
        return BitmapFactory.decodeStream(mark, null, options);
      default:
        return BitmapFactory.decodeFileDescriptor(
            ((ParcelFileDescriptorRewinder) this.dialog).rewindAndGet().getFileDescriptor(), null, options);
    }
  }

  /**
   * Removing the bucket bit shifts later bits down, matching the child that detachViewFromParent
   * removes. A child already temp-detached and not ignored makes this throw before any flag is
   * set.
   */
  public void detachViewAt(int childPosition) {
    int index = toChildPosition(childPosition);
    ((ChildHelper.Bucket) this.helper).remove(index);
    RecyclerView recyclerView = (RecyclerView) ((TypedDelegate) this.context).target;
    View childAt = recyclerView.getChildAt(index);
    if (childAt != null) {
      RecyclerView.ViewHolder childViewHolderInt = RecyclerView.getChildViewHolderInt(childAt);
      if (childViewHolderInt != null) {
        if (childViewHolderInt.isTmpDetached() && !childViewHolderInt.shouldIgnore()) {
          throw new IllegalArgumentException("called detach on an already detached child "
              + childViewHolderInt + recyclerView.exceptionLabel());
        }
        childViewHolderInt.addFlags(RecyclerView.ViewHolder.FLAG_TMP_DETACHED);
      }
    }
    recyclerView.detachViewFromParent(index);
  }

  /**
   * Swallows every exception, including ClassCastException on a variant whose dialog slot is not a
   * SweetAlertDialog.
   */
  public void dismissDialog() {
    try {
      ((SweetAlertDialog) this.dialog).dismiss();
    } catch (Exception e) {
    }
  }

  /**
   * An out-of-range position maps to -1, and ViewGroup.getChildAt returns null for it.
   */
  public View getViewAtPosition(int childPosition) {
    int index = toChildPosition(childPosition);
    return ((RecyclerView) ((TypedDelegate) this.context).target).getChildAt(index);
  }

  /**
   * Raw child count minus the hidden list; for example, 5 children with 2 hidden gives 3.
   */
  public int getVisibleCount() {
    return ((RecyclerView) ((TypedDelegate) this.context).target).getChildCount() - ((ArrayList) this.dialog).size();
  }

  /**
   * Type 4 opens a fresh stream over the descriptor for each parser and rewinds it after each, on
   * both success and failure. The first type that is not UNKNOWN is returned. An empty parser list
   * returns UNKNOWN.
   */
  public ImageHeaderParser.ImageType getImageType() throws IOException {
    switch (this.type) {
      case 3:
        // Type 3 rewinds once and hands the pool, stream and parsers to SharedUtils.
        InputStream mark = ((InputStreamRewinder) this.context).rewindAndGet();
        ArrayList arrayList = (ArrayList) this.dialog;
        return SharedUtils.getImageType((ArrayPool) this.helper, mark, arrayList);
      default:
        ParcelFileDescriptorRewinder parcelFileDescriptorRewinder = (ParcelFileDescriptorRewinder) this.dialog;
        ArrayPool arrayPool = (ArrayPool) this.context;
        ArrayList parsers = (ArrayList) this.helper;
        int size = parsers.size();
        for (int index = 0; index < size; index++) {
          ImageHeaderParser imageHeaderParser = (ImageHeaderParser) parsers.get(index);
          RecyclableBufferedInputStream stream = null;
          ImageHeaderParser.ImageType imageType;
          try {
            stream = new RecyclableBufferedInputStream(new FileInputStream(parcelFileDescriptorRewinder.rewindAndGet().getFileDescriptor()), arrayPool);
            imageType = imageHeaderParser.getType(stream);
          } catch (Throwable thrown) {
            if (stream != null) {
              try {
                stream.close();
              } catch (IOException ignored) {
              }
            }
            parcelFileDescriptorRewinder.rewindAndGet();
            // A parser failure propagates at once, so later parsers are not tried.
            throw thrown;
          }
          try {
            stream.close();
          } catch (IOException ignored) {
          }
          parcelFileDescriptorRewinder.rewindAndGet();
          if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
            return imageType;
          }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
  }

  /**
   * A missing or non-public method gives null. A null return type in context accepts any return
   * type.
   */
  public Method findPublicMethod(Class targetClass) {
    Class[] parameterTypes = (Class[]) this.dialog;
    Method method;
    try {
      // The name comes from helper and the parameter types from dialog, and the lookup is made on
      // the socket's runtime class.
      method = targetClass.getMethod((String) this.helper, parameterTypes);
      if ((method.getModifiers() & Modifier.PUBLIC) == 0) {
        method = null;
      }
    } catch (NoSuchMethodException e) {
      method = null;
    }
    if (method != null) {
      Class returnType = (Class) this.context;
      // For example, a required type of String.class against a method returning byte[] gives null.
      if (returnType != null && !returnType.isAssignableFrom(method.getReturnType())) {
        return null;
      }
    }
    return method;
  }

  /**
   * Returns the invoked method's result. A missing method raises AssertionError, and so does
   * IllegalAccessException, which is kept as the cause. Every throwable, InvocationTargetException
   * included, passes through rethrow unwrapped and unchecked.
   */
  public Object invokeOptional(SSLSocket socket, Object... args) {
    try {
      Method method = findPublicMethod(socket.getClass());
      if (method == null) {
        throw new AssertionError("Method " + ((String) this.helper) + " not supported for "
            + "object " + socket);
      }
      try {
        return method.invoke(socket, args);
      } catch (IllegalAccessException illegalAccessException) {
        AssertionError assertionError = new AssertionError(
            "Unexpectedly could not call: " + method);
        assertionError.initCause(illegalAccessException);
        throw assertionError;
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * A missing method or an IllegalAccessException is silently skipped. A target exception that is
   * a RuntimeException is thrown as is; any other cause is wrapped in AssertionError.
   */
  public void invokeOptionalQuietly(SSLSocket socket, Object... args) {
    try {
      Method method = findPublicMethod(socket.getClass());
      if (method != null) {
        try {
          method.invoke(socket, args);
        } catch (IllegalAccessException ignored) {
        }
      }
    } catch (InvocationTargetException invocationTargetException) {
      Throwable cause = invocationTargetException.getTargetException();
      if (cause instanceof RuntimeException) {
        throw ((RuntimeException) cause);
      }
      AssertionError assertionError = new AssertionError("Unexpected exception");
      assertionError.initCause(cause);
      throw assertionError;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /** Maps an index among the non-hidden children to a raw child index, skipping hidden children. */
  public int toChildPosition(int index) {
    // Negative input maps to -1.
    if (index < 0) {
      return -1;
    }
    int childCount = ((RecyclerView) ((TypedDelegate) this.context).target).getChildCount();
    int childPosition = index;
    while (childPosition < childCount) {
      ChildHelper.Bucket bucket = (ChildHelper.Bucket) this.helper;
      // offset is the visible index sought minus the visible children before childPosition. With
      // bits 1,0,1,0,0 and index 1: at position 1, offset is 1; at position 2, offset is 0, and
      // bit 2 is set, so the loop returns 3.
      int offset = index - (childPosition - bucket.countOnesBefore(childPosition));
      if (offset == 0) {
        while (bucket.get(childPosition)) {
          childPosition++;
        }
        return childPosition;
      }
      childPosition += offset;
    }
    // An index at or past the visible count falls out of the loop.
    return -1;
  }

  /**
   * Raw index that counts hidden children too, unlike getViewAtPosition.
   */
  public View getChildAtIndex(int index) {
    return ((RecyclerView) ((TypedDelegate) this.context).target).getChildAt(index);
  }

  /**
   * Raw count that includes hidden children.
   */
  public int getTotalChildCount() {
    return ((RecyclerView) ((TypedDelegate) this.context).target).getChildCount();
  }

  /**
   * Saves the pending or current accessibility importance, then sets
   * View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS. When isComputingLayout() is true the
   * change is queued in mPendingAccessibilityImportanceChange instead of applied.
   */
  public void hideChild(View view) {
    ((ArrayList) this.dialog).add(view);
    TypedDelegate appDelegate = (TypedDelegate) this.context;
    RecyclerView.ViewHolder childViewHolderInt = RecyclerView.getChildViewHolderInt(view);
    // The view joins the hidden list even without a ViewHolder; only the accessibility change
    // needs one.
    if (childViewHolderInt != null) {
      int importantForAccessibility = childViewHolderInt.pendingAccessibilityState;
      View itemView = childViewHolderInt.itemView;
      // Any pending value other than -1 is saved in place of the view's current importance, so a
      // queued change is not lost.
      if (importantForAccessibility != -1) {
        childViewHolderInt.savedImportantForAccessibility = importantForAccessibility;
      } else {
        childViewHolderInt.savedImportantForAccessibility = itemView.getImportantForAccessibility();
      }
      RecyclerView recyclerView = (RecyclerView) appDelegate.target;
      if (recyclerView.isComputingLayout()) {
        childViewHolderInt.pendingAccessibilityState = View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS;
        recyclerView.mPendingAccessibilityImportanceChange.add(childViewHolderInt);
        return;
      }
      itemView.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
    }
  }

  @Override
  public String toString() {
    // Type 2 reports the bucket and the hidden count; every other type uses Object's default.
    switch (this.type) {
      case 2:
        return ((ChildHelper.Bucket) this.helper).toString() + ", hidden list:" + ((ArrayList) this.dialog).size();
      default:
        return super.toString();
    }
  }

  /**
   * Fills the shared Measure from the widget, lets the measurer write results into it, and copies
   * size and baseline back onto the widget. Because the Measure is reused, its results last only
   * until the next call. It returns whether the measurer asked for a solver pass.
   */
  public boolean measureChild(int axis, ConstraintWidget constraintWidget, BasicMeasure.Measurer constraintWidgetContainer) {
    int[] behaviours = constraintWidget.dimensionBehaviours;
    int horizontalBehavior = behaviours[0];
    BasicMeasure.Measure result = (BasicMeasure.Measure) this.helper;
    result.horizontalBehavior = horizontalBehavior;
    result.verticalBehavior = behaviours[1];
    result.horizontalDimension = constraintWidget.getWidth();
    result.verticalDimension = constraintWidget.getHeight();
    result.measuredNeedsSolverPass = false;
    result.measureStrategy = axis;
    boolean horizontalMatch = result.horizontalBehavior == 3;
    boolean verticalMatch = result.verticalBehavior == 3;
    boolean horizontalUseRatio = horizontalMatch && constraintWidget.dimensionRatio > 0.0f;
    boolean verticalUseRatio = verticalMatch && constraintWidget.dimensionRatio > 0.0f;
    int[] matchDefaults = constraintWidget.matchConstraintDefault;
    // A behaviour of 3 with a positive ratio and match default 4 becomes 1 before measuring; for
    // example, ratio 1.5 with horizontal 3 and default 4 gives horizontal 1.
    if (horizontalUseRatio && matchDefaults[0] == 4) {
      result.horizontalBehavior = 1;
    }
    if (verticalUseRatio && matchDefaults[1] == 4) {
      result.verticalBehavior = 1;
    }
    constraintWidgetContainer.measure(constraintWidget, result);
    constraintWidget.setWidth(result.measuredWidth);
    constraintWidget.setHeight(result.measuredHeight);
    constraintWidget.hasBaseline = result.measuredHasBaseline;
    int baseline = result.measuredBaseline;
    constraintWidget.baselineDistance = baseline;
    // hasBaseline ends up true only for a positive baseline, whatever the measurer reported.
    constraintWidget.hasBaseline = baseline > 0;
    // Strategy is reset so that the shared Measure does not carry this axis into the next call.
    result.measureStrategy = 0;
    return result.measuredNeedsSolverPass;
  }

  public void showErrorDialog(String message) {
    // context must be a Context, so this fits type 0; the confirm click goes to a CallbackTask
    // built with this helper.
    SweetAlertDialog messageDialog = new SweetAlertDialog((Context) this.context, SweetAlertDialog.ERROR_TYPE);
    messageDialog.setTitle("\u0628\u0631\u0648\u0632 \u062e\u0637\u0627");
    messageDialog.setContentText(message);
    messageDialog.setConfirmText("\u062e\u0631\u0648\u062c");
    messageDialog.setConfirmClickListener(new CallbackTask(28, this));
    messageDialog.show();
  }

  /**
   * Exceptions, including a dialog that cannot be shown, are swallowed.
   */
  public void showDialog() {
    try {
      ((SweetAlertDialog) this.dialog).show();
    } catch (Exception e) {
    }
  }

  /**
   * Minimums are zeroed around the size change and then restored, with negatives restored as 0
   * (minWidth -5 comes back as 0). The container in dialog, not the argument, is then laid out
   * with the given pass.
   */
  public void layoutChildWithSize(ConstraintWidgetContainer constraintLayout, int pass, int width, int height) {
    int minWidth = constraintLayout.minWidth;
    int minHeight = constraintLayout.minHeight;
    constraintLayout.minWidth = 0;
    constraintLayout.minHeight = 0;
    constraintLayout.setWidth(width);
    constraintLayout.setHeight(height);
    if (minWidth < 0) {
      constraintLayout.minWidth = 0;
    } else {
      constraintLayout.minWidth = minWidth;
    }
    if (minHeight < 0) {
      constraintLayout.minHeight = 0;
    } else {
      constraintLayout.minHeight = minHeight;
    }
    ConstraintWidgetContainer container = (ConstraintWidgetContainer) this.dialog;
    container.pass = pass;
    container.layout();
  }

  /**
   * Acts only if the view was in the hidden list. It restores the saved importance, deferred when
   * isComputingLayout() is true, then resets the saved value to 0.
   */
  public void removeHiddenView(View view) {
    // The view's presence in the hidden list decides everything; the bucket bits are not touched
    // here.
    if (((ArrayList) this.dialog).remove(view)) {
      TypedDelegate appDelegate = (TypedDelegate) this.context;
      RecyclerView.ViewHolder childViewHolderInt = RecyclerView.getChildViewHolderInt(view);
      if (childViewHolderInt != null) {
        int importantForAccessibility = childViewHolderInt.savedImportantForAccessibility;
        RecyclerView recyclerView = (RecyclerView) appDelegate.target;
        if (recyclerView.isComputingLayout()) {
          childViewHolderInt.pendingAccessibilityState = importantForAccessibility;
          recyclerView.mPendingAccessibilityImportanceChange.add(childViewHolderInt);
        } else {
          childViewHolderInt.itemView.setImportantForAccessibility(importantForAccessibility);
        }
        childViewHolderInt.savedImportantForAccessibility = 0;
      }
    }
  }

  /** Throws the given throwable without declaring it as checked. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException, so checked throwables need no throws clause. The
    // RuntimeException return type lets callers write throw rethrow(...) so the compiler sees that
    // path end.
    throw (T) thrown;
  }
}
