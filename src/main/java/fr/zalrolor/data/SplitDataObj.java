package fr.zalrolor.data;

import fr.zalrolor.familly.AbstractLine;

import java.util.ArrayList;
import java.util.List;

/**
 * Split data object.<br>
 */
public class SplitDataObj {

	/**
	 * List of object to create.
	 */
	private final List<AbstractLine<?>> listToCreate = new ArrayList<AbstractLine<?>>();

	/**
	 * List of object to delete.
	 */
	private final List<AbstractLine<?>> listToDelete = new ArrayList<AbstractLine<?>>();

	/**
	 * Add to list of object to create.<br>
	 * @param pAddToCreate add to list of object to create
	 */
	public void addToCreate(final List<? extends AbstractLine<?>> pAddToCreate) {
		// All elements are appended in order, and duplicates are kept.
		listToCreate.addAll(pAddToCreate);
	}

	/**
	 * Add to list of object to delete.<br>
	 * @param pDelete add to list of object to delete
	 */
	public void addToRemove(final AbstractLine<?> pDelete) {
		listToDelete.add(pDelete);
	}

	/**
	 * Getter on to create.<br>
	 * @return list of object to create
	 */
	public List<AbstractLine<?>> getToCreate() {
		// Both getters return the live lists, so changes made by callers show up here.
		return listToCreate;
	}

	/**
	 * Getter on to remove.<br>
	 * @return list of object to delete
	 */
	public List<AbstractLine<?>> getToRemove() {
		return listToDelete;
	}
}
