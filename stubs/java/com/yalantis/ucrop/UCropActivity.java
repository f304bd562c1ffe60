package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stand-in for uCrop's crop screen. It reads the image at the extra "com.yalantis.ucrop.InputUri",
 * shows it cropped to the centred square, and on confirm writes that square as a JPEG to
 * "com.yalantis.ucrop.OutputUri" (a file in the cache when absent) and returns RESULT_OK with the
 * output Uri under that extra. Cancel returns RESULT_CANCELED; a failure returns RESULT_ERROR (96)
 * with the Throwable under "com.yalantis.ucrop.Error".
 */
public class UCropActivity extends Activity {
    /**
     * uCrop defines these keys and RESULT_ERROR (96) on its UCrop class, not on UCropActivity as
     * this stub does.
     */
    public static final String EXTRA_INPUT_URI = "com.yalantis.ucrop.InputUri";
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;
    private static final int MAX_SIDE = 2048;

    private Bitmap cropped;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // uCrop lets the user move, scale and rotate the crop frame; here the region is always
            // the centred square of the decoded image.
            cropped = cropSquare(decode((Uri) getIntent().getParcelableExtra(EXTRA_INPUT_URI)));
        } catch (Exception e) {
            fail(e);
            return;
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        ImageView preview = new ImageView(this);
        preview.setAdjustViewBounds(true);
        preview.setImageBitmap(cropped);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout buttons = new LinearLayout(this);
        buttons.setGravity(Gravity.CENTER);
        Button cancel = new Button(this);
        cancel.setText("\u2715");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        Button confirm = new Button(this);
        confirm.setText("\u2713");
        confirm.setOnClickListener(v -> confirm());
        buttons.addView(cancel);
        buttons.addView(confirm);
        root.addView(buttons);
        setContentView(root);
    }

    private void confirm() {
        try {
            Uri out = getIntent().getParcelableExtra(EXTRA_OUTPUT_URI);
            if (out == null) {
                // uCrop fails with an error when no output Uri is given; falling back to a cache
                // file happens only in this stub.
                out = Uri.fromFile(new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".jpg"));
            }
            try (OutputStream os = open(out)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, os);
            }
            // uCrop's result also carries the crop aspect ratio, image width and height and
            // offsets; this stub returns only the output Uri.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_OUTPUT_URI, out));
            finish();
        } catch (Exception e) {
            fail(e);
        }
    }

    private void fail(Throwable error) {
        setResult(RESULT_ERROR, new Intent().putExtra(EXTRA_ERROR, error));
        finish();
    }

    private Bitmap decode(Uri in) throws IOException {
        if (in == null) {
            throw new IOException("no input image");
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        try (InputStream is = read(in)) {
            BitmapFactory.decodeStream(is, null, bounds);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap;
        try (InputStream is = read(in)) {
            bitmap = BitmapFactory.decodeStream(is, null, options);
        }
        if (bitmap == null) {
            throw new IOException("cannot decode " + in);
        }
        return bitmap;
    }

    private static Bitmap cropSquare(Bitmap src) {
        int side = Math.min(src.getWidth(), src.getHeight());
        return Bitmap.createBitmap(src, (src.getWidth() - side) / 2, (src.getHeight() - side) / 2, side, side);
    }

    private InputStream read(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileInputStream(uri.getPath());
        }
        return getContentResolver().openInputStream(uri);
    }

    private OutputStream open(Uri uri) throws IOException {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return new FileOutputStream(uri.getPath());
        }
        return getContentResolver().openOutputStream(uri);
    }
}
