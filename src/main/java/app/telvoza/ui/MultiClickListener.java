/*
 * Handles taps for several unrelated screens, picking the action by mode and casting the three
 * captured objects to what that action needs. Depending on mode it posts a comment from a dialog,
 * opens the video list of a subject, dials or browses a contact link, or passes audio or note file
 * details to i1_2.x. Other modes open an image link, send a wallet amount to the profile tab, or
 * expand a booklet-year row and load its categories once. The casts are the only type check, so a
 * listener built with the wrong objects for its mode fails with ClassCastException on click.
 */
package app.telvoza.ui;

import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.StringRequest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.fragments.handlers.CategoryViewHolder;
import app.fragments.handlers.ErrorCallback;
import app.fragments.handlers.ListResponseCallback;

import com.google.android.gms.internal.measurement.i1_2;
import com.pelsatec.amoozeshmelli.Activity.Single;
import com.pelsatec.amoozeshmelli.Activity.SubjectsActivity;
import com.pelsatec.amoozeshmelli.Activity.aboutus;
import com.pelsatec.amoozeshmelli.Activity.newticket;
import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.pelsatec.amoozeshmelli.Fragments.Tab_profile;
import com.pelsatec.amoozeshmelli.Fragments.konkur_notes;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click handler shared by several screens; the mode selects the action and
 * what the three captured objects are.
 */
public final class MultiClickListener implements View.OnClickListener {

    /**
     * Picks the action; 0 to 6 have their own branches, and any other value runs the row
     * expand/collapse branch.
     */
    public final int mode;
    public final Object target;
    public final Object data;
    public final Object extra;

