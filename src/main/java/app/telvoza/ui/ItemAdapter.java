/*
 * Turns JSON records into RecyclerView rows for a dozen different screens, with one adapter
 * instance serving one screen picked by the viewType integer given to the constructor. The same
 * viewType drives three switches: getItemCount reads the size of data, onCreateViewHolder inflates
 * a layout and stores its child views in a holder class, and onBindViewHolder casts that holder
 * back, parses the record at the position and fills the views. Records are mostly JSON-encoded
 * strings, often with further JSON strings nested inside them. Rows other than events (4) and quiz
 * results (5) get a listener object that receives this adapter plus a numeric code or the parsed
 * record. The host object is cast to the screen's own activity or fragment class for context,
 * colors, typeface and extra fields, so viewType, host and data must be chosen together.
 */
package app.telvoza.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.fragments.handlers.CategoryViewHolder;
import app.fragments.handlers.TeacherClickListener;
import app.fragments.handlers.HomeItemViewHolder;
import app.fragments.handlers.ColorFilterCallback;
import app.fragments.handlers.QuizItemClickListener;
import app.fragments.handlers.QuizItemViewHolder;
import app.fragments.handlers.ImageViewHolder;
import app.fragments.handlers.ShopItemClickListener;
import app.fragments.handlers.ShopItemViewHolder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.internal.measurement.i1_2;
import com.luseen.autolinklibrary.AutoLinkTextView;
import com.pelsatec.amoozeshmelli.Activity.MainActivity;
import com.pelsatec.amoozeshmelli.Activity.Quiz;
import com.pelsatec.amoozeshmelli.Activity.SubjectsActivity;
import com.pelsatec.amoozeshmelli.Activity.aboutus;
import com.pelsatec.amoozeshmelli.Activity.events;
import com.pelsatec.amoozeshmelli.Activity.quiz_result;
import com.pelsatec.amoozeshmelli.Activity.show_ticket;
import com.pelsatec.amoozeshmelli.Activity.videolist;
import com.pelsatec.amoozeshmelli.Fragments.Tab_home;
import com.pelsatec.amoozeshmelli.Fragments.Tab_shop;
import com.pelsatec.amoozeshmelli.Fragments.nemoone_soal;
import com.pelsatec.amoozeshmelli.Fragments.quiz_jame;
import com.pelsatec.amoozeshmelli.R;

import common.TicketLinkListener;
import app.dispatch.HeaderUtils;

import java.util.ArrayList;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All rows share the base RecyclerView.ViewHolder type, so each bind branch downcasts to the
 * concrete holder that the create branch for the same viewType built; a holder of another class
 * fails with ClassCastException.
 */
