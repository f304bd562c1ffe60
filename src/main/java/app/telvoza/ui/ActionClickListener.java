package app.telvoza.ui;

import com.pelsatec.amoozeshmelli.R;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
         * action selects the onClick branch and fixes the runtime types expected for target and
         * payload. A mismatch fails with ClassCastException on click.
         */
        public final int action;
        public final Object target;
        public final Object payload;

        public ActionClickListener(Object obj, int i, Object obj2) {
            this.action = i;
            this.target = obj;
            this.payload = obj2;
        }

        @Override
        public final void onClick(View view) {
            int i = this.action;
            Object obj = this.target;
            Object obj2 = this.payload;
            switch (i) {
                case 0:
                    // Defers the work by 300 ms on the current thread's looper. The listener
                    // itself is passed so the task can reach target and payload.
                    new Handler().postDelayed(new DelayedTask(28, this), 300L);
                    return;
                case 1:
                    try {
                        // If the payload has no "link", JSONException is only printed and nothing
                        // opens.
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(((JSONObject) obj2).getString("link")));
                        ((Login) obj).startActivity(intent);
                        return;
                    } catch (JSONException e) {
                        e.printStackTrace();
                        return;
                    }
                case 2:
                    // The target is the adapter, whose host has to be a Sessions activity.
                    // Confirming runs ConfirmAction 9 with the row's JSON; cancelling runs
                    // CancelAction 19.
                    Sessions sessions = (Sessions) ((SessionListAdapter) obj).host;
                    dialogs.MessageDialog messageDialog = new dialogs.MessageDialog(sessions, 1);
                    messageDialog.f("حذف دسترسی");
                    messageDialog.e("آیا از حذف این دسترسی به اکانت خود مطمئن هستید؟");
                    messageDialog.d("حذف کن");
                    messageDialog.c("انصراف");
                    messageDialog.P = new ConfirmAction(this, 9, (JSONObject) obj2);
                    messageDialog.O = new SimpleDialogAction(19);
                    messageDialog.show();
                    return;
                case 3:
                    String str = (String) obj2;
                    newticket newticket = (newticket) obj;
                    AlertDialog.Builder builder = new AlertDialog.Builder(newticket.requireContext());
                    View inflate = newticket.getLayoutInflater().inflate(R.layout.dialog_picker, null);
                    RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.picker_list);
                    ((TextView) inflate.findViewById(R.id.picker_title)).setText("انتـــخاب موضوع");
                    inflate.setLayoutParams(newticket.itemLayoutParams);
                    try {
                        // If the payload is not a JSON array, the list stays empty but the dialog
                        // still opens with its title.
                        JSONArray jSONArray = new JSONArray(str);
                        TicketListAdapter ticketListAdapter = new TicketListAdapter(newticket, jSONArray, 0);
                        newticket.requireContext();
                        recyclerView.setLayoutManager(new LinearLayoutManager(1));
                        recyclerView.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
                        recyclerView.setAdapter(ticketListAdapter);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    builder.setView(inflate);
                    newticket.alertDialog = builder.create();
                    // Color 0 makes the window background fully transparent.
                    newticket.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                    newticket.alertDialog.show();
                    return;
                case 4:
                    new Handler().postDelayed(new TaskDispatcher(2, this), 400L);
                    return;
                case 5:
                    TicketListAdapter ticketListAdapter2 = (TicketListAdapter) obj;
                    try {
                        Intent intent2 = new Intent(ticketListAdapter2.activity.getActivity(), (Class<?>) show_ticket.class);
                        // The ticket id is sent as a string extra built from the integer id, e.g.
                        // 42 becomes "42".
                        intent2.putExtra("ticket_id", "" + ((JSONObject) obj2).getInt("id"));
                        ticketListAdapter2.activity.startActivity(intent2);
                        return;
                    } catch (JSONException e3) {
                        e3.printStackTrace();
                        return;
                    }
                case 6:
                    quiz_result quiz_result_2 = (quiz_result) obj;
                    // The file name is the lesson name and quiz title joined by a dash, e.g.
                    // "Math" and "Test 3" give "Math-Test 3".
                    String str2 = quiz_result_2.lessonName + "-" + quiz_result_2.quizTitle;
                    quiz_result.downloadFile(quiz_result_2, (String) obj2, str2);
                    return;
                case 7:
                    ((AlertDialog) obj2).dismiss();
                    quiz_result quiz_result = (quiz_result) obj;
                    dialogs.MessageDialog messageDialog2 = new dialogs.MessageDialog(quiz_result, 2);
                    messageDialog2.f("ساخت فایل PDF");
                    messageDialog2.e("برای ساخت فایل pdf بعد از کلیک بر روی کلید 'شروع انتخاب' سوالاتی که مایلید در فایل pdf قرار بگیرد را لمس کنید تا رنگ زمینه آنها سبز شود. سپس بر روی کلید اتمام کار و ساخت فایل کلیک کنید.\nتعداد سوالات لازم برای ساخت PDF: حداقل 20 سوال");
                    messageDialog2.d("شروع انتخاب");
                    messageDialog2.P = new CallbackTask(23, this);
                    messageDialog2.show();
                    return;
                case 8:
                    try {
                        show_ticket.openFile((show_ticket) obj, ((JSONObject) obj2).getString("path"));
                        return;
                    } catch (JSONException e4) {
                        e4.printStackTrace();
                        return;
                    }
                case 9:
                    try {
                        // Same as action 8, but the show_ticket screen is reached through the
                        // adapter's host.
                        show_ticket.openFile((show_ticket) ((ItemAdapter) obj).host, ((JSONObject) obj2).getString("path"));
                        return;
                    } catch (JSONException e5) {
                        e5.printStackTrace();
                        return;
                    }
                case 10:
                    ItemAdapter jsonListAdapter2 = (ItemAdapter) obj;
                    try {
                        tickets ticketsActivity = (tickets) jsonListAdapter2.host;
                        int index = tickets.DEFAULT_INDEX;
                        Intent intent3 = new Intent(Objects.requireNonNull(ticketsActivity), (Class<?>) show_ticket.class);
                        intent3.putExtra("ticket_id", "" + ((JSONObject) obj2).getInt("id"));
                        ((tickets) jsonListAdapter2.host).startActivity(intent3);
                        return;
                    } catch (JSONException e6) {
                        e6.printStackTrace();
                        return;
                    }
                case 11:
                    ImagePagerAdapter imagePagerAdapter = (ImagePagerAdapter) obj;
                    try {
                        // Only an "action" of "ticket" opens the tickets list. Any other value
                        // does nothing.
                        if (((JSONObject) obj2).getString("action").equals("ticket")) {
                            Context N = ((Tab_home) imagePagerAdapter.fragment).requireActivity();
                            Tab_home tab_home = (Tab_home) imagePagerAdapter.fragment;
                            N.startActivity(new Intent(tab_home.requireActivity(), (Class<?>) tickets.class));
                            return;
                        }
                        return;
                    } catch (JSONException e7) {
                        e7.printStackTrace();
                        return;
                    }
                case 12:
                    quiz_jame quiz_jame = (quiz_jame) obj;
                    try {
                        String string = ((JSONObject) obj2).getString("file");
                        // The local name is the text after the last '/' (char 47), e.g.
                        // ".../files/a.pdf" gives "a.pdf"; with no slash the whole string is kept.
                        // A copy already in the files dir is shown instead of downloaded again.
                        String substring = string.substring(string.lastIndexOf(47) + 1, string.length());
                        File file = new File(quiz_jame.getActivity().getFilesDir(), substring);
                        if (file.exists()) {
                            quiz_jame.openFile(substring);
                            return;
                        } else {
                            quiz_jame.downloadFile(string, substring);
                            return;
                        }
                    } catch (Exception unused) {
                        Toast.makeText(quiz_jame.getActivity(), "خطا در باز کردن صفحه", 1).show();
                        return;
                    }
                case 13:
                    // Action 13 and the default both defer a TaskDispatcher after 400 ms, with
                    // codes 10 and 11.
                    new Handler().postDelayed(new TaskDispatcher(10, this), 400L);
                    return;
                default:
                    new Handler().postDelayed(new TaskDispatcher(11, this), 400L);
                    return;
            }
        }
    }
