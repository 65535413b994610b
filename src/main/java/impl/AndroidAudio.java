/*
 * Loads each sound asset into one SoundPool that can play up to 20 streams at once. The returned
 * sound id is wrapped in an AndroidSound that plays through the same pool.
 */
package impl;

import android.app.Activity;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import framework.Audio;
import framework.Sound;

import java.io.IOException;

/**
 * Sounds come from the assets and play through one SoundPool on the music stream.
 */
public class AndroidAudio implements Audio {
	AssetManager assets;
	SoundPool soundPool;

	public AndroidAudio(Activity activity) {
		// Lets the hardware volume keys change the music stream that these sounds play on.
		activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		assets = activity.getAssets();
		soundPool = new SoundPool(20, AudioManager.STREAM_MUSIC, 0);
	}

	@Override
	public Sound newSound(String fileName) {
		try (AssetFileDescriptor assetDescriptor = assets.openFd(fileName)) {
			int soundId = soundPool.load(assetDescriptor, 0);
			return new AndroidSound(soundPool, soundId);
		} catch (IOException e) {
			// A missing or unreadable asset becomes an unchecked exception, so newSound either
			// returns a sound or throws.
			throw new RuntimeException("Couldn't load sound from asset" + fileName);
		}
	}
}
