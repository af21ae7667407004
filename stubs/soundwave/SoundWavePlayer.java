package soundwave;

/**
 * Stand-in for the sound-wave pairing SDK's player, which plays the Wi-Fi credentials to the
 * camera as audio. Nothing is played here, so there is nothing to stop.
 */
public class SoundWavePlayer {

	public void stopAudioData() {
	}
}
