package common;

import android.content.Intent;
import android.net.Uri;

import app.telvoza.ui.ItemAdapter;

import com.luseen.autolinklibrary.AutoLinkTextView;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;

/**
 * A link tapped in a ticket message of show_ticket (code 24): opens it in the browser. A link
 * written without a scheme, such as "www.example.com", is opened over http.
 */
public final class TicketLinkListener implements AutoLinkTextView.AutoLinkOnClickListener {

    public final int code;
    public final ItemAdapter adapter;

    public TicketLinkListener(int code, ItemAdapter adapter) {
        this.code = code;
        this.adapter = adapter;
    }

    @Override
    public void onAutoLinkTextClick(int mode, String matchedText) {
        String url = matchedText.trim();
        if (!url.contains("://")) {
            url = "http://" + url;
        }
        // The adapter's host must be a show_ticket, because the cast would fail on any other host.
        show_ticket activity = (show_ticket) adapter.host;
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
