package fr.zalrolor.obj;

import fr.zalrolor.interfaces.IsTechnical;
import fr.zalrolor.utils.NeverHappendException;

import java.io.Serializable;

/**
 * Holds one wrapped object of type T. The field is transient, so serialization never writes it and
 * a deserialized instance holds null.
 */
public abstract class AbstractObjTechnicalCut<T>
implements IsTechnical<T>, Serializable {
	/**
	 * serialVersionUid
	 */
	private static final long	serialVersionUID	= 8483691456217829846L;

	/**
	 * enclosed object
	 */
	private transient T			obj;

	/**
	 * Default constructor
	 */
	public AbstractObjTechnicalCut() {
	}

	/**
	 * Gets the value of the wrapped object.
	 */
	@Override
	public final T getObj() {
		return obj;
	}

	/**
	 * Sets the value of the wrapped object.
	 */
	@Override
	public final void setObj(final T obj) {
		this.obj = obj;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#clone()
	 */
	@Override
	public AbstractObjTechnicalCut<T> clone() {
		AbstractObjTechnicalCut<T> object;
		try {
			// super.clone() copies fields shallowly, so the clone and this instance share the same
			// wrapped object.
			object = (AbstractObjTechnicalCut<T>) super.clone();
		} catch (final CloneNotSupportedException e) {
			throw new NeverHappendException(e);
		}
		return object;
	}
}
