/*
 * Handles the shop's purchase round trip. One class serves as the Volley success listener, the
 * Volley error listener and the dialog button listener, and its flag picks the behaviour in each
 * role. A purchase reply (any flag but 4) shows result dialogs, starts a download or opens a
 * payment page. A flag-4 reply opens a file already in app storage or downloads it. Failures show
 * retry dialogs whose button is a new instance with another flag, so that a click re-runs
 * requestPayment or checkPayment on the same fragment. MainActivity.helper is static state shared
 * for logout handling and permission checks.
 */
package app.fragments.handlers;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;

import java.io.File;

import androidx.core.app.ActivityCompat;
import app.telvoza.ui.SimpleDialogAction;
import app.auth.DynamicHelper;
import androidx.core.content.ContextCompat;
import cn.pedant.SweetAlert.SweetAlertDialog;
import com.android.volley.VolleyError;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All three callbacks switch on the same final flag. The value given at construction therefore
 * decides the branch in every role the instance is registered for.
 */
public final class ShopActionCallback implements SweetAlertDialog.OnSweetClickListener, Response.Listener<String>, Response.ErrorListener {
    public final int flag;
    public final Tab_shop fragment;
    /**
     * url is passed through to the fragment's payment and download methods. In the flag-4 reply it
     * is also the name stem of the locally stored file.
     */
    public final String url;
    public final String title;

    public ShopActionCallback(Tab_shop fragment, String url, String title, int flag) {
        this.flag = flag;
        this.fragment = fragment;
        this.url = url;
        this.title = title;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Flag 5 appends error.toString() to the message and retries with flag 8. Every other flag
        // shows the plain message and retries with flag 9. In onClick both retries end in
        // requestPayment.
        switch (this.flag) {
            case 5: {
                DynamicHelper helper = MainActivity.helper;
                helper.handleLogoutError(error, fragment.getActivity());
                SweetAlertDialog messageDialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
                messageDialog.setTitleText("عدم ارتباط با سرور");
                messageDialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست\n" + error.toString());
                messageDialog.setConfirmText("تلاش مجدد");
                // The retry instance keeps this url and title, so its click repeats the same
                // purchase request.
                messageDialog.setConfirmClickListener(new ShopActionCallback(fragment, this.url, this.title, 8));
                messageDialog.show();
                return;
            }
            default: {
                DynamicHelper helper = MainActivity.helper;
                helper.handleLogoutError(error, fragment.getActivity());
                SweetAlertDialog messageDialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
                messageDialog.setTitleText("عدم ارتباط با سرور");
                messageDialog.setContentText("ارتباط با سرور و اینترنت برقرار نیست");
                messageDialog.setConfirmText("تلاش مجدد");
                messageDialog.setConfirmClickListener(new ShopActionCallback(fragment, this.url, this.title, 9));
                messageDialog.show();
                return;
            }
        }
    }

    @Override
    public void onClick(SweetAlertDialog messageDialog) {
        // Flags 1 to 3 come from retry dialogs built in the flag-4 reply and re-run checkPayment.
        // Flag 0 comes from a parse failure in the purchase reply, and flags 8 and 9 come from
        // network errors; those three re-run requestPayment.
        switch (this.flag) {
            case 0:
                // Flag 0 requests before dismissing, while the other cases dismiss first. If
                // requestPayment throws, this dialog is left open.
                this.fragment.requestPayment(this.url, this.title);
                messageDialog.dismiss();
                return;
            case 1: {
                // getClass forces a NullPointerException when fragment is null, before the dialog
                // is dismissed.
                fragment.getClass();
                messageDialog.dismiss();
                fragment.checkPayment(this.url, this.title);
                return;
            }
            case 2: {
                fragment.getClass();
                messageDialog.dismiss();
                fragment.checkPayment(this.url, this.title);
                return;
            }
            case 3: {
                fragment.getClass();
                messageDialog.dismiss();
                fragment.checkPayment(this.url, this.title);
                return;
            }
            // Placed before case 8, this label still does not catch 8. Flag 9 and any other
            // unlisted flag close the dialog and request payment again.
            default:
                messageDialog.dismiss();
                this.fragment.requestPayment(this.url, this.title);
                return;
            case 8: {
                fragment.getClass();
                messageDialog.dismiss();
                fragment.requestPayment(this.url, this.title);
                return;
            }
        }
    }

