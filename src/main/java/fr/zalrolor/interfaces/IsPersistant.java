package fr.zalrolor.interfaces;

import fr.zalrolor.point.Point2D;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Object that can be saved in XML.
 */
public interface IsPersistant {
    /**
     * Saves the object.
     *
     * @param document the XML document
     * @param points   the indexed points the object refers to
     *
     * @return the element of the object
     */
    Element save(Document document, List<Point2D> points);
}