public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Chooses the layout, holder class, bind code and expected data type. Values 0 to 12 each have
     * their own case, and every other value falls to the quiz listing in default. It is final, so
     * an adapter cannot switch screens after construction.
     */
    public final int viewType;
    /**
     * The screen that owns the list, cast per type as follows: 0 Quiz, 1 SubjectsActivity, 3
     * aboutus, 4 events, 5 quiz_result, 6 show_ticket, 8 videolist, 9 Tab_home, 10 Tab_shop, 12
     * nemoone_soal and default quiz_jame. Types 2, 7 and 11 never cast it. A wrong host is caught
     * and printed only in types 0, 5 and 8, whose catch blocks take any Exception; elsewhere the
     * ClassCastException leaves onBindViewHolder.
     */
    public final Object host;
    /**
     * For type 5 an ArrayList of JSON strings, for every other type a JSONArray. Most branches
     * read an element with getString and parse it themselves, while types 11 and 12 call
     * getJSONObject, which throws JSONException when the element is not a JSONObject. The
     * reference is held, not copied, so a caller that changes the list afterwards must notify the
     * adapter itself.
     */
    public final Object data;

    /**
     * Stores the three references as given without any check, so a mismatch between viewType, host
     * and data only shows up when rows are counted or bound.
     */
    public ItemAdapter(Object host, int viewType, Object data) {
        super();
        this.viewType = viewType;
        this.host = host;
        this.data = data;
    }

    /**
     * Event records are nested three deep: the array element is JSON text whose "data" key is
     * again JSON text holding "date" and another "data" string, and that string parses to the
     * object with title, message and icon. The date therefore comes from the middle level and the
     * other fields from the innermost one. A missing key or an unparsable level throws
     * JSONException, which is printed; views set before the failure keep their new text.
     */
    private void bindEventItem(RecyclerView.ViewHolder holder, int position) {
        EventViewHolder h = (EventViewHolder) holder;

        try {
            JSONArray arr = (JSONArray) this.data;
            String raw = arr.getString(position);
            JSONObject obj = new JSONObject(raw);

            String inner = obj.getString("data");
            JSONObject data = new JSONObject(inner);

            String content = data.getString("data");
            JSONObject parsed = new JSONObject(content);

            h.titleText.setText(parsed.getString("title"));
            h.messageText.setText(parsed.getString("message"));
            h.dateText.setText(data.getString("date"));

            // The request is bound to the events activity, so Glide drops it when that activity is
            // destroyed; loading into the same ImageView again replaces the earlier request on a
            // reused row.
            Glide.with((events) this.host)
                    .load(parsed.getString("icon"))
                    .into(h.iconImage);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Result records come from an ArrayList of JSON strings with lesson_name, correct, wrong,
     * darsad and an optional main_count. Values are shown as the strings received, with no
     * arithmetic, and the catch for Exception also absorbs a wrong element type or a failed host
     * cast.
     */
    private void bindQuizResultItem(RecyclerView.ViewHolder holder, int position) {
        QuizResultViewHolder h = (QuizResultViewHolder) holder;

        try {
            ArrayList items = (ArrayList) this.data;
            String raw = (String) items.get(position);
            JSONObject obj = new JSONObject(raw);

            h.lessonText.setText(obj.getString("lesson_name"));
            h.correctText.setText(obj.getString("correct"));
            h.wrongText.setText(obj.getString("wrong"));

            // Without main_count the total is the length of the host's resultsArray: if that array
            // holds 20 entries, a row lacking the key shows "20".
            if (obj.has("main_count")) {
                h.totalText.setText(obj.getString("main_count"));
            } else {
                h.totalText.setText("" + ((quiz_result) this.host).resultsArray.length());
            }

            h.percentText.setText(obj.getString("darsad"));
            ResultRowHook.afterBind();

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds one message of a ticket thread. The sender label and background depend on is_admin,
     * the text goes to an AutoLinkTextView whose URLs get the link color and a click listener, and
     * any attachments become generated TextViews in fileList.
     */
    private void bindTicketItem(RecyclerView.ViewHolder holder, int position) {
        TicketMessageViewHolder h = (TicketMessageViewHolder) holder;
        final show_ticket act = (show_ticket) this.host;

        try {
            JSONArray arr = (JSONArray) this.data;
            String raw = arr.getString(position);
            JSONObject obj = new JSONObject(raw);

            // getInt also accepts a numeric string such as "1", since org.json coerces it. Any
            // value other than 1, such as 0, is shown as a user message. A non-numeric value
            // throws before any view is touched.
            boolean isAdmin = obj.getInt("is_admin") == 1;

            if (isAdmin) {
                h.userName.setText("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646");
                h.background.setBackgroundColor(Color.parseColor("#ecceff"));
            } else {
                h.userName.setText(obj.getString("user"));
                // User messages show the "user" field on the edsbg color resource; admin messages
                // get a fixed label and the #ecceff background parsed above.
                h.background.setBackgroundResource(R.color.edsbg);
            }

            AutoLinkTextView messageText = h.messageText;
            messageText.n = new int[]{3};
            // URLs take the link_blue color resource, read through the host activity.
            messageText.setUrlModeColor(act.getResources().getColor(R.color.link_blue));
            messageText.setAutoLinkText(obj.getString("text"));
            h.timestamp.setText(obj.getString("created_at"));

            // A new TicketLinkListener is made on every bind, with code 24 and this adapter.
            messageText.setAutoLinkOnClickListener(new TicketLinkListener(24, this));

            // An empty "files" string means there are no attachments. Otherwise "files" must be a
            // JSON array of JSON strings. If the key is absent, getString throws, and the text and
            // timestamp set above stay as they are. A reused row first drops its earlier files.
            h.fileList.removeAllViews();
            // The check compares the raw text, so a value of "[]" still parses and simply adds no
            // links.
            if (!obj.getString("files").equals("")) {
                JSONArray files = new JSONArray(obj.getString("files"));

                for (int i = 0; i < files.length(); i++) {
                    String fileRaw = files.getString(i);
                    JSONObject file = new JSONObject(fileRaw);

                    // Links are created with the host activity as context and take the host's
                    // typeface field.
                    TextView fileLink = new TextView(act);
                    // Labels are numbered from 1: a message with three files gets links ending in
                    // 1, 2 and 3.
                    fileLink.setText("\u0641\u0627\u06cc\u0644 \u0636\u0645\u06cc\u0645\u0647 " + (i + 1));
                    fileLink.setTextColor(act.getResources().getColor(R.color.link_blue));
                    fileLink.setPaintFlags(fileLink.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                    fileLink.setTypeface(act.typeface);
                    // Each link carries its own parsed file object and code 9 to
                    // ActionClickListener; ticket rows in bindTicketStatusItem use code 10 with
                    // the same class.
                    fileLink.setOnClickListener(new ActionClickListener(this, 9, file));
                    h.fileList.addView(fileLink);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * "status" is a nested JSON string that must hold name, color and open. Only JSONException is
     * caught here, besides an unparsable color.
     */
    private void bindTicketStatusItem(RecyclerView.ViewHolder holder, int position) {
        TicketRowHolder h = (TicketRowHolder) holder;

        try {
            JSONArray arr = (JSONArray) this.data;
            String raw = arr.getString(position);
            JSONObject obj = new JSONObject(raw);

            // status is a JSON string inside the record and is parsed on its own.
            String statusRaw = obj.getString("status");
            JSONObject status = new JSONObject(statusRaw);

            // The header joins id and title: id 42 with title "Login" shows "42 - Login".
            h.info.setText(obj.getString("id") + " - " + obj.getString("title"));
            h.subject.setText("\u0645\u0648\u0636\u0648\u0639 : " + obj.getString("subject"));
            // Subject and last_update are shown after fixed prefixes, exactly as received.
            h.updatedAt.setText("\u0622\u062e\u0631\u06cc\u0646 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u06cc: "
                    + obj.getString("last_update"));
            h.status.setText(status.getString("name"));
            // The status color must be a string that Color.parseColor accepts, such as "#RRGGBB".
            // Any other value, an empty one too, is not applied.
            try {
                h.status.setTextColor(Color.parseColor(status.getString("color")));
            } catch (IllegalArgumentException | IndexOutOfBoundsException ignored) {
            }

            // Only open equal to 1 counts as open; 0, 2 or any other integer shows the closed
            // badge. A non-integer value throws before the click listener is attached.
            int open = status.getInt("open");

            if (open == 1) {
                h.state.setText("\u062a\u06cc\u06a9\u062a \u0628\u0627\u0632");
                h.state.setBackgroundResource(R.drawable.badge_open);
            } else {
                h.state.setText("\u062a\u06cc\u06a9\u062a \u0628\u0633\u062a\u0647");
                h.state.setBackgroundResource(R.drawable.badge_closed);
            }

            // The whole ticket record goes to ActionClickListener with code 10.
            h.itemView.setOnClickListener(new ActionClickListener(this, 10, obj));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lesson video row for the videolist screen. Branches are checked in order: paid first, then
     * locked, then the four combinations of price and gift_price being the string "0". The
     * comparison is textual, so "0.0" or "00" count as nonzero. Each branch passes its own code, 0
     * to 5, to PartClickListener along with the record.
     */
    private void bindVideoItem(RecyclerView.ViewHolder holder, int position) {
        VideoViewHolder h = (VideoViewHolder) holder;

        try {
            JSONArray arr = (JSONArray) this.data;
            String raw = arr.getString(position);
            JSONObject obj = new JSONObject(raw);

            h.titleText.setText(obj.getString("title"));
            h.dateText.setText(obj.getString("shamsi_opening_date"));

            // getBoolean takes true, false or the strings "true" and "false"; anything else throws
            // JSONException, which is caught below.
            boolean hasPaid = obj.getBoolean("has_paid");
            final videolist act = (videolist) this.host;
            // Only free videos hide the icon; a reused row shows it again first.
            h.iconImage.setVisibility(View.VISIBLE);

            if (hasPaid) {
                // Paid rows use the host's secondaryColor; every other branch uses primaryColor.
                h.backgroundLayout.setBackgroundColor(act.secondaryColor);
                h.priceText.setText("\u0645\u0634\u0627\u0647\u0640\u062f\u0647");
                h.iconImage.setImageDrawable(act.getDrawable(R.drawable.row_icon_watched));
                h.clickLayout.setOnClickListener(new PartClickListener(this, obj, 0));

            } else if (obj.getBoolean("is_locked")) {
                // Locked rows show early_price and make both the early and the currency labels
                // visible.
                h.backgroundLayout.setBackgroundColor(act.primaryColor);
                h.priceText.setText(MainActivity.helper.formatPersianNumber(obj.getString("early_price")));
                h.earlyLabel.setVisibility(View.VISIBLE);
                h.currencyLabel.setVisibility(View.VISIBLE);
                h.clickLayout.setOnClickListener(new PartClickListener(this, obj, 1));

            } else if (obj.getString("price").equals("0") && obj.getString("gift_price").equals("0")) {
                // Reached only when the video is neither paid nor locked. The four remaining tests
                // cover every pairing of "price is 0" and "gift_price is 0", so exactly one of
                // them runs unless getString throws. Free rows hide the icon and both labels.
                h.backgroundLayout.setBackgroundColor(act.primaryColor);
                h.priceText.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
                h.iconImage.setVisibility(View.GONE);
                h.earlyLabel.setVisibility(View.GONE);
                h.currencyLabel.setVisibility(View.GONE);
                h.clickLayout.setOnClickListener(new PartClickListener(this, obj, 2));

            } else if (obj.getString("price").equals("0") && !obj.getString("gift_price").equals("0")) {
                h.backgroundLayout.setBackgroundColor(act.primaryColor);
                // With a zero price only the gift price is shown, formatted by the shared helper.
                h.priceText.setText(MainActivity.helper.formatPersianNumber(obj.getString("gift_price")));
                h.currencyLabel.setVisibility(View.VISIBLE);
                h.clickLayout.setOnClickListener(new PartClickListener(this, obj, 3));

            } else if (!obj.getString("price").equals("0") && obj.getString("gift_price").equals("0")) {
                h.backgroundLayout.setBackgroundColor(act.primaryColor);
                h.priceText.setText(MainActivity.helper.formatPersianNumber(obj.getString("price")));
                h.earlyLabel.setVisibility(View.GONE);
                h.currencyLabel.setVisibility(View.VISIBLE);
                h.clickLayout.setOnClickListener(new PartClickListener(this, obj, 4));

            } else if (!obj.getString("price").equals("0") && !obj.getString("gift_price").equals("0")) {
                // Both prices are stripped of every non-digit before parsing: "15,000" and "5,000"
                // become 15000 and 5000, and the row shows 20000. A value with no digits leaves ""
                // and a string above 2147483647 is too large; either makes parseInt throw
                // NumberFormatException, caught by the Exception handler.
                int giftPrice = Integer.parseInt(obj.getString("gift_price").replaceAll("[^0-9]", ""));
                int price = Integer.parseInt(obj.getString("price").replaceAll("[^0-9]", ""));
                h.backgroundLayout.setBackgroundColor(act.primaryColor);
                h.priceText.setText(MainActivity.helper.formatPersianNumber(String.valueOf(price + giftPrice)));
                h.earlyLabel.setVisibility(View.GONE);
                h.currencyLabel.setVisibility(View.VISIBLE);
                h.clickLayout.setOnClickListener(new PartClickListener(this, obj, 5));
            }

        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Home banner row for the Tab_home fragment. requireActivity throws IllegalStateException when
     * the fragment is not attached, and only JSONException is caught here, so binding must happen
     * while it is attached.
     */
    private void bindBannerItem(RecyclerView.ViewHolder holder, int position) {
        HomeItemViewHolder h = (HomeItemViewHolder) holder;

        try {
            JSONArray arr = (JSONArray) this.data;
            String raw = arr.getString(position);
            JSONObject obj = new JSONObject(raw);

            h.captionText.setText(obj.getString("title"));

            FragmentActivity activity = ((Tab_home) this.host).requireActivity();

            // A loading drawable shows until the image arrives and an error drawable shows if it
            // fails; the image is decoded at 200 by 200 pixels.
            RequestBuilder request = Glide.with(activity)
                    .load(obj.getString("url"))
                    .placeholder(R.drawable.lesson_image_loading)
                    .error(R.drawable.lesson_image_error)
                    .override(200, 200);
            // ColorFilterCallback receives this adapter and the position.
            ColorFilterCallback listener = new ColorFilterCallback(this, position);
            // replaces any earlier request listeners with this one
            request.listener(listener);
            request.into(h.image);

            // TeacherClickListener receives the record and its position.
            h.itemView.setOnClickListener(new TeacherClickListener(this, obj, position));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shop product row for Tab_shop. The price branches follow the same order as bindVideoItem but
     * without the locked test. The host cast runs before the try block.
     */
    private void bindProductItem(RecyclerView.ViewHolder holder, int position) {
        ShopItemViewHolder h = (ShopItemViewHolder) holder;
        final Tab_shop f = (Tab_shop) this.host;

        try {
            JSONArray arr = (JSONArray) this.data;
            String raw = arr.getString(position);
            JSONObject item = new JSONObject(raw);

            h.titleText.setText(item.getString("title"));

            // download_able only changes a label. A blank " " is set in the other case so that a
            // reused row loses its old label.
            boolean downloadable = item.getBoolean("download_able");
            if (downloadable) {
                h.downloadText.setText("\u062f\u0627\u0646\u0644\u0648\u062f\u06cc");
            } else {
                h.downloadText.setText(" ");
            }

            boolean hasPaid = item.getBoolean("has_paid");

            // Bought items hide price and currency entirely, so a reused row shows them first.
            // ShopItemClickListener gets codes 0 to 4, one per branch.
            h.priceText.setVisibility(View.VISIBLE);
            h.currencyText.setVisibility(View.VISIBLE);
            if (hasPaid) {
                h.priceText.setVisibility(View.GONE);
                h.currencyText.setVisibility(View.GONE);
                h.itemView.setOnClickListener(new ShopItemClickListener(this, item, 0));

            } else if (item.getString("price").equals("0") && item.getString("gift_price").equals("0")) {
                // Free items take the free_green text color from the fragment's activity and hide
                // the currency.
                h.priceText.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
                h.priceText.setTextColor(f.getActivity().getResources().getColor(R.color.free_green));
                h.currencyText.setVisibility(View.GONE);
                h.itemView.setOnClickListener(new ShopItemClickListener(this, item, 1));

            } else if (!item.getString("price").equals("0") && item.getString("gift_price").equals("0")) {
                // An unpaid item with a price but no gift price shows the price formatted by the
                // shared helper.
                h.priceText.setText(MainActivity.helper.formatPersianNumber(item.getString("price")));
                h.itemView.setOnClickListener(new ShopItemClickListener(this, item, 2));

            } else if (item.getString("price").equals("0") && !item.getString("gift_price").equals("0")) {
                h.priceText.setText(MainActivity.helper.formatPersianNumber(item.getString("gift_price")));
                h.itemView.setOnClickListener(new ShopItemClickListener(this, item, 3));

            } else if (!item.getString("price").equals("0") && !item.getString("gift_price").equals("0")) {
                // Same digit stripping and sum as bindVideoItem: price "12,000" and gift_price
                // "3,000" show 15000. Only JSONException is caught in this method, so a
                // NumberFormatException from parseInt leaves it.
                int sullp = Integer.parseInt(item.getString("price").replaceAll("[^0-9]", ""));
                int sugp = Integer.parseInt(item.getString("gift_price").replaceAll("[^0-9]", ""));
                h.priceText.setText(MainActivity.helper.formatPersianNumber(String.valueOf(sugp + sullp)));
                h.itemView.setOnClickListener(new ShopItemClickListener(this, item, 4));
            }

            // The image loads after the price branches, so a JSONException in them skips this
            // request and the ImageView keeps what it showed before.
            Glide.with(f.getActivity())
                    .load(item.getString("image_url"))
                    .error(R.drawable.card_image_placeholder)
                    .placeholder(R.drawable.card_image_placeholder)
                    .override(150, 150)
                    .into(h.image);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Year category row. optString returns "" for a missing id or title, so only getJSONObject can
     * throw here. Every bind resets the holder to collapsed, not loaded and with an empty, hidden
     * child container, because that state lives on the holder and not in data.
     */
    private void bindYearItem(RecyclerView.ViewHolder holder, int position) {
        CategoryViewHolder h = (CategoryViewHolder) holder;

        try {
            JSONArray arr = (JSONArray) this.data;
            JSONObject obj = arr.getJSONObject(position);

            String categoryId = obj.optString("id", "");
            String title = obj.optString("title", "");

            h.titleView.setText(title);
            h.countView.setText("+");
            h.isExpanded = false;
            h.isLoaded = false;
            h.container.setVisibility(View.GONE);
            h.container.removeAllViews();

            // When the record has no id, the empty categoryId is passed on unchanged.
            h.itemView.setOnClickListener(new MultiClickListener(this, h, categoryId, 7));

        } catch (JSONException e) {
            // Logs under the YearsAdapter tag with the text of the org.json exception.
            Log.e("YearsAdapter", e.getMessage());
        }
    }

    /**
     * Subject grid row for nemoone_soal. The caption uses optString and so tolerates a missing
     * title. "image" must be a nested object with a "url" string; otherwise the JSONException is
     * logged with the position, and the caption is already set while the image and listener from
     * the previous binding stay.
     */
    private void bindSubjectItem(RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder h = (ImageViewHolder) holder;
        JSONObject obj;

        try {
            JSONArray arr = (JSONArray) this.data;
            obj = arr.getJSONObject(position);

            h.caption.setText(obj.optString("title", ""));

            JSONObject image = obj.getJSONObject("image");
            String url = image.getString("url");

            // requireContext throws IllegalStateException when the fragment is detached, and that
            // exception is not caught here.
            Context ctx = ((nemoone_soal) this.host).requireContext();

            Glide.with(ctx)
                    .load(url)
                    .into(h.image);

            // DialogClickListener receives the record, the resolved image URL and the holder.
            h.itemView.setOnClickListener(new DialogClickListener(this, obj, url, h));

        } catch (JSONException e) {
            Log.e("adapter_subject", "pos=" + position + " " + e.getMessage());
        }
    }

    @Override
    public final int getItemCount() {
        // type 5 holds a list of JSON strings, every other type a JSONArray
        switch (this.viewType) {
            case 0:
                return ((JSONArray) this.data).length();
            case 1:
                return ((JSONArray) this.data).length();
            case 2:
                return ((JSONArray) this.data).length();
            case 3:
                return ((JSONArray) this.data).length();
            case 4:
                return ((JSONArray) this.data).length();
            case 5:
                return ((ArrayList) this.data).size();
            case 6:
                return ((JSONArray) this.data).length();
            case 7:
                return ((JSONArray) this.data).length();
            case 8:
                return ((JSONArray) this.data).length();
            case 9:
                return ((JSONArray) this.data).length();
            case 10:
                return ((JSONArray) this.data).length();
            case 11:
                return ((JSONArray) this.data).length();
            case 12:
                return ((JSONArray) this.data).length();
            // Any viewType outside 0 to 12 is the quiz listing of the default branches, whose data
            // is also a JSONArray.
            default:
                return ((JSONArray) this.data).length();
        }
    }

    @Override
    public int getItemViewType(int i) {
        // year rows use their position as their view type
        switch (this.viewType) {
            // With each position as its own type, RecyclerView reuses a year holder only for the
            // same position, and onCreateViewHolder runs once per distinct position shown.
            case 11:
                break;

            default:
                // For every other type super returns 0, so all rows share one holder pool;
                // onCreateViewHolder switches on the field anyway.
                i = super.getItemViewType(i);
                break;
        }
        return i;
    }

    /**
     * Fills a holder built by onCreateViewHolder for the same viewType. Each branch casts the
     * holder and host to the types it expects.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types 0 to 3 and default are bound inline, and 4 to 12 go to the private bind methods.
        // Each case returns, so no case falls through.
        switch (this.viewType) {
            case 0: {
                // Quiz question with four options. A title or image URL equal to the text "null",
                // which getString also returns for a JSON null, hides the text or clears the image
                // and its listener.
                QuizQuestionViewHolder h = (QuizQuestionViewHolder) holder;
                try {
                    JSONObject question = new JSONObject(((JSONArray) this.data).getString(position));
                    if (question.getString("title").equals("null")) {
                        h.questionText.setVisibility(View.GONE);
                    } else {
                        h.questionText.setVisibility(View.VISIBLE);
                        h.questionText.setText(i1_2.g(question.getString("title")));
                    }
                    boolean noImage = question.getString("image_url").equals("null");
                    Quiz quiz = (Quiz) this.host;
                    if (!noImage) {
                        // The image and its click listener are set only when image_url is not
                        // "null", and cleared otherwise. ImageClickListener gets index 0 for the
                        // question and 1 to 4 for the options.
                        Glide.with(quiz).load(question.getString("image_url")).into(h.questionImage);
                        h.questionImage.setOnClickListener(new ImageClickListener(this, question, 0));
                    } else {
                        h.questionImage.setImageDrawable(null);
                        h.questionImage.setOnClickListener(null);
                    }
                    // Question numbers start at 1: position 0 shows "1".
                    h.numberText.setText("" + (position + 1));
                    // A lesson_name on the question wins; otherwise the host Quiz's lessonName is
                    // shown.
                    if (question.has("lesson_name")) {
                        h.lessonText.setText(question.getString("lesson_name"));
                    } else {
                        h.lessonText.setText(quiz.lessonName);
                    }
                    // options is a JSON string holding an array. Fewer than four entries throws at
                    // the first missing index, after the earlier options were already bound, and
                    // entries past the fourth are ignored.
                    JSONArray options = new JSONArray(question.getString("options"));

                    // Options A to D are bound the same way: the text is hidden on "null", and the
                    // image and its ImageClickListener are either set or cleared.
                    JSONObject option1 = new JSONObject(options.getString(0));
                    if (option1.getString("title").equals("null")) {
                        h.optionAText.setVisibility(View.GONE);
                    } else {
                        h.optionAText.setVisibility(View.VISIBLE);
                        h.optionAText.setText(i1_2.g(option1.getString("title")));
                    }
                    if (!option1.getString("image_url").equals("null")) {
                        Glide.with(quiz).load(option1.getString("image_url")).into(h.optionAImage);
                        h.optionAImage.setOnClickListener(new ImageClickListener(this, option1, 1));
                    } else {
                        h.optionAImage.setImageDrawable(null);
                        h.optionAImage.setOnClickListener(null);
                    }

                    JSONObject option2 = new JSONObject(options.getString(1));
                    if (option2.getString("title").equals("null")) {
                        h.optionBText.setVisibility(View.GONE);
                    } else {
                        h.optionBText.setVisibility(View.VISIBLE);
                        h.optionBText.setText(i1_2.g(option2.getString("title")));
                    }
                    if (!option2.getString("image_url").equals("null")) {
                        Glide.with(quiz).load(option2.getString("image_url")).into(h.optionBImage);
                        h.optionBImage.setOnClickListener(new ImageClickListener(this, option2, 2));
                    } else {
                        h.optionBImage.setImageDrawable(null);
                        h.optionBImage.setOnClickListener(null);
                    }

                    JSONObject option3 = new JSONObject(options.getString(2));
                    if (option3.getString("title").equals("null")) {
                        h.optionCText.setVisibility(View.GONE);
                    } else {
                        h.optionCText.setVisibility(View.VISIBLE);
                        h.optionCText.setText(i1_2.g(option3.getString("title")));
                    }
                    if (!option3.getString("image_url").equals("null")) {
                        Glide.with(quiz).load(option3.getString("image_url")).into(h.optionCImage);
                        h.optionCImage.setOnClickListener(new ImageClickListener(this, option3, 3));
                    } else {
                        h.optionCImage.setImageDrawable(null);
                        h.optionCImage.setOnClickListener(null);
                    }

                    JSONObject option4 = new JSONObject(options.getString(3));
                    if (option4.getString("title").equals("null")) {
                        h.optionDText.setVisibility(View.GONE);
                    } else {
                        h.optionDText.setVisibility(View.VISIBLE);
                        h.optionDText.setText(i1_2.g(option4.getString("title")));
                    }
                    if (!option4.getString("image_url").equals("null")) {
                        Glide.with(quiz).load(option4.getString("image_url")).into(h.optionDImage);
                        h.optionDImage.setOnClickListener(new ImageClickListener(this, option4, 4));
                    } else {
                        h.optionDImage.setImageDrawable(null);
                        h.optionDImage.setOnClickListener(null);
                    }

                    // Answer listeners use indexes 0 to 3, while image listeners use 1 to 4; each
                    // answer listener gets the holder, its option and the question.
                    h.optionALayout.setOnClickListener(new QuizAnswerClickListener(this, h, option1, question, 0));
                    h.optionBLayout.setOnClickListener(new QuizAnswerClickListener(this, h, option2, question, 1));
                    h.optionCLayout.setOnClickListener(new QuizAnswerClickListener(this, h, option3, question, 2));
                    h.optionDLayout.setOnClickListener(new QuizAnswerClickListener(this, h, option4, question, 3));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 1: {
                SubjectVideoViewHolder h = (SubjectVideoViewHolder) holder;
                SubjectsActivity act = (SubjectsActivity) this.host;
                try {
                    JSONObject obj = new JSONObject(((JSONArray) this.data).getString(position));
                    // Every row of this type is drawn as already watched, with the host's
                    // accentColor and the watched icon, whatever else the record holds; only title
                    // is read.
                    h.mTitle.setText(obj.getString("title"));
                    h.mDes.setVisibility(View.GONE);
                    h.relativeLayout.setBackgroundColor(act.accentColor);
                    h.mClock.setText("\u0645\u0634\u0627\u0647\u0640\u062f\u0647");
                    h.mImg.setImageDrawable(act.getDrawable(R.drawable.row_icon_watched));
                    String title = obj.getString("title");
                    // MultiClickListener code 1 gets the record and its title.
                    h.elasticLayout.setOnClickListener(new MultiClickListener(this, obj, title, 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 2: {
                NameViewHolder h = (NameViewHolder) holder;
                try {
                    JSONObject obj = new JSONObject(((JSONArray) this.data).getString(position));
                    // Teacher-name rows read fullName only and hand the record to
                    // ListRowClickListener with code 1.
                    h.nameText.setText(obj.getString("fullName"));
                    h.container.setOnClickListener(new ListRowClickListener(this, obj, 1));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 3: {
                AboutItemViewHolder h = (AboutItemViewHolder) holder;
                try {
                    JSONObject obj = new JSONObject(((JSONArray) this.data).getString(position));
                    // Contact row. "social" is a nested JSON string with icon_path. The same color
                    // string tints both name and value and must be one that Color.parseColor
                    // accepts; only JSONException is caught in this branch.
                    JSONObject social = new JSONObject(obj.getString("social"));
                    h.name.setText(obj.getString("title"));
                    h.valueText.setText(obj.getString("value"));
                    h.name.setTextColor(Color.parseColor(obj.getString("color")));
                    h.valueText.setTextColor(Color.parseColor(obj.getString("color")));
                    Glide.with((aboutus) this.host).load(social.getString("icon_path")).into(h.socialIcon);
                    // MultiClickListener code 2 gets the social object and the record.
                    h.itemView.setOnClickListener(new MultiClickListener(this, social, obj, 2));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4:
                bindEventItem(holder, position);
                return;
            case 5:
                bindQuizResultItem(holder, position);
                return;
            case 6:
                bindTicketItem(holder, position);
                return;
            case 7:
                bindTicketStatusItem(holder, position);
                return;
            case 8:
                bindVideoItem(holder, position);
                return;
            case 9:
                bindBannerItem(holder, position);
                return;
            case 10:
                bindProductItem(holder, position);
                return;
            case 11:
                bindYearItem(holder, position);
                return;
            case 12:
                bindSubjectItem(holder, position);
                return;
            default: {
                // Quiz listing for quiz_jame. Branches run in this order: paid, locked, both
                // prices "0", price "0", gift_price "0", then both nonzero.
                QuizItemViewHolder h = (QuizItemViewHolder) holder;
                quiz_jame fragment = (quiz_jame) this.host;
                try {
                    JSONObject obj = new JSONObject(((JSONArray) this.data).getString(position));
                    h.titleText.setText(obj.getString("title"));
                    // The info line joins shamsi_quiz_date and quiz_time with fixed labels and
                    // padding spaces.
                    h.infoText.setText("\u0627\u0646\u062a\u0634\u0627\u0631 : " + obj.getString("shamsi_quiz_date")
                            + "               \u0645\u062f\u062a \u0632\u0645\u0627\u0646 \u0622\u0632\u0645\u0648\u0646: "
                            + obj.getString("quiz_time") + " \u062f\u0642\u06cc\u0642\u0647");
                    // Case default: both texts are shown and get the host's highlight color first.
                    // The free branches then change the price color. Each branch returns after
                    // setting its listener, so exactly one QuizItemClickListener code (0 to 6) is
                    // attached.
                    h.priceText.setTextColor(fragment.accentColor);
                    h.currencyText.setTextColor(fragment.accentColor);
                    h.priceText.setVisibility(View.VISIBLE);
                    h.currencyText.setVisibility(View.VISIBLE);

                    // has_paid is checked before is_locked, so a paid and locked quiz still shows
                    // as bought with code 0.
                    if (obj.getBoolean("has_paid")) {
                        h.priceText.setVisibility(View.GONE);
                        h.currencyText.setText("\u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f\u0647!");
                        h.currencyText.setTextColor(fragment.getActivity().getResources().getColor(R.color.palette_teal));
                        h.itemView.setOnClickListener(new QuizItemClickListener(this, obj, 0));
                        return;
                    }
                    if (obj.getBoolean("is_locked")) {
                        // A locked quiz whose early_price is "0" is shown as free with code 1;
                        // otherwise the early price is shown with code 2.
                        if (obj.getString("early_price").equals("0")) {
                            h.priceText.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
                            h.priceText.setTextColor(fragment.getActivity().getResources().getColor(R.color.free_green));
                            h.currencyText.setVisibility(View.GONE);
                            h.itemView.setOnClickListener(new QuizItemClickListener(this, obj, 1));
                            return;
                        }
                        h.priceText.setText(MainActivity.helper.formatPersianNumber(obj.getString("early_price")));
                        h.currencyText.setText("\u062a\u0648\u0645\u0627\u0646 (\u067e\u06cc\u0634 \u06af\u0634\u0627\u06cc\u0634) ");
                        h.itemView.setOnClickListener(new QuizItemClickListener(this, obj, 2));
                        return;
                    }
                    if (obj.getString("price").equals("0") && obj.getString("gift_price").equals("0")) {
                        h.priceText.setText("\u0631\u0627\u06cc\u06af\u0627\u0646");
                        h.priceText.setTextColor(fragment.getActivity().getResources().getColor(R.color.free_green));
                        h.currencyText.setVisibility(View.GONE);
                        h.itemView.setOnClickListener(new QuizItemClickListener(this, obj, 3));
                        return;
                    }
                    // Only reached when gift_price is nonzero, since the both-zero case returned
                    // above.
                    if (obj.getString("price").equals("0")) {
                        h.priceText.setText(MainActivity.helper.formatPersianNumber(obj.getString("gift_price")));
                        h.currencyText.setText("\u062a\u0648\u0645\u0627\u0646(\u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0647\u062f\u06cc\u0647)");
                        h.itemView.setOnClickListener(new QuizItemClickListener(this, obj, 4));
                        return;
                    }
                    // Reached with a nonzero price and a zero gift_price.
                    if (obj.getString("gift_price").equals("0")) {
                        h.priceText.setText(MainActivity.helper.formatPersianNumber(obj.getString("price")));
                        h.currencyText.setText("\u062a\u0648\u0645\u0627\u0646");
                        h.itemView.setOnClickListener(new QuizItemClickListener(this, obj, 5));
                        return;
                    }
                    // Both amounts are nonzero. Unlike types 8 and 10, they are not summed: price
                    // 10000 and gift_price 2000 show "10000" with a unit in priceText and the gift
                    // amount in currencyText, each formatted by the helper.
                    h.priceText.setText(MainActivity.helper.formatPersianNumber(obj.getString("price")) + " \u062a\u0648\u0645\u0627\u0646");
                    h.currencyText.setText("\u0648 " + MainActivity.helper.formatPersianNumber(obj.getString("gift_price"))
                            + "\u062a\u0648\u0645\u0627\u0646 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0647\u062f\u06cc\u0647");
                    h.itemView.setOnClickListener(new QuizItemClickListener(this, obj, 6));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Builds the holder for this adapter's viewType. The class returned here must match the cast
     * in the branch of onBindViewHolder for the same type.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        // Switches on the field and not on itemViewType, so the value from getItemViewType only
        // affects how holders are pooled.
        switch (this.viewType) {
            case 0: {
                // Each case builds the holder, then assigns its view fields by id. findViewById
                // returns null for an id absent from the layout, which would surface later as a
                // NullPointerException in bind.
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_quiz_question, viewGroup, false);
                QuizQuestionViewHolder holder = new QuizQuestionViewHolder(view);
                holder.questionText = view.findViewById(R.id.q_question);
                holder.questionImage = view.findViewById(R.id.q_question_image);
                holder.numberText = view.findViewById(R.id.q_number);
                holder.lessonText = view.findViewById(R.id.q_lesson);
                holder.optionA = view.findViewById(R.id.q_radio_a);
                holder.optionALayout = view.findViewById(R.id.q_option_a);
                holder.optionAText = view.findViewById(R.id.q_text_a);
                holder.optionAImage = view.findViewById(R.id.q_image_a);
                holder.optionB = view.findViewById(R.id.q_radio_b);
                holder.optionBLayout = view.findViewById(R.id.q_option_b);
                holder.optionBText = view.findViewById(R.id.q_text_b);
                holder.optionBImage = view.findViewById(R.id.q_image_b);
                holder.optionC = view.findViewById(R.id.q_radio_c);
                holder.optionCLayout = view.findViewById(R.id.q_option_c);
                holder.optionCText = view.findViewById(R.id.q_text_c);
                holder.optionCImage = view.findViewById(R.id.q_image_c);
                holder.optionD = view.findViewById(R.id.q_radio_d);
                holder.optionDLayout = view.findViewById(R.id.q_option_d);
                holder.optionDText = view.findViewById(R.id.q_text_d);
                holder.optionDImage = view.findViewById(R.id.q_image_d);
                return holder;
            }
            case 1: {
                // Types 1 and 8 inflate the same item_lesson layout but fill different holder
                // classes.
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_lesson, viewGroup, false);
                SubjectVideoViewHolder holder = new SubjectVideoViewHolder(view);
                holder.mTitle = view.findViewById(R.id.lesson_title);
                holder.mDes = view.findViewById(R.id.lesson_des);
                holder.mImg = view.findViewById(R.id.lesson_icon);
                holder.mClock = view.findViewById(R.id.lesson_price);
                TextView mPrice = view.findViewById(R.id.lesson_early);
                TextView mDate = view.findViewById(R.id.lesson_currency);
                holder.relativeLayout = view.findViewById(R.id.lesson_background);
                holder.elasticLayout = view.findViewById(R.id.lesson_click);
                return holder;
            }
            case 2: {
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_teacher, viewGroup, false);
                NameViewHolder nameHolder = new NameViewHolder(view);
                nameHolder.nameText = view.findViewById(R.id.teacher_name);
                nameHolder.container = view.findViewById(R.id.teacher_row);
                return nameHolder;
            }
            case 3: {
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_contact, viewGroup, false);
                AboutItemViewHolder holder = new AboutItemViewHolder(view);
                holder.name = view.findViewById(R.id.contact_name);
                holder.valueText = view.findViewById(R.id.contact_value);
                holder.socialIcon = view.findViewById(R.id.contact_icon);
                return holder;
            }
            case 4: {
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_event, viewGroup, false);
                EventViewHolder holder = new EventViewHolder(view);
                holder.titleText = view.findViewById(R.id.event_title);
                holder.dateText = view.findViewById(R.id.event_date);
                holder.messageText = view.findViewById(R.id.event_message);
                holder.iconImage = view.findViewById(R.id.event_icon);
                return holder;
            }
            case 5: {
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_quiz_result_lesson, viewGroup, false);
                QuizResultViewHolder holder = new QuizResultViewHolder(view);
                holder.correctText = view.findViewById(R.id.result_correct);
                holder.wrongText = view.findViewById(R.id.result_wrong);
                holder.totalText = view.findViewById(R.id.result_total);
                holder.lessonText = view.findViewById(R.id.result_lesson);
                holder.percentText = view.findViewById(R.id.result_percent);
                return holder;
            }
            case 6: {
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_ticket_message, viewGroup, false);
                TicketMessageViewHolder holder = new TicketMessageViewHolder(view);
                holder.userName = view.findViewById(R.id.msg_user);
                holder.messageText = view.findViewById(R.id.msg_text);
                holder.timestamp = view.findViewById(R.id.msg_time);
                holder.background = view.findViewById(R.id.msg_background);
                // msg_files must be a container view, because bindTicketItem clears it and adds
                // one TextView per attachment.
                holder.fileList = view.findViewById(R.id.msg_files);
                return holder;
            }
            case 7: {
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_ticket, viewGroup, false);
                // This holder has no click field; bindTicketStatusItem puts its listener on
                // itemView.
                TicketRowHolder holder = new TicketRowHolder(view);
                holder.info = view.findViewById(R.id.ticket_title);
                holder.updatedAt = view.findViewById(R.id.ticket_updated);
                holder.subject = view.findViewById(R.id.ticket_subject);
                holder.status = view.findViewById(R.id.ticket_status);
                holder.state = view.findViewById(R.id.ticket_state);
                return holder;
            }
            case 8: {
                // Shares item_lesson with type 1 and maps every child view that bindVideoItem
                // touches.
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_lesson, viewGroup, false);
                VideoViewHolder holder = new VideoViewHolder(view);
                holder.titleText = view.findViewById(R.id.lesson_title);
                holder.dateText = view.findViewById(R.id.lesson_des);
                holder.iconImage = view.findViewById(R.id.lesson_icon);
                holder.priceText = view.findViewById(R.id.lesson_price);
                holder.earlyLabel = view.findViewById(R.id.lesson_early);
                holder.currencyLabel = view.findViewById(R.id.lesson_currency);
                holder.backgroundLayout = view.findViewById(R.id.lesson_background);
                holder.clickLayout = view.findViewById(R.id.lesson_click);
                return holder;
            }
            case 9: {
                // Types 9 and 12 share item_home_lesson, filling HomeItemViewHolder here and
                // ImageViewHolder there.
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_home_lesson, viewGroup, false);
                HomeItemViewHolder holder = new HomeItemViewHolder(view);
                holder.captionText = view.findViewById(R.id.home_lesson_caption);
                holder.image = view.findViewById(R.id.home_lesson_image);
                return holder;
            }
            case 10: {
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_product, viewGroup, false);
                ShopItemViewHolder holder = new ShopItemViewHolder(view);
                holder.titleText = view.findViewById(R.id.product_title);
                holder.priceText = view.findViewById(R.id.product_price);
                holder.downloadText = view.findViewById(R.id.product_info);
                holder.image = view.findViewById(R.id.product_image);
                holder.currencyText = view.findViewById(R.id.product_currency);
                return holder;
            }
            case 11: {
                // The holder starts collapsed and not loaded. progressBar is assigned only here,
                // and bindYearItem does not touch it.
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_year_category, viewGroup, false);
                CategoryViewHolder categoryHolder = new CategoryViewHolder(view);
                categoryHolder.isExpanded = false;
                categoryHolder.isLoaded = false;
                categoryHolder.titleView = view.findViewById(R.id.year_title);
                categoryHolder.countView = view.findViewById(R.id.year_count);
                categoryHolder.container = view.findViewById(R.id.year_children);
                categoryHolder.progressBar = view.findViewById(R.id.year_progress);
                return categoryHolder;
            }
            case 12: {
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_home_lesson, viewGroup, false);
                ImageViewHolder holder = new ImageViewHolder(view);
                holder.image = view.findViewById(R.id.home_lesson_image);
                holder.caption = view.findViewById(R.id.home_lesson_caption);
                return holder;
            }
            default: {
                // Quiz listings reuse the item_product layout from type 10, with product_info
                // holding the date and duration line.
                View view = HeaderUtils.inflate(viewGroup, R.layout.item_product, viewGroup, false);
                QuizItemViewHolder holder = new QuizItemViewHolder(view);
                holder.titleText = view.findViewById(R.id.product_title);
                holder.priceText = view.findViewById(R.id.product_price);
                holder.infoText = view.findViewById(R.id.product_info);
                ImageView image = view.findViewById(R.id.product_image);
                holder.currencyText = view.findViewById(R.id.product_currency);
                return holder;
            }
        }
    }

}