    @Override
    public void onResponse(String response) {
        SweetAlertDialog messageDialog;
        switch (this.flag) {
            // Any flag other than 4 reads the reply as a purchase answer keyed by res. res 0 shows
            // an error dialog, and 1 downloads (or asks for storage permission) then reloads the
            // products. res 2 opens the returned url or shows the data field as an error, and 3
            // shows a success dialog, then downloads. A reply without res, or with any other
            // value, shows nothing.
            default: {
                String url = this.url;
                String title = this.title;
                fragment.getClass();
                Log.e("buy_product", response + "-");
                try {
                    // A reply that is not a JSON object throws JSONException here and ends in the
                    // retry dialog of the catch below.
                    JSONObject json = new JSONObject(response);
                    if (json.has("res")) {
                        if (json.getString("res").equals("0")) {
                            SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
                            dialog.setTitleText("یافت نشد");
                            dialog.setContentText("این محصول یافت نشد.");
                            dialog.setConfirmText("بستن");
                            dialog.setConfirmClickListener(new SimpleDialogAction(8));
                            dialog.show();
                        } else if (json.getString("res").equals("1")) {
                            // The permission check uses the helper's stored context rather than
                            // the fragment's activity. Without the permission, the request is sent
                            // with code 5 and a success dialog is shown, but no download starts in
                            // this branch.
                            if (ContextCompat.checkSelfPermission((Context) MainActivity.helper.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                Activity activity = fragment.getActivity();
                                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(activity, permissions, 5);
                                SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                                dialog.setTitleText("انجام شد");
                                dialog.setContentText("محصول با موفقیت خریداری شد");
                                dialog.setConfirmText("بستن");
                                dialog.setConfirmClickListener(new SimpleDialogAction(4));
                                dialog.show();
                            } else {
                                fragment.downloadFile(json.getString("file_path"), url);
                            }
                            // This call runs after either branch, so the product list reloads
                            // whether the download started or permission was requested.
                            fragment.loadProducts();
                        } else if (json.getString("res").equals("2")) {
                            // Without a url key, the reply's data field is shown instead. If data
                            // is missing too, getString throws and the catch below handles it.
                            if (json.has("url")) {
                                String paymentUrl = json.getString("url");
                                // startActivity throws ActivityNotFoundException when no installed
                                // app handles the address, and that exception is not caught here.
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                Uri uri = Uri.parse(paymentUrl);
                                intent.setData(uri);
                                fragment.startActivity(intent);
                                Log.e("3636", "buy_product: " + paymentUrl);
                            } else {
                                SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
                                dialog.setTitleText("عملیات خرید ناموفق");
                                dialog.setContentText(json.getString("data") + " ");
                                dialog.setConfirmText("بستن");
                                dialog.setConfirmClickListener(new SimpleDialogAction(5));
                                dialog.show();
                            }
                        } else if (json.getString("res").equals("3")) {
                            // Here the success dialog always appears first and the download or
                            // permission request follows. With res 1 the dialog appears only when
                            // permission is missing.
                            SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.SUCCESS_TYPE);
                            dialog.setTitleText("انجام شد");
                            dialog.setContentText("عملیات دانلود مجدد آغاز شد");
                            dialog.setConfirmText("بستن");
                            dialog.setConfirmClickListener(new SimpleDialogAction(6));
                            dialog.show();
                            if (ContextCompat.checkSelfPermission((Context) MainActivity.helper.context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                                fragment.downloadFile(json.getString("file_path"), url);
                            } else {
                                Activity activity = fragment.getActivity();
                                String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(activity, permissions, 5);
                            }
                        }
                    }
                } catch (JSONException e) {
                    // The retry button carries flag 0, so its click calls requestPayment again.
                    SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitleText("عملیات خرید ناموفق");
                    dialog.setContentText("بروز خطای سیستمی\n" + e.toString());
                    dialog.setConfirmText("تلاش مجدد");
                    dialog.setConfirmClickListener(new ShopActionCallback(fragment, title, url, 0));
                    dialog.show();
                }
                return;
            }
            // Flag 4 reads the reply as a file lookup. res 1 or 3 provides a file_path to open or
            // fetch. Any other res shows error code 87 and retries with flag 1, and a missing res
            // shows code 86 with the raw reply and retries with flag 2. A parse failure shows code
            // 89 and retries with flag 3. All three retries call checkPayment.
            case 4: {
                String url = this.url;
                String title = this.title;
                try {
                    JSONObject json = new JSONObject(response);
                    if (json.has("res")) {
                        if (!json.getString("res").equals("3") && !json.getString("res").equals("1")) {
                            messageDialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
                            messageDialog.setTitleText("بروز خطای نا مشخص");
                            messageDialog.setContentText("خطا در تکمیل عملیات . کد 87\n" + json.getString("res"));
                            messageDialog.setConfirmText("تلاش مجدد");
                            messageDialog.setConfirmClickListener(new ShopActionCallback(fragment, title, url, 1));
                            messageDialog.show();
                        } else {
                            String filePath = json.getString("file_path");
                            // The extension keeps its dot: "a/b/c.pdf" gives ".pdf".
                            // A path with no dot gives -1 and substring throws
                            // StringIndexOutOfBoundsException, which the JSONException catch does
                            // not cover.
                            String extension = filePath.substring(filePath.lastIndexOf('.'));
                            // The local copy lives in the app's private files directory, named by
                            // url plus the server file's extension. For example, url "42" with
                            // file_path "a/b/c.pdf" checks for 42.pdf there.
                            File file = new File(fragment.getActivity().getFilesDir(), url + extension);
                            // Only the file's existence is tested. When it exists it is opened
                            // from the path the server sent, and no new download happens.
                            if (file.exists()) {
                                Log.e("a", "1");
                                fragment.openDownloadedFile(json.getString("file_path"), url);
                            } else {
                                Log.e("a", "2");
                                fragment.downloadFile(json.getString("file_path"), url);
                            }
                        }
                    } else {
                        messageDialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
                        messageDialog.setTitleText("بروز خطای نا مشخص");
                        messageDialog.setContentText("خطا در تکمیل عملیات . کد 86\n" + response);
                        messageDialog.setConfirmText("تلاش مجدد");
                        messageDialog.setConfirmClickListener(new ShopActionCallback(fragment, title, url, 2));
                        messageDialog.show();
                    }
                } catch (JSONException e) {
                    SweetAlertDialog dialog = new SweetAlertDialog(fragment.getActivity(), SweetAlertDialog.ERROR_TYPE);
                    dialog.setTitleText("بروز خطای نا مشخص");
                    dialog.setContentText("خطا در تکمیل عملیات . کد 89\n" + e.toString());
                    dialog.setConfirmText("تلاش مجدد");
                    dialog.setConfirmClickListener(new ShopActionCallback(fragment, title, url, 3));
                    dialog.show();
                }
                return;
            }
        }
    }
}
