/*
 * Full-screen image viewer: reads an image URL from the launching intent's "url" extra and has
 * Glide load it into a PhotoView, which lets the user zoom and pan it.
 */
package com.pelsatec.amoozeshmelli.Activity;

import locale.LocaleContextWrapper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.pelsatec.amoozeshmelli.R;

import androidx.appcompat.app.AppCompatActivity;

public class photo_view extends AppCompatActivity {
    public PhotoView photoView;

    @Override
    public final void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleContextWrapper.wrap(newBase));
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.photo_view_page);
        View decorView = getWindow().getDecorView();
        // Asks for dark status-bar icons, like the other screens that set this flag.
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        photoView = findViewById(R.id.zoom_image);

        Bundle imageData = getIntent().getExtras();
        // The launching intent is expected to carry a "url" string extra.
        String imageUrl = imageData.getString("url");

        Glide.with(this).load(imageUrl).into(photoView);
    }
}
