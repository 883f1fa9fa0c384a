/*
 * Start: the launcher for this project. A phone would load Main; here Robolectric is its host.
 * Run as `mvn test -Dtest=Start -Dpress=3,9`: it starts Main, presses the numbered buttons,
 * prints which raw sound each press played, and saves the screen to target/main.png.
 */
package pl.garletra.afc.anim;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.SoundPool;
import android.view.View;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

/**
 * NATIVE graphics mode makes drawing into the bitmap produce real pixels for the saved PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	/** The pool that Main's SoundManager plays into. */
	static SoundPool soundPool(Main main) {
		// Reads private fields by name, so renaming mSoundManager or mSoundPool in Main breaks
		// this and MainTest.
		return ReflectionHelpers.getField(ReflectionHelpers.getField(main, "mSoundManager"), "mSoundPool");
	}

	static ShadowSoundPool pool(Main main) {
		return shadowOf(soundPool(main));
	}

	@Test
	public void start() throws Exception {
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		ShadowSoundPool pool = pool(main);
		// With no press property, the empty default splits into one blank entry, which the next
		// line skips.
		for (String number : System.getProperty("press", "").split(",")) {
			if (number.trim().isEmpty()) continue;
			pool.clearPlayed();
			// A number with no matching imageButton field throws NoSuchFieldException and fails
			// the run.
			main.findViewById(R.id.class.getField("imageButton" + number.trim()).getInt(null)).performClick();
			// Scans every raw resource, so a press that played several sounds prints each one.
			for (Field sound : R.raw.class.getFields()) {
				if (pool.wasResourcePlayed(sound.getInt(null))) {
					System.out.println("button " + number.trim() + " played raw/" + sound.getName());
				}
			}
		}
		View screen = main.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and the target directory must already
		// exist.
		try (FileOutputStream out = new FileOutputStream("target/main.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved the screen to target/main.png");
	}
}
