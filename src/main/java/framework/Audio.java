/*
 * Loads a sound effect by file name so it can be played later.
 */
package framework;

public interface Audio {
	public Sound newSound(String fileName);
}
