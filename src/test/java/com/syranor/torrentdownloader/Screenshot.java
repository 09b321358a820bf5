/*
 * Draws the decor view of a started, visible launcher activity into a bitmap and encodes it as
 * PNG, with screen size and density fixed by the qualifiers so the output size is predictable.
 */
package com.syranor.torrentdownloader;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.syranor.torrentdownloader.presentation.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app from its launcher activity and writes a PNG of its screen to -Dscreenshot.
 * Run only when named: mvn -q test -Dtest=Screenshot -Dscreenshot=screen.png
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class Screenshot {

    @Test
    public void writeScreenshot() throws Exception {
        // visible() attaches the window so the decor view gets a size; idle() then runs work the
        // activity posted while starting.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView().getRootView();
        // At the xxhdpi scale of 3, the configured 411 by 731 dp screen is at most 1233 by 2193
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Without the property the file is screen.png in the working directory; PNG is lossless,
        // so the quality of 100 has no effect.
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot", "screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
