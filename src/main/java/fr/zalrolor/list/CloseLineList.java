package fr.zalrolor.list;

import fr.zalrolor.familly.AbstractCloseLine;

import java.util.ArrayList;

/**
 * A list of closed lines.
 *
 * @param <T> - Closed line type.
 */
public class CloseLineList<T extends AbstractCloseLine<?>> extends ArrayList<T> {

    /**
     * The constant serialVersionUID.
     */
    private static final long serialVersionUID = 6_148_552_034_870_176_192L;
}
