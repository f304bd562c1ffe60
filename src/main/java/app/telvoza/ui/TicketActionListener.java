/*
 * Handles the two buttons of the ticket screen. Mode 0 checks the reply text, locks the send
 * button and uploads the reply, with every file in ticketActivity.fileList, as one multipart
 * request. Any other mode opens the system document picker through ticketActivity.launcher.
 */
package app.telvoza.ui;

import com.androidnetworking.model.MultipartStringBody;
import com.androidnetworking.model.MultipartFileBody;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.AndroidNetworking;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.notification.TypedDelegate;
import app.shape.ServiceFactory;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Click actions of the ticket screen: mode 0 sends the reply with its
 * attached files, any other mode opens the file picker.
 */
public final class TicketActionListener implements View.OnClickListener {
    public final int mode;
    public final show_ticket ticketActivity;

    public TicketActionListener(show_ticket ticketActivity, int mode) {
        this.mode = mode;
        this.ticketActivity = ticketActivity;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // Replies shorter than 3 characters, such as "ok", are refused with a toast and
                // nothing is sent.
                if (ticketActivity.replyInput.getText().toString().length() < 3) {
                    Toast.makeText(ticketActivity.getApplicationContext(), "لطفا متن تیکت را بنویسید", Toast.LENGTH_LONG).show();
                } else {
                    final String replyText = ticketActivity.replyInput.getText().toString();
                    // The button is disabled and dimmed before the upload so further taps cannot
                    // send the same reply again; nothing in this method turns it back on.
                    ticketActivity.sendButton.setEnabled(false);
                    ticketActivity.sendButton.setText("در حال ارسال...");
                    ticketActivity.sendButton.setAlpha(.2f);

                    final ANRequest.MultiPartBuilder multipartRequest = AndroidNetworking.upload("https://api.tutoring.example/api/v3/user/ticket-answer/" + ticketActivity.ticketId + "/store");
                    // Files go straight into the builder's multipartFiles map, all under the one
                    // "files[]" key. The list is created for the first file and appended to for
                    // each later one, so two files give a list of two parts.
                    for (int i = 0; i < ticketActivity.fileList.size(); i++) {
                        MultipartFileBody filePart = new MultipartFileBody(ticketActivity.fileList.get(i));
                        // Manually adding the file part to the builder

                        HashMap map = multipartRequest.multipartFiles;
                        List fileArray = (List) map.get("files[]");
                        if (fileArray == null) {
                            fileArray = new ArrayList<>();
                        }
                        fileArray.add(filePart);
                        map.put("files[]", fileArray);
                    }
                    MultipartStringBody textPart = new MultipartStringBody(replyText);
                    multipartRequest.multipartParameters.put("text", textPart);

                    // The bearer token is read from MainActivity.prefs; if the entry is missing,
                    // "Bearer -" is sent.
                    multipartRequest.addHeaders("Authorization", "Bearer " + MainActivity.prefs.getString("bcvxcsdf374yrhdczsq327t9087gav", "-"));
                    multipartRequest.addHeaders("Package_name", "com.example.learnapp");


                    multipartRequest.tag = "uploadTest";
                    multipartRequest.priority = 3;

                    final ANRequest request = multipartRequest.build();

                    // The listeners are set on the built request, and getAsJSONObject then sends
                    // it.
                    request.setUploadProgressListener(new ServiceFactory(20));
                    request.getAsJSONObject(new TypedDelegate(25,ticketActivity));
                }

                break;
            default:
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                intent.setType("image/*");
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
                ticketActivity.launcher.launch(intent);
                break;

        }

    }
}
