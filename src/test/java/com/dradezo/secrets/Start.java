/*
 * Sets up MainActivity at an 800 × 480 dp landscape configuration with native graphics and drains
 * the main looper. It prints the three banner labels, or "(hidden)", and the fragment class in
 * each frame, then draws the decor view into a bitmap and writes it as PNG.
 */
package com.dradezo.secrets;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: Robolectric stands in for the device. It starts MainActivity the way
 * the launcher does, prints what the screen shows and saves it to target/screen.png. Not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class Start {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // idle runs every task already due, so setup's fragment transactions and layout have run
        // before reading.
        shadowOf(Looper.getMainLooper()).idle();

        for (int id : new int[] {R.id.banDenom, R.id.banSeries, R.id.banDetail}) {
            TextView label = activity.findViewById(id);
            System.out.println(activity.getResources().getResourceEntryName(id) + ": "
                    + (label.getVisibility() == View.VISIBLE ? label.getText() : "(hidden)"));
        }
        for (int id : new int[] {R.id.FrameE, R.id.FrameW}) {
            System.out.println(activity.getResources().getResourceEntryName(id) + ": "
                    + activity.getSupportFragmentManager().findFragmentById(id).getClass().getSimpleName());
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out width and height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if target does not exist,
        // FileOutputStream throws FileNotFoundException.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen.png");
        activity.finish();
    }
}
