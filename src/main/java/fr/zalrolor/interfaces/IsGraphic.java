package fr.zalrolor.interfaces;

/**
 * Common type of the graphic objects.
 */
public interface IsGraphic extends HasDistance, Cloneable {
}
