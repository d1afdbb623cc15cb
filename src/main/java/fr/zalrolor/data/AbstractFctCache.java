package fr.zalrolor.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Function with a cache.<br>
 */
public abstract class AbstractFctCache implements IsFctListener {

	/**
	 * Listener on update.<br>
	 */
	private final List<IsFctListener> listeners = new ArrayList<IsFctListener>();

	/**
	 * Modification in state.<br>
	 */
	private boolean modify = true;

	/**
	 * Compute result.<br>
	 */
	private double result;

	/**
	 * Constructor.<br>
	 */
	public AbstractFctCache() {
		// Nothing to do
	}

	/**
	 * Add new listener.<br>
	 * @param pIsFctListener listener
	 */
	public void addFctListener(final IsFctListener pIsFctListener) {
		listeners.add(pIsFctListener);
	}

	/**
	 * Compute result, using the cached value when state has not changed.<br>
	 * @return result
	 */
	public double eval() {
		// Compute new state.
		if (modify) {
			result = update();
			// If update throws, the flag stays set and the next call computes again.
			modify = false;
		}

		return result;
	}

	/**
	 * Compute new result.<br>
	 * @return result
	 */
	public abstract double update();

	@Override
	public void updateFctState() {
		// Listeners are told only on the change from clean to dirty, which stops repeated calls
		// and ends loops between listeners.
		if (!modify) {
			modify = true;
			updateListeners();
		}
	}

	/**
	 * Update listeners.<br>
	 */
	private void updateListeners() {
		for (final IsFctListener listener : listeners) {
			listener.updateFctState();
		}
	}
}
