package fr.zalrolor.list;

import fr.zalrolor.familly.AbstractLine;

import java.util.ArrayList;

/**
 * A list of lines.
 *
 * @param <T> - Line type.
 */
public class LineList<T extends AbstractLine<?>> extends ArrayList<T> {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = -2_714_058_317_503_871_660L;
}
