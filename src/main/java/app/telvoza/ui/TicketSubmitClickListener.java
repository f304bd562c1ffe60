/*
 * Click handler for the new-ticket screen. Mode 0 validates the form and sends it with its
 * attachments as a multipart upload, and any other mode opens the system document picker for
 * images and videos. The upload first disables the submit button. It then adds each attached file
 * under files[], the text fields as string parts, and the same bearer and package headers as the
 * Volley requests. Progress and the JSON reply go to separate callback objects.
 */
package app.telvoza.ui;

import com.androidnetworking.model.MultipartStringBody;
import com.androidnetworking.model.MultipartFileBody;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.AndroidNetworking;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.newticket;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.notification.TypedDelegate;
import util.PrefsTokenBuilder;
import app.common.AppCallbackHost;

public final class TicketSubmitClickListener implements View.OnClickListener {
        public final int mode;
    public final newticket ticket;

    public TicketSubmitClickListener(newticket ticket, int mode) {
            this.mode = mode;
                this.ticket = ticket;
    }

    @Override
    public final void onClick(View view) {
         switch (mode) {
            case 0 : {
        newticket fragment = ticket;
        // A subject id of "0" means none is chosen. Title and text each need at least 2
        // characters, and only the first failing check is shown.
        if (fragment.selectedSubjectId.equals("0")) {
            Toast.makeText(fragment.requireContext().getApplicationContext(), "لطفا موضوع را انتخاب کنید", Toast.LENGTH_LONG).show();
        } else if (fragment.titleInput.getText().toString().length() < 2) {
            Toast.makeText(fragment.requireContext().getApplicationContext(), "لطفا عنوان تیکت را بنویسید", Toast.LENGTH_LONG).show();
        } else if (fragment.messageInput.getText().toString().length() < 2) {
            Toast.makeText(fragment.requireContext().getApplicationContext(), "لطفا متن تیکت را بنویسید", Toast.LENGTH_LONG).show();
        } else {
            // The button is disabled and dimmed before the upload is built, so further taps do not
            // fire while it runs.
            fragment.submitButton.setEnabled(false);
            fragment.submitButton.setText("لطفا صبر کنید ...");
            fragment.submitButton.setAlpha(0.2f);
            ANRequest.MultiPartBuilder builder = AndroidNetworking.upload("https://api.schoolapp.example/api/v3/user/ticket/store");
            for (int i = 0; i < fragment.attachedFiles.size(); ++i) {
                File file = (File) fragment.attachedFiles.get(i);
                MultipartFileBody filePart = new MultipartFileBody(file);
                HashMap fileParts = builder.multipartFiles;
                // Every file goes into one list under the key files[]. The first pass creates the
                // list and later passes append to it; with no attachments the key is never added.
                List list = (List) fileParts.get("files[]");
                if (list == null) {
                    list = new ArrayList<>();
                }
                list.add(filePart);
                fileParts.put("files[]", list);
            }
            String message = fragment.messageInput.getText().toString();
            builder.multipartParameters.put("text", new MultipartStringBody(message));
            String title = fragment.titleInput.getText().toString();
            builder.multipartParameters.put("title", new MultipartStringBody(title));
            String subjectId = fragment.selectedSubjectId;
            builder.multipartParameters.put("ticket_subject_id", new MultipartStringBody(subjectId));
            // Uses the same Authorization and Package_name headers as ApiPostRequest.getHeaders.
            StringBuilder sb = new StringBuilder("Bearer ");
            String token = PrefsTokenBuilder.d(MainActivity.prefs, "bcvxcsdf374yrhdczsq327t9087gav", "-", sb);
            builder.addHeaders("Authorization", token);
            String pkg = "com.example.schoolapp";
            builder.addHeaders("Package_name", pkg);
            builder.tag = "uploadTest";
            builder.priority = 3;
            ANRequest call = builder.build();
            call.setUploadProgressListener(new AppCallbackHost(19));
            call.getAsJSONObject(new TypedDelegate(24, fragment));
        }
            } break;
            default: {
        newticket fragment = ticket;
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT");
        intent.setType("image/*");
        intent.setType("*/*");
        String[] mimeTypes = new String[]{"image/*", "video/*"};
        intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
        fragment.pickerLauncher.launch(intent);
            } break;
        }
    }
}