    public MultiClickListener(Object target, Object data, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                Single single = (Single) target;
                EditText commentInput = (EditText) data;
                // Input shorter than 2 characters, such as "a", is rejected with a toast. Input
                // such as "ok" passes: the dialog in extra is dismissed and the text goes to
                // postComment.
                if (commentInput.getText().toString().length() < 2) {
                    Toast.makeText(single.getApplicationContext(), "", Toast.LENGTH_LONG).show();
                } else {
                    ((AlertDialog) extra).dismiss();
                    single.postComment(commentInput.getText().toString());
                }
                break;
            case 1:
                JSONObject row = (JSONObject) data;
                String section = (String) extra;
                // target must be a ItemAdapter whose host is a SubjectsActivity. extra is
                // passed on as the section, and the row's id as sid.
                final SubjectsActivity subjects = (SubjectsActivity) ((ItemAdapter) target).host;
                try {
                    // A row without "id" throws here, before the intent is built, so no screen
                    // opens.
                    Log.e("partid", row.getString("id"));

                    Intent intent = new Intent(subjects, videolist.class);
                    intent.putExtra("teacher", subjects.teacherName);
                    intent.putExtra("lesson", subjects.lessonName);
                    intent.putExtra("section", section);
                    intent.putExtra("tid", subjects.teacherId);
                    intent.putExtra("lid", subjects.lessonId);
                    intent.putExtra("sid", row.getString("id"));
                    intent.putExtra("color", subjects.color);

                    intent.putExtra("imgurl", subjects.imageUrl);
                    subjects.startActivity(intent);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                break;
            case 2:
                JSONObject json = (JSONObject) data;
                // numeric is read from data, but the number or address comes from extra's "url";
                // numeric 1 dials, and any other value opens the url in a viewer.
                Context activity = (aboutus) ((ItemAdapter) target).host;
                try {
                    // A missing "numeric" in data falls to the outer catch and shows the error
                    // toast.
                    if (json.getInt("numeric") == 1) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri
                                    .parse("tel:" + ((JSONObject) extra).getString("url")));
                            activity.startActivity(intent);

                        } catch (JSONException ex) {
                            Toast.makeText(activity.getApplicationContext(), "خطا", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        try {
                            // The broad catch also covers a url that no installed app can open,
                            // which would otherwise crash the click.
                            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(((JSONObject) extra).getString("url"))));
                        } catch (Exception ex) {
                            Toast.makeText(activity.getApplicationContext(), "خطا در باز کردن صفحه", Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException ex) {
                    Toast.makeText(activity.getApplicationContext(), "خطا", Toast.LENGTH_LONG).show();
                }
                break;
            case 3:
                LessonListAdapter adapter = (LessonListAdapter) target;
                JSONObject item = (JSONObject) data;
                // The opt getters give defaults instead of throwing, so a partial row still
                // reaches i1_2.x with an empty id or url, price 0 and no access.
                String audioId = item.optString("id", "");
                String audioTitle = item.optString("title", "");
                int audioPrice = item.optInt("price", 0);
                boolean hasAccess = item.optBoolean("can_download", false);
                String downloadUrl = item.optString("download_url", "");
                // The adapter's context must be an Activity, and extra must be a
                // CategoryRowHolder.
                i1_2.x(
                        (Activity) adapter.context, // Cast Context to Activity
                        audioTitle,
                        audioPrice,
                        audioId,
                        1,
                        downloadUrl,
                        hasAccess,
                        new E.RowChosenAction((CategoryRowHolder) extra, 8, item)
                );
                break;
            case 4:
                ImagePagerAdapter pagerAdapter = (ImagePagerAdapter) target;
                String url = (String) data;
                // An empty url starts nothing; a non-empty one opens through an ACTION_VIEW intent
                // started from the host fragment, which must be a newticket.
                if (!url.isEmpty()) {
                    Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(url));
                    ((newticket) pagerAdapter.fragment).startActivity(intent);
                } else {
                    ((String) extra).getClass();
                }
                break;
            case 5:
                Tab_profile profile = (Tab_profile) target;
                EditText amountInput = (EditText) data;
                // The only check is that some text was entered. The dialog in extra is dismissed
                // first, then the text goes to increaseWallet as typed.
                if (amountInput.getText().toString().length() > 0) {
                    ((AlertDialog) extra).dismiss();
                    profile.increaseWallet(amountInput.getText().toString());
                } else {
                    Toast.makeText(profile.getActivity(), "لطفا مبلغ را وارد نمایید", Toast.LENGTH_LONG).show();
                }
                break;
            case 6:
                konkur_notes fragment = (konkur_notes) target;
                JSONObject video = (JSONObject) data;

                Log.e("3636pdf", "addPdfRow: " + video);
                // Same steps as mode 3 but for the notes fragment: the activity comes from
                // requireActivity, the number passed is 2 and extra is a TextView.
                String videoId = video.optString("id", "");
                String videoTitle = video.optString("title", "");
                int videoPrice = video.optInt("price", 0);
                boolean videoAccess = video.optBoolean("can_download", false);
                String videoDownloadUrl = video.optString("download_url", "");
                i1_2.x(
                        fragment.requireActivity(),
                        videoTitle,
                        videoPrice,
                        videoId,
                        2,
                        videoDownloadUrl,  // Direct download URL
                        videoAccess,
                        new E.RowChosenAction((TextView) extra, 10, video)
                );
                break;
            default:
                // Default mode toggles a category row: target is the adapter whose host is the
                // konkur_notes fragment, data is the row's holder and extra is the year id.
                ItemAdapter notesAdapter = (ItemAdapter) target;
                CategoryViewHolder holder = (CategoryViewHolder) data;
                // The state is read once here and flipped at the end, so both branches see the
                // state from before this click.
                boolean isExpanded = holder.isExpanded;
                TextView expandIcon = holder.countView;
                LinearLayout container = holder.container;

                // Expanding shows "−" and the container; collapsing shows "+" and hides the
                // container with GONE so it takes no space.
                if (!isExpanded) {
                    expandIcon.setText("−");
                    container.setVisibility(View.VISIBLE);

                    // Categories are loaded only the first time the row is expanded
                    if (!holder.isLoaded) {
                        // The row is marked loaded before the request is sent, so later expands
                        // send no new request, even after a failed one.
                        holder.isLoaded = true;

                        ProgressBar loadingProgress = holder.progressBar;
                        loadingProgress.setVisibility(View.VISIBLE);

                        konkur_notes notes = (konkur_notes) notesAdapter.host;
                        // extra is appended as the year id, so "5" gives
                        // ...categories?konkur_booklet_year_id=5.
                        String categoriesUrl = "https://api.tutoring.example/api/v4/user/konkur-booklets/categories?" + "konkur_booklet_year_id" + "=" + (String) extra;
                        ListResponseCallback listener =
                                new ListResponseCallback(notes, loadingProgress, container, 0);

                        ErrorCallback errorListener =
                                new ErrorCallback(notes, loadingProgress, 0);

                        // Method 0 is Volley's GET. The success callback gets the progress bar and
                        // the container to fill, and the error callback gets the progress bar.
                        StringRequest request =
                                new AuthenticatedRequest(
                                        0,
                                        categoriesUrl,
                                        listener,
                                        errorListener,
                                        24
                                );

                        // 7000 is the timeout in milliseconds for the first attempt.
                        request.setRetryPolicy(new DefaultRetryPolicy(
                                7000,
                                1
                        ));

                        // Each first expand builds a new Volley queue from the fragment's
                        // activity; requireActivity throws if the fragment is no longer attached.
                        Volley.newRequestQueue(notes.requireActivity())
                                .add(request);
                    }
                } else {
                    expandIcon.setText("+");
                    container.setVisibility(View.GONE);

                }

                holder.isExpanded = !isExpanded;


                break;
        }
    }
}
