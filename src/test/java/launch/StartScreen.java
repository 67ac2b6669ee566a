/*
 * Renders MainActivity's first screen to a PNG. The activity runs at a fixed 360x640dp xhdpi size
 * with native graphics. Its decor view is drawn into an ARGB bitmap of its laid-out size.
 */
package launch;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.an.picturecalendar.ui.activities.MainActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README), not part of the test suite: runs MainActivity, renders its
 * screen to target/start-screen.png and prints the file's path.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartScreen {

  @Test
  public void start() throws Exception {
    View screen = Robolectric.buildActivity(MainActivity.class).setup().get().getWindow().getDecorView();
    // The decor view has its laid-out size only after setup(). NATIVE graphics mode makes draw
    // produce real pixels in the bitmap.
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File png = new File("target/start-screen.png").getAbsoluteFile();
    try (FileOutputStream out = new FileOutputStream(png)) {
      // PNG ignores the quality value of 100 because it is lossless. try-with-resources closes the
      // file even if compress throws.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Start screen: " + png);
  }
}
