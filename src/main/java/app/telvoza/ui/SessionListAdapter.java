/*
 * Backs a RecyclerView list that shows one of two row kinds, chosen once by the mode passed at
 * construction: mode 0 shows session rows from the host's devices array, and any other mode shows
 * PDF request rows from the host's pdfItems array. The same mode drives getItemCount,
 * onCreateViewHolder and onBindViewHolder, so the host must be the activity type that mode
 * expects; otherwise the casts throw ClassCastException. Binding reads the element at the row's
 * position as a string and parses it into a JSONObject on every bind, so nothing parsed is cached
 * between binds.
 */
package app.telvoza.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelsatec.amoozeshmelli.Activity.Sessions;
import com.pelsatec.amoozeshmelli.Activity.files;
import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;
import app.dispatch.HeaderUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 0 selects the session layout and data, and every other value selects the PDF layout and
     * data. It is fixed for the adapter's lifetime, so every holder it creates has one type, which
     * is what lets onBindViewHolder cast without checking.
     */
    public final int mode;
    /**
     * Source of both data arrays. They are read again on every count and bind, so changes to the
     * array appear after the list is notified.
     */
    public final AppCompatActivity host;

    public SessionListAdapter(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (mode) {
            default:
                View viewItem =
                        HeaderUtils.inflate(parent, R.layout.item_pdf, parent, false);
                PdfRequestViewHolder holder =
                        new PdfRequestViewHolder(viewItem);
                holder.titleView =
                        viewItem.findViewById(R.id.txtSubject);
                holder.subtitleView =
                        viewItem.findViewById(R.id.txtLesson);
                holder.dateView =
                        viewItem.findViewById(R.id.txtDate);
                // In the PDF row, priceView and statusView act as the two action buttons inside
                // container, and they are only given click listeners when status is 3.
                holder.priceView =
                        viewItem.findViewById(R.id.txtPrice);
                holder.statusView =
                        viewItem.findViewById(R.id.txtStatus);
                holder.container =
                        viewItem.findViewById(R.id.buyContainer);
                holder.countView =
                        viewItem.findViewById(R.id.txtCount);
                return holder;

            case 0:
                View itemView =
                        HeaderUtils.inflate(parent, R.layout.item_device, parent, false);
                SessionItemHolder viewHolder =
                        new SessionItemHolder(itemView);
                viewHolder.titleView =
                        itemView.findViewById(R.id.txtMarketName);
                viewHolder.subtitleView =
                        itemView.findViewById(R.id.txtInfo);
                viewHolder.dateView =
                        itemView.findViewById(R.id.txtCreatedDate);
                viewHolder.expiresView =
                        itemView.findViewById(R.id.txtExpiresDate);
                viewHolder.currentNameView =
                        itemView.findViewById(R.id.txtCurrentName);
                viewHolder.infoView =
                        itemView.findViewById(R.id.txtDeviceName);
                viewHolder.deviceIcon =
                        itemView.findViewById(R.id.ivDevice);
                viewHolder.statusIcon =
                        itemView.findViewById(R.id.ivStatus);
                return viewHolder;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            default:
                // The cast is outside the try, so a host of the wrong type throws instead of being
                // printed.
                files activity =
                        (files) host;
                PdfRequestViewHolder holder =
                        (PdfRequestViewHolder) viewHolder;
                JSONObject json;
                try {
                    json = new JSONObject(
                            activity.pdfItems.getString(position));
                    holder.titleView.setText(
                            json.getString("lesson"));
                    holder.subtitleView.setText(
                            json.getString("subject"));
                    // The "date" value goes into countView, while dateView is used for the status
                    // label below.
                    holder.countView.setText(
                            json.getString("date"));

                    // Status 1, 2 and 4 show a coloured label in dateView. Status 3 hides that
                    // label and shows the container with its two actions. A reused row first
                    // shows the label and hides the container, as the layout does.
                    holder.dateView.setVisibility(View.VISIBLE);
                    holder.container.setVisibility(View.GONE);
                    // A status other than 1 to 4 leaves dateView visible with whatever text and
                    // colour it already had from the layout or a previous bind.
                    if (json.getInt("status") == 1) {
                        holder.dateView.setText("در انتظار");
                        holder.dateView.setTextColor(
                                Color.parseColor("#777777"));
                    }
                    if (json.getInt("status") == 2) {
                        holder.dateView.setText("در حال ساخت");
                        holder.dateView.setTextColor(
                                Color.parseColor("#536DFE"));
                    }
                    // For any other status, the button listeners from an earlier bind stay
                    // attached, but container is hidden so the buttons cannot be pressed.
                    if (json.getInt("status") == 3) {
                        holder.dateView.setVisibility(View.GONE);
                        holder.container.setVisibility(View.VISIBLE);
                        // Both buttons share the same json. The trailing 0 or 1 selects which
                        // behaviour PdfFileClickListener runs.
                        holder.priceView.setOnClickListener(
                                new PdfFileClickListener(this, json, 0));
                        holder.statusView.setOnClickListener(
                                new PdfFileClickListener(this, json, 1));
                    }
                    if (json.getInt("status") == 4) {
                        holder.dateView.setText("بروز خطا");
                        holder.dateView.setTextColor(
                                Color.parseColor("#f44336"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The default label comes first in the switch, so without this return the PDF
                // branch would fall through into case 0 and cast host to Sessions.
                return;

            case 0:
                Sessions sessionsActivity =
                        (Sessions) host;
                SessionItemHolder sessionHolder =
                        (SessionItemHolder) viewHolder;
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(sessionsActivity.devices.getString(position));
                    // Logs the whole parsed object at error level on every bind.
                    Log.e("item", jsonObject.toString());
                    // active == 0 sets alpha 0.3, hides the status icon and removes the click
                    // listener. Every other value counts as active: alpha 1.0 and an
                    // ActionClickListener with action 2.
                    if (jsonObject.getInt("active") == 0) {
                        sessionHolder.itemView.setAlpha(
                                0.3f);
                        sessionHolder.statusIcon.setVisibility(
                                View.INVISIBLE);
                        sessionHolder.itemView.setOnClickListener(null);
                    } else {
                        sessionHolder.itemView.setAlpha(
                                1.0f);
                        sessionHolder.statusIcon.setVisibility(
                                View.VISIBLE);

                        // The listener gets this adapter, action 2 and the row's parsed object. It
                        // is replaced on each bind, so a reused row never keeps the previous
                        // item's object.
                        sessionHolder.itemView.setOnClickListener(
                                new ActionClickListener(this, 2, jsonObject));
                    }


                    sessionHolder.titleView.setText(
                            jsonObject.getString("marketName"));
                    sessionHolder.subtitleView.setText(
                            jsonObject.getString("deviceTypeName"));
                    sessionHolder.dateView.setText(
                            "تاریخ ورود: " + jsonObject.getString("createdDate"));
                    sessionHolder.expiresView.setText(
                            "اعتبار تا: " + jsonObject.getString("expiresDate"));
                    if (jsonObject.getString("browser").length() > 3) {
                        sessionHolder.infoView.setText(
                                jsonObject.getString("browser") + " | " + jsonObject.getString("ip"));
                    } else {
                        sessionHolder.infoView.setText(
                                jsonObject.getString("ip"));
                    }

                    // The inner try keeps a missing or non-numeric deviceTypeId from skipping
                    // currentName below. A deviceTypeId of 1 shows the tablet drawable, and any
                    // other number shows the mobile drawable.
                    try {
                        if (jsonObject.getInt("deviceTypeId") == 1) {
                            sessionHolder.deviceIcon.setBackgroundResource(
                                    R.drawable.tablet);
                        } else {
                            sessionHolder.deviceIcon.setBackgroundResource(
                                    R.drawable.mobile);
                        }
                    } catch (Exception ignored) {
                        // a missing device type leaves the icon unchanged
                    }

                    // currentName is set last, so if any earlier getString throws, this view keeps
                    // its previous text.
                    sessionHolder.currentNameView.setText(
                            jsonObject.getString("currentName"));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            default:
                return ((files) host).pdfItems.length();
            case 0:
                return ((Sessions) host).devices.length();
        }
    }
}
