package fr.zalrolor.data;

/**
 * Listener.<br>
 */
public interface IsFctListener {

	/**
	 * Warn for a state has change.<br>
	 */
	void updateFctState();
}
