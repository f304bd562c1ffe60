package cn.pedant.SweetAlert;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import p4.e_2;

/**
 * Stand-in for SweetAlert's SweetAlertDialog (new SweetAlertDialog(context, type); types 1 error, 2 success,
 * 3 warning, 4 custom image, 5 progress). A real Android dialog whose view is built in code: an icon
 * (or the custom image, or a progress bar), the title, the content and the cancel / confirm buttons.
 * A button runs the listener set on its side, or closes the dialog when none is.
 */
public class SweetAlertDialog extends Dialog {
    /** A button listener: told of a click on the dialog's confirm or cancel button. */
    public interface OnSweetClickListener {
        void onClick(SweetAlertDialog dialog);
    }

    public static final int ERROR_TYPE = 1;
    public static final int SUCCESS_TYPE = 2;
    public static final int WARNING_TYPE = 3;
    public static final int CUSTOM_IMAGE_TYPE = 4;
    public static final int PROGRESS_TYPE = 5;

    public final int type;

    private OnSweetClickListener confirmClickListener;
    private OnSweetClickListener cancelClickListener;

    /** True when the dialog is closing from the cancel side. */
    public boolean Q;

    public Drawable customImage;
    public ImageView customImageView;

    private final TextView iconView;
    private final ProgressBar progressBar;
    private final TextView titleView;
    private final TextView contentView;
    private final Button confirmButton;
    private final Button cancelButton;
    private boolean showCancel;

    public SweetAlertDialog(Context context, int type) {
        super(context);
        this.type = type;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = context.getResources().getDisplayMetrics().density;
        int pad = (int) (16 * dp);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);

        iconView = new TextView(context);
        iconView.setTextSize(40);
        iconView.setGravity(Gravity.CENTER);
        customImageView = new ImageView(context);
        customImageView.setVisibility(View.GONE);
        progressBar = new ProgressBar(context);
        progressBar.setVisibility(View.GONE);
        // Each icon is one coloured text glyph or a plain ProgressBar, where SweetAlert draws
        // animated icon views such as the tick, the cross and the progress wheel.
        switch (type) {
            case ERROR_TYPE:
                iconView.setText("\u2716");
                iconView.setTextColor(Color.rgb(0xF2, 0x74, 0x74));
                break;
            case SUCCESS_TYPE:
                iconView.setText("\u2714");
                iconView.setTextColor(Color.rgb(0xA5, 0xDC, 0x86));
                break;
            case WARNING_TYPE:
                iconView.setText("!");
                iconView.setTextColor(Color.rgb(0xF8, 0xBB, 0x86));
                break;
            case CUSTOM_IMAGE_TYPE:
                iconView.setVisibility(View.GONE);
                customImageView.setVisibility(View.VISIBLE);
                break;
            case PROGRESS_TYPE:
                iconView.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                break;
            // SweetAlert names type 0 NORMAL_TYPE and shows no icon for it; this branch gives the
            // same for 0 and for any unknown number.
            default:
                iconView.setVisibility(View.GONE);
                break;
        }
        root.addView(iconView);
        root.addView(customImageView, new LinearLayout.LayoutParams((int) (64 * dp), (int) (64 * dp)));
        root.addView(progressBar);

        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setTextColor(Color.DKGRAY);
        titleView.setGravity(Gravity.CENTER);
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        contentView = new TextView(context);
        contentView.setTextSize(15);
        contentView.setTextColor(Color.GRAY);
        contentView.setGravity(Gravity.CENTER);
        contentView.setVisibility(View.GONE);
        root.addView(contentView);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.CENTER);
        cancelButton = new Button(context);
        cancelButton.setText("Cancel");
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> onCancelClick());
        confirmButton = new Button(context);
        confirmButton.setText("OK");
        confirmButton.setOnClickListener(v -> onConfirmClick());
        if (type == PROGRESS_TYPE) {
            confirmButton.setVisibility(View.GONE);
        }
        buttons.addView(cancelButton);
        buttons.addView(confirmButton);
        root.addView(buttons);

        setContentView(root);
        setCancelable(true);
    }

    // ---- title ----
    public SweetAlertDialog setTitleText(String text) {
        titleView.setText(text);
        titleView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    @Override
    public void setTitle(CharSequence title) {
        setTitleText(title == null ? null : title.toString());
    }

    // ---- content ----
    public SweetAlertDialog setContentText(String text) {
        contentView.setText(text);
        contentView.setVisibility(text == null ? View.GONE : View.VISIBLE);
        return this;
    }

    // ---- confirm button ----
    public SweetAlertDialog setConfirmText(String text) {
        confirmButton.setText(text);
        return this;
    }

    // ---- cancel button ----
    public SweetAlertDialog setCancelText(String text) {
        cancelButton.setText(text);
        showCancel = text != null;
        cancelButton.setVisibility(showCancel ? View.VISIBLE : View.GONE);
        return this;
    }

    public SweetAlertDialog setConfirmClickListener(OnSweetClickListener listener) {
        confirmClickListener = listener;
        return this;
    }

    public SweetAlertDialog setCancelClickListener(OnSweetClickListener listener) {
        cancelClickListener = listener;
        return this;
    }

    @Override
    public void show() {
        if (customImage != null) {
            customImageView.setImageDrawable(customImage);
            customImageView.setVisibility(View.VISIBLE);
        }
        boolean cancelVisible = showCancel || cancelClickListener != null;
        cancelButton.setVisibility(cancelVisible ? View.VISIBLE : View.GONE);
        super.show();
    }

    /** Closes the dialog; fromCancel marks a close from the cancel side (then it is cancelled). */
    private void dismissWithAnimation(boolean fromCancel) {
        // No view animation starts before e_2 runs, whereas SweetAlert's dismissWithAnimation
        // plays an out-animation and dismisses only when it ends.
        Q = fromCancel;
        new e_2(this).run();
    }

    public void dismissWithAnimation() {
        dismissWithAnimation(false);
    }

    @Override
    public void cancel() {
        dismissWithAnimation(true);
    }

    /** Cancels the dialog at once (runs the framework's cancel, which also dismisses it). */
    public static void a(SweetAlertDialog dialog) {
        dialog.cancelNow();
    }

    private void cancelNow() {
        super.cancel();
    }

    private void onConfirmClick() {
        OnSweetClickListener h = confirmClickListener;
        if (h != null) {
            h.onClick(this);
        } else {
            dismissWithAnimation(false);
        }
    }

    private void onCancelClick() {
        OnSweetClickListener h = cancelClickListener;
        if (h != null) {
            h.onClick(this);
        } else {
            dismissWithAnimation(true);
        }
    }
}
