package fr.zalrolor.data;

/**
 * split data generalized.<br>
 */
public class SplitDataGen {

	/**
	 * Object One.<br>
	 */
	private SplitDataObj objOne = new SplitDataObj();
	

	/**
	 * Getter on object one.<br>
	 * @return objOne
	 */
	public SplitDataObj getObjOne() {
		// Starts as an empty object; the setter replaces it as given, null included.
		return objOne;
	}

	/**
	 * Setter on objectOne.<br>
	 * @param pSplitDataObj objectOne.
	 */
	public void setObjOne(final SplitDataObj pSplitDataObj) {
		objOne = pSplitDataObj;
	}
}
