package framework;

/**
 * One playable track; isPlayng and isStopped report its current state.
 */
public interface Music {
	public void play();

	public void stop();

	public void pause();

	public void setLooping(boolean l);

	public void setVolume(float vol);

	public boolean isPlayng();

	public boolean isStopped();

	public boolean isLooping();

	public void dipose();
}
