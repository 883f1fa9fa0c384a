/*
 * Checks Main's animal board under Robolectric: every one of nine buttons shows its picture and
 * has a click listener, a press plays only its matching raw sound, and destroying the activity
 * releases the sound pool. BUTTONS, PICTURES and SOUNDS are parallel arrays matched by index.
 * Sound checks reach the pool through Start's reflection helpers.
 */
package pl.garletra.afc.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioPlaybackConfiguration;
import android.media.SoundPool;
import android.widget.ImageButton;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	private static final int[] BUTTONS = {R.id.imageButton1, R.id.imageButton2, R.id.imageButton3,
			R.id.imageButton4, R.id.imageButton5, R.id.imageButton6, R.id.imageButton7, R.id.imageButton8,
			R.id.imageButton9};
	private static final int[] PICTURES = {R.drawable.kogut, R.drawable.kon, R.drawable.krowa, R.drawable.lew,
			R.drawable.osiol, R.drawable.owca, R.drawable.slon, R.drawable.wilk, R.drawable.zaba};
	/**
	 * SOUNDS[i] is the sound expected from BUTTONS[i]; index 2 pairs imageButton3 with raw krowa.
	 */
	private static final int[] SOUNDS = {R.raw.kogut, R.raw.kon, R.raw.krowa, R.raw.lew, R.raw.osiol,
			R.raw.owca, R.raw.slon, R.raw.wilk, R.raw.zaba};

	private final Main main = Robolectric.buildActivity(Main.class).setup().get();

	@Test
	public void showsNineAnimalButtons() {
		for (int i = 0; i < BUTTONS.length; i++) {
			ImageButton button = main.findViewById(BUTTONS[i]);
			assertEquals(PICTURES[i], shadowOf(button.getDrawable()).getCreatedFromResId());
			assertTrue(button.hasOnClickListeners());
		}
	}

	@Test
	public void eachPressPlaysOnlyItsOwnSound() {
		ShadowSoundPool pool = Start.pool(main);
		main.findViewById(R.id.imageButton3).performClick();
		assertOnlyPlayed(pool, R.raw.krowa);
		// Clearing recorded plays keeps the first press from counting against the second check.
		pool.clearPlayed();
		main.findViewById(R.id.imageButton9).performClick();
		assertOnlyPlayed(pool, R.raw.zaba);
	}

	@Test
	public void closingTheBoardReleasesItsSounds() {
		// A separate controller is built because destroy needs the controller, while the field
		// keeps only the activity.
		ActivityController<Main> board = Robolectric.buildActivity(Main.class).setup();
		SoundPool pool = Start.soundPool(board.get());
		board.destroy();
		// SoundPool offers no state getter, so its internal field is read reflectively.
		int state = ReflectionHelpers.getField(pool, "mState");
		assertEquals(AudioPlaybackConfiguration.PLAYER_STATE_RELEASED, state);
	}

	private static void assertOnlyPlayed(ShadowSoundPool pool, int played) {
		for (int sound : SOUNDS) {
			// Exactly one playback for the pressed sound and zero for the rest, so a double play
			// also fails.
			assertEquals(sound == played ? 1 : 0, pool.getResourcePlaybacks(sound).size());
		}
	}
}
