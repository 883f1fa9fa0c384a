/*
 * Wraps a single SoundPool on the music stream and maps caller-chosen keys to the sample IDs the
 * pool returns. The order of use is initSounds, then addSound, then playSound and stopSound, then
 * releaseSounds.
 */
package pl.garletra.afc.anim;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

public class SoundManager {

	private SoundPool mSoundPool;
	private HashMap<Integer, Integer> mSoundPoolMap;
	private AudioManager  mAudioManager;
	private Context mContext;
	/**
	 * Holds the stream ID from the latest play call. Because it starts at 1, calling stopSound
	 * before any play pauses stream ID 1.
	 */
	private int mStreamId =1;

	
	public void initSounds(Context theContext) { 
    	mContext = theContext;
        // At most four streams play at once; a fifth play replaces the lowest-priority one.
        mSoundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        mSoundPoolMap = new HashMap<Integer, Integer>(); 
        mAudioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
    }
	
	public void addSound(int Index, int SoundID) { 
		mSoundPoolMap.put(Index, mSoundPool.load(mContext, SoundID, 1));
    }
	
	public void playSound(int index) {
        float streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // The index must have been added with addSound. Otherwise get returns null and unboxing it
        // throws NullPointerException. The sample plays once at normal rate.
        mStreamId = mSoundPool.play(mSoundPoolMap.get(index), streamVolume, streamVolume, 1, 0, 1f);
	}
	
	public void stopSound() {
		mSoundPool.pause(mStreamId);
	}

	/**
	 * Frees the pool and its loaded samples; no sound can be added or played after this.
	 */
	public void releaseSounds() {
		mSoundPool.release();
	}
}
