/*
 * Handles a click by switching on an integer action code fixed at construction, casting target and
 * payload to the types that code expects, then opening a screen, dialog, file or download.
 * Adapters and screens build one listener per row or button, with their own object as target and a
 * row's JSON object, a JSON string, a dialog or a URL as payload. Codes 0, 4 and 13, and any
 * unlisted code, do no work right away: they post this listener to a delayed task on a new
 * Handler. JSON errors are printed and the click is dropped.
 */
package app.telvoza.ui;

import cn.pedant.SweetAlert.SweetAlertDialog;
import com.pelsatec.amoozeshmelli.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.ConfirmAction;
import app.dispatch.CallbackTask;
import app.telvoza.ui.SimpleDialogAction;
import app.tasks.DelayedTask;

import com.pelsatec.amoozeshmelli.Activity.Login;
import com.pelsatec.amoozeshmelli.Activity.Sessions;
import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;
import com.pelsatec.amoozeshmelli.Activity.tickets;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;

import java.io.File;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

    /**
     * اکشن‌های کلیک روی ویو
     */
    public final class ActionClickListener implements View.OnClickListener {

        /**
         * Selects the branch in onClick. Each value fixes the runtime types that target and
         * payload must have, and a mismatch throws ClassCastException only when the view is
         * clicked.
         */
        public final int action;
        public final Object target;
        public final Object payload;

        /**
         * Arguments come as target, action, payload, which is not the field order. Nothing is
         * checked here, so a wrong pairing only fails on click.
         */
        public ActionClickListener(Object target, int action, Object payload) {
            this.action = action;
            this.target = target;
            this.payload = payload;
        }

        @Override
        public final void onClick(View view) {
            switch (action) {
                case 0:
                    // Nothing is cast here, so any target works. This listener is handed to
                    // DelayedTask code 28, which runs 300 ms later on the thread that created the
                    // Handler.
                    new Handler().postDelayed(new DelayedTask(28, this), 300L);
                    return;
                case 1:
                    try {
                        // Payload must be a JSONObject with a link string. It becomes a VIEW
                        // intent, started from the Login activity, for whatever app handles that
                        // URI.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((JSONObject) payload).getString("link")));
                        ((Login) target).startActivity(intent);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                case 2:
                    // Target is a SessionListAdapter whose host is the Sessions activity, and the
                    // dialog is built on that activity.
                    Sessions sessions = (Sessions) ((SessionListAdapter) target).host;
                    SweetAlertDialog messageDialog = new SweetAlertDialog(sessions, 1);
                    messageDialog.setTitleText("حذف دسترسی");
                    messageDialog.setContentText("آیا از حذف این دسترسی به اکانت خود مطمئن هستید؟");
                    messageDialog.setConfirmText("حذف کن");
                    messageDialog.setCancelText("انصراف");
                    // Only the confirm button acts, through ConfirmAction with code 9, this
                    // listener and the session object. Cancel goes to SimpleDialogAction code 19.
                    messageDialog.setConfirmClickListener(new ConfirmAction(this, 9, (JSONObject) payload));
                    messageDialog.setCancelClickListener(new SimpleDialogAction(19));
                    messageDialog.show();
                    return;
                case 3:
                    // Payload is the subject list as raw JSON text, parsed again each time the
                    // picker opens.
                    String subjectsJson = (String) payload;
                    newticket newticket = (newticket) target;
                    AlertDialog.Builder builder = new AlertDialog.Builder(newticket.requireContext());
                    View pickerView = newticket.getLayoutInflater().inflate(R.layout.dialog_picker, null);
                    RecyclerView recyclerView = pickerView.findViewById(R.id.picker_list);
                    ((TextView) pickerView.findViewById(R.id.picker_title)).setText("انتـــخاب موضوع");
                    // The picker view takes its size from the itemLayoutParams held by the
                    // newticket instance.
                    pickerView.setLayoutParams(newticket.itemLayoutParams);
                    try {
                        // If the text is not a JSON array, the catch only prints the error, so the
                        // dialog still opens with an empty list. Otherwise TicketListAdapter in
                        // mode 0 shows the subjects.
                        JSONArray subjects = new JSONArray(subjectsJson);
                        TicketListAdapter ticketListAdapter = new TicketListAdapter(newticket, subjects, 0);
                        recyclerView.setLayoutManager(new LinearLayoutManager(newticket.requireContext()));
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(ticketListAdapter);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    builder.setView(pickerView);
                    // The dialog is stored on newticket and replaces any dialog held there before.
                    newticket.alertDialog = builder.create();
                    // The window background is made fully transparent.
                    newticket.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    newticket.alertDialog.show();
                    return;
                case 4:
                    // Posts TaskDispatcher code 2 with this listener after 400 ms.
                    new Handler().postDelayed(new TaskDispatcher(2, this), 400L);
                    return;
                case 5:
                    TicketListAdapter ticketList = (TicketListAdapter) target;
                    try {
                        // Target is a TicketListAdapter whose activity field is a fragment. The
                        // ticket id is sent as a string, so id 57 becomes "57".
                        Intent intent2 = new Intent(ticketList.activity.getActivity(), show_ticket.class);
                        intent2.putExtra("ticket_id", "" + ((JSONObject) payload).getInt("id"));
                        ticketList.activity.startActivity(intent2);
                        return;
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        return;
                    }
                case 6:
                    quiz_result quizResult = (quiz_result) target;
                    // The file name joins the lesson name and quiz title with a dash, so Math and
                    // Test 3 give "Math-Test 3". Payload is the download URL.
                    String fileName = quizResult.lessonName + "-" + quizResult.quizTitle;
                    quiz_result.downloadFile(quizResult, (String) payload, fileName);
                    return;
                case 7:
                    ((AlertDialog) payload).dismiss();
                    quiz_result quiz_result = (quiz_result) target;
                    SweetAlertDialog messageDialog2 = new SweetAlertDialog(quiz_result, 2);
                    messageDialog2.setTitleText("ساخت فایل PDF");
                    messageDialog2.setContentText("برای ساخت فایل pdf بعد از کلیک بر روی کلید 'شروع انتخاب' سوالاتی که مایلید در فایل pdf قرار بگیرد را لمس کنید تا رنگ زمینه آنها سبز شود. سپس بر روی کلید اتمام کار و ساخت فایل کلیک کنید.\nتعداد سوالات لازم برای ساخت PDF: حداقل 20 سوال");
                    messageDialog2.setConfirmText("شروع انتخاب");
                    // Confirm runs CallbackTask code 23 with this listener.
                    messageDialog2.setConfirmClickListener(new CallbackTask(23, this));
                    messageDialog2.show();
                    return;
                case 8:
                    try {
                        // Payload JSON must hold a path string, which the static
                        // show_ticket.openFile opens on the target activity.
                        show_ticket.openFile((show_ticket) target, ((JSONObject) payload).getString("path"));
                        return;
                    } catch (JSONException e4) {
                        e4.printStackTrace();
                        return;
                    }
                case 9:
                    try {
                        // Same as code 8, but the activity is the host of an ItemAdapter.
                        show_ticket.openFile((show_ticket) ((ItemAdapter) target).host, ((JSONObject) payload).getString("path"));
                        return;
                    } catch (JSONException e5) {
                        e5.printStackTrace();
                        return;
                    }
                case 10:
                    // The ItemAdapter host must be a tickets activity. requireNonNull throws
                    // NullPointerException rather than building the intent with a null context.
                    ItemAdapter ticketsAdapter = (ItemAdapter) target;
                    try {
                        tickets ticketsActivity = (tickets) ticketsAdapter.host;
                        Intent intent3 = new Intent(Objects.requireNonNull(ticketsActivity), show_ticket.class);
                        intent3.putExtra("ticket_id", "" + ((JSONObject) payload).getInt("id"));
                        ticketsActivity.startActivity(intent3);
                        return;
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                        return;
                    }
                case 11:
                    ImagePagerAdapter imagePagerAdapter = (ImagePagerAdapter) target;
                    try {
                        // Only an action value of "ticket" opens the tickets list. Any other value
                        // is ignored, and a missing key is printed and ignored.
                        if (((JSONObject) payload).getString("action").equals("ticket")) {
                            Context context = ((Tab_home) imagePagerAdapter.fragment).requireActivity();
                            Tab_home home = (Tab_home) imagePagerAdapter.fragment;
                            context.startActivity(new Intent(home.requireActivity(), tickets.class));
                            return;
                        }
                        return;
                    } catch (JSONException e7) {
                        e7.printStackTrace();
                        return;
                    }
                case 12:
                    quiz_jame quiz_jame = (quiz_jame) target;
                    try {
                        String fileUrl = ((JSONObject) payload).getString("file");
                        // The local name is the part after the last slash, so ".../docs/a.pdf"
                        // gives "a.pdf". Whether that name exists in the app's files folder
                        // decides between open and download.
                        String localName = fileUrl.substring(fileUrl.lastIndexOf(47) + 1, fileUrl.length());
                        File file = new File(quiz_jame.getActivity().getFilesDir(), localName);
                        if (file.exists()) {
                            quiz_jame.openFile(localName);
                            return;
                        } else {
                            quiz_jame.downloadFile(fileUrl, localName);
                            return;
                        }
                    } catch (Exception unused) {
                        Toast.makeText(quiz_jame.getActivity(), "خطا در باز کردن صفحه", Toast.LENGTH_LONG).show();
                        return;
                    }
                case 13:
                    // Posts TaskDispatcher code 10 with this listener after 400 ms.
                    new Handler().postDelayed(new TaskDispatcher(10, this), 400L);
                    return;
                default:
                    // Any code not listed above, such as 14 or a negative value, posts
                    // TaskDispatcher code 11 after 400 ms.
                    new Handler().postDelayed(new TaskDispatcher(11, this), 400L);
                    return;
            }
        }
    }
