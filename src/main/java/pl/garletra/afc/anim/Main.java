/*
 * Shows nine image buttons, each of which plays one short sound. onCreate inflates the layout and
 * finds the buttons. It then builds a SoundManager and loads nine raw resources under keys 1 to 9.
 * Last, it attaches one listener to each button. Each listener pauses the last started stream
 * before playing its own key, so a new tap cuts off the previous sound instead of overlapping it.
 * onDestroy frees the sound pool.
 */
package pl.garletra.afc.anim;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

public class Main extends Activity {
	private ImageButton but1;
	private ImageButton but2;
	private ImageButton but3;
	private ImageButton but4;
	private ImageButton but5;
	private ImageButton but6;
	private ImageButton but7;
	private ImageButton but8;
	private ImageButton but9;
	
	private SoundManager mSoundManager;
	
	/**
	 * The nine listeners differ only in the key they pass to playSound, and each key matches one
	 * addSound call in onCreate.
	 */
	private OnClickListener listener1 = new OnClickListener() {			
		public void onClick(View v) {
			mSoundManager.stopSound();
            mSoundManager.playSound(1);
		}
	};
	private OnClickListener listener2 = new OnClickListener() {			
		public void onClick(View v) {
			mSoundManager.stopSound();
            mSoundManager.playSound(2);
		}
	};
	private OnClickListener listener3 = new OnClickListener() {			
		public void onClick(View v) {
			mSoundManager.stopSound();
            mSoundManager.playSound(3);
		}
	};
	private OnClickListener listener4 = new OnClickListener() {			
		public void onClick(View v) {
			mSoundManager.stopSound();
            mSoundManager.playSound(4);
		}
	};
	private OnClickListener listener5 = new OnClickListener() {			
		public void onClick(View v) {
			mSoundManager.stopSound();
            mSoundManager.playSound(5);
		}
	};
	private OnClickListener listener6 = new OnClickListener() {			
		public void onClick(View v) {
			mSoundManager.stopSound();
            mSoundManager.playSound(6);
		}
	};
	private OnClickListener listener7 = new OnClickListener() {			
		public void onClick(View v) {
			mSoundManager.stopSound();
            mSoundManager.playSound(7);
		}
	};
	private OnClickListener listener8 = new OnClickListener() {			
		public void onClick(View v) {
			mSoundManager.stopSound();
            mSoundManager.playSound(8);
		}
	};
	private OnClickListener listener9 = new OnClickListener() {			
		public void onClick(View v) {
			mSoundManager.stopSound();
            mSoundManager.playSound(9);
		}
	};

    /** Called when the activity is first created. 
     * @param savedInstanceState */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        // The generic findViewById infers ImageButton from the field type. It must run after
        // setContentView, because before that the views do not exist and the lookups return null.
        but1 = findViewById(R.id.imageButton1);
        but2 = findViewById(R.id.imageButton2);
        but3 = findViewById(R.id.imageButton3);
        but4 = findViewById(R.id.imageButton4);
        but5 = findViewById(R.id.imageButton5);
        but6 = findViewById(R.id.imageButton6);
        but7 = findViewById(R.id.imageButton7);
        but8 = findViewById(R.id.imageButton8);
        but9 = findViewById(R.id.imageButton9);
        
        
        // initSounds has to come before any addSound, since addSound uses the pool and map that
        // initSounds creates.
        mSoundManager = new SoundManager();
        mSoundManager.initSounds(getBaseContext());
        // SoundPool.load decodes in the background, so a tap very soon after start-up may find its
        // sample not yet ready. In that case play returns 0 and nothing is heard.
        mSoundManager.addSound(1, R.raw.kogut);
        mSoundManager.addSound(2, R.raw.kon);
        mSoundManager.addSound(3, R.raw.krowa);
        mSoundManager.addSound(4, R.raw.lew);
        mSoundManager.addSound(5, R.raw.osiol);
        mSoundManager.addSound(6, R.raw.owca);
        mSoundManager.addSound(7, R.raw.slon);
        mSoundManager.addSound(8, R.raw.wilk);
        mSoundManager.addSound(9, R.raw.zaba);
        
        
        
        // Register the listeners for the button click
        but1.setOnClickListener(listener1);
        // Listeners are attached only after all nine keys are loaded, so no click can reach the
        // manager with a key missing from its map.
        but2.setOnClickListener(listener2);
        but3.setOnClickListener(listener3);
        but4.setOnClickListener(listener4);
        but5.setOnClickListener(listener5);
        but6.setOnClickListener(listener6);
        but7.setOnClickListener(listener7);
        but8.setOnClickListener(listener8);
        but9.setOnClickListener(listener9);        
    }

    @Override
    public void onDestroy() {
        // Releasing here frees the pool's native resources when the activity ends; no listener may
        // call the manager after this point.
        mSoundManager.releaseSounds();
        super.onDestroy();
    }
}
