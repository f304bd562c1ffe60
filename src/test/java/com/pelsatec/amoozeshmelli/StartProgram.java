/*
 * Starts the Login activity under Robolectric with native graphics and lays its window out at a
 * fixed 480×800. It then prints every visible text, or the hint where the text is empty, and saves
 * a PNG render of the screen. printTexts walks the view tree depth first and skips any view that
 * is not visible, along with all its children.
 */
package com.pelsatec.amoozeshmelli;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelsatec.amoozeshmelli.Activity.Login;

import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): the backend stand-in, then the launcher activity under
 * Robolectric pointed at it; prints the texts the screen shows and writes target/login.png.
 * Not a test: surefire runs it only when named (-Dtest=StartProgram).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram extends ServerTest {
    @Test
    public void start() throws Exception {
        Login login = Robolectric.buildActivity(Login.class).setup().get();
        // Waits for the splash drawable so the image appears in the capture.
        await(() -> login.imgSplash.getDrawable() != null);
        View root = login.getWindow().getDecorView();
        // The decor view gets no size on its own here, so it is measured and laid out by hand at
        // exactly 480 by 800 before drawing.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        System.out.println("Login shows:");
        printTexts(root);
        Bitmap shot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // The target directory must already exist, or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/login.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/login.png");
    }

    private static void printTexts(View view) {
        // A hidden or gone view ends the walk for its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint instead; String.valueOf turns a missing hint into
            // "null", which the next check drops.
            String shown = text.getText().length() > 0 ? text.getText().toString() : String.valueOf(text.getHint());
            if (!shown.isEmpty() && !shown.equals("null")) {
                System.out.println("  " + shown);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
