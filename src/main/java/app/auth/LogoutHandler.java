/*
 * Runs a user-confirmed logout through the owner's progress dialog. Clicking confirm dismisses the
 * confirm dialog, retitles and shows the owner's progress dialog, and sends a request whose
 * success and error listeners are new instances sharing the same owner and activity. On success
 * the stored account values are cleared and Login opens while the screens close; on error the
 * progress dialog closes and a toast is shown, leaving stored values untouched.
 */
package app.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import app.telvoza.ui.AuthenticatedRequest;

import androidx.appcompat.app.AppCompatActivity;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.android.volley.VolleyError;
import com.android.volley.Response;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.StringRequest;

import com.android.volley.toolbox.Volley;

/**
 * One class acts as the confirm button callback, the response listener and the error listener. The
 * owner's dialog field must hold a SweetAlertDialog.
 */
public final class LogoutHandler
  implements SweetAlertDialog.OnSweetClickListener, Response.Listener<String>, Response.ErrorListener {

  public final Activity activity;
  public final DynamicHelper owner;

  public LogoutHandler(DynamicHelper owner, Activity activity) {
    this.owner = owner;
    this.activity = activity;
  }

  /**
   * The stored account values stay as they were, so the user remains logged in.
   */
  @Override public void onErrorResponse(VolleyError error) {
    ((SweetAlertDialog) this.owner.dialog).dismiss();
    Toast.makeText(this.activity, "\u062E\u0637\u0627 \u062F\u0631 \u0627\u0631\u062A\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631. \u0645\u062C\u062F\u062F\u0627 \u062A\u0644\u0627\u0634 \u06A9\u0646\u06CC\u062F", Toast.LENGTH_LONG).show();
  }

  @Override public void onClick(SweetAlertDialog dialog) {
    owner.getClass();
    dialog.dismiss();
    SweetAlertDialog progressDialog = (SweetAlertDialog) owner.dialog;
    progressDialog.setContentText("\u062F\u0631 \u062D\u0627\u0644 \u062E\u0631\u0648\u062C \u0627\u0632 \u062D\u0633\u0627\u0628 \u06A9\u0627\u0631\u0628\u0631\u06CC");
    progressDialog.show();
    String url = "https://api.learning.example/api/v3/user/logout";
    // The first argument is Volley's method code 0, a GET; the listener and error listener are
    // separate instances.
    StringRequest request = new AuthenticatedRequest(
        0,
        url,
        new LogoutHandler(owner, activity),
        new LogoutHandler(owner, activity),
        29
    );
    request.setRetryPolicy(new DefaultRetryPolicy(7000, 1));
    // Each click creates a new request queue for its single request.
    Volley.newRequestQueue(activity).add(request);
  }

  @Override public void onResponse(String response) {
    ((SweetAlertDialog) owner.dialog).dismiss();
    // Clears the same keys, to the same values, as DynamicHelper.forceLogout; commit makes the
    // write synchronous before Login opens.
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
    edit.commit();
    // The owner's context must be a AppCompatActivity, because it is cast to one.
    Context context = (Context) owner.context;
    ((AppCompatActivity) context).startActivity(new Intent(context, Login.class));
    // MainActivity.instance must be set here; unlike forceLogout this call has no try, so a
    // failure skips the finish calls after it.
    MainActivity.instance.finish();
    ((AppCompatActivity) context).finish();
    ((AppCompatActivity) this.activity).finish();
  }
}
