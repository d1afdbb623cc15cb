package fr.zalrolor.point;

import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.familly.AbstractGraphicObj2D;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

/**
 * Classe des points 2D.
 *
 */
public final class Point2D extends AbstractGraphicObj2D<Point2D> {

    /**
     * Constructeur.
     * 
     * @param abs
     *            l'abscisse.
     * @param ord
     *            l'ordonnée.
     */
    public Point2D(final double abs, final double ord) {
        // The helpers are given this point before its coordinates are set; they read the
        // coordinates only when called.
        super(new ObjDistancePoint2D(), new ObjTransformPoint2D());
        this.getObjTechnicalDistance().setObj(this);
        this.getObjTechnicalTransform().setObj(this);
        double absf = Utils.floorInv(abs, Point2D.PRECISION);
        double ordf = Utils.floorInv(ord, Point2D.PRECISION);
        // Double.compare tells -0.0 from 0.0, so this catches only negative zero and stores a
        // plain 0, keeping -0.0 out of the key and the text form.
        if (Double.compare(absf, -0.0) == 0) {
            this.abscisse = 0;
        } else {
            this.abscisse = absf;
        }
        if (Double.compare(ordf, -0.0) == 0) {
            this.ordonnee = 0;
        } else {
            this.ordonnee = ordf;
        }
        // A new point starts at index 0. The index is transient, so a deserialised point is also
        // back at 0.
        this.index = 0;
        // Called last, once both coordinates hold their final values.
        this.makeKey();
    }

    /**
     * Renvoie une copie du point.
     * 
     * @return une copie du point.
     */
    @Override
    public Point2D clone() {
        try {
            // Coordinates and index are copied explicitly onto the clone.
            Point2D could = (Point2D) super.clone();
            could.abscisse = this.abscisse;
            could.ordonnee = this.ordonnee;
            could.index = this.index;
            return could;
        } catch (CloneNotSupportedException exc) {
            throw new NeverHappendException(exc);
        }
    }

    /**
     * Compare le point avec un autre.
     * @param obj
     *            l'autre point.
     * @return le résultat de la comparaison.
     */
    @Override
    public int compareTo(final Point2D obj) {
        return this.getKeysList().compareTo(obj.getKeysList());
    }

    /**
     * Détermine si deux points sont égaux.
     * 
     * @param obj
     *            l'autre point.
     * @return valeur pour laquelle les deux points sont égaux.
     */
    @Override
    public boolean equals(final Object obj) {
        // True for the same instance, or for another Point2D close enough by treatEquals. Null and
        // other types give false.
        return this == obj || this.treatEquals(obj);
    }

    /**
     * Renvoie l'abscisse.
     * 
     * @return l'abscisse.
     */
    public double getAbscisse() {
        return this.abscisse;
    }

    /**
     * Renvoie l'index.
     * 
     * @return l'index.
     */
    public int getIndex() {
        return this.index;
    }

    /**
     * Renvoie la clef de l'objet.
     * @return la clef de l'objet.
     */
    @Override
    public KeysDichotomySearch getKey() {
        KeysDichotomySearch keys = new KeysDichotomySearch();
        keys.add(this.abscisse);
        keys.add(this.ordonnee);
        return keys;

    }

    /**
     * Renvoie l'ordonnée.
     * 
     * @return l'ordonnée.
     */
    public double getOrdonnee() {
        return this.ordonnee;
    }

    /**
     * Renvoie le rang.
     * 
     * @return le rang.
     */
    @Override
    public int getRank() {
        // Points carry no rank: this is always 0 and setRank ignores its argument.
        return 0;
    }

    /**
     * Renvoie la valeur de hachage.
     * 
     * @return la valeur de hachage.
     */
    @Override
    public int hashCode() {
        // Each coordinate is truncated toward zero before being scaled by 10000, so (1.7, 2.2)
        // gives 1*10000 + 2*10000 = 30000.
        return (int) (this.abscisse) * Point2D.HASHCODE
                + (int) (this.ordonnee) * Point2D.HASHCODE;
    }

    /**
     * Renvoie l'image par homothethie.
     * 
     * @param center
     *            le centre.
     * @param coeffa
     *            le coefficient suivant l'axe des abscisses.
     * @param coeffo
     *            le coefficient suivant l'axe des ordonnées.
     * @return l'image par homothethie.
     */
    public Point2D homothety(final Point2D center, final double coeffa,
            final double coeffo) {
        // The cast holds because the constructor installs an ObjTransformPoint2D; the two-factor
        // homothety is declared on that class, not on the interface.
        return ((ObjTransformPoint2D) this.getObjTechnicalTransform())
                .homothety(center, coeffa, coeffo);
    }

    /**
     * Change l'abscisse.
     * 
     * @param absis
     *            l'abscisse.
     */
    public void setAbscisse(final double absis) {
        // Setters store the value as given, without the rounding and negative-zero handling done
        // in the constructor.
        this.abscisse = absis;
    }

    /**
     * Change l'index.
     * 
     * @param idx
     *            l'index.
     */
    public void setIndex(final int idx) {
        this.index = idx;
    }

    /**
     * Change l'ordonnée.
     * 
     * @param ordon
     *            l'ordonnée.
     */
    public void setOrdonnee(final double ordon) {
        this.ordonnee = ordon;
    }

    /**
     * A chaque point est associé un rang.
     * 
     * @param rank
     *            le rang.
     */
    @Override
    public void setRank(final int rank) {
    }

    /**
     * Renvoie une description du point en chaine de caractères.
     * 
     * @return une description du point en chaine de caractères.
     */
    @Override
    public String toString() {
        // For the point (1, 2) this gives "Point :\nabs : 1.0\nord : 2.0\n".
        StringBuilder sbui = new StringBuilder();
        sbui.append("Point :");
        sbui.append(Point2D.LINE_END);
        sbui.append("abs : ");
        sbui.append(this.abscisse);
        sbui.append(Point2D.LINE_END);
        sbui.append("ord : ");
        sbui.append(this.ordonnee);
        sbui.append(Point2D.LINE_END);
        return sbui.toString();
    }

    /**
     * Détermine si l'objet est égal au point.
     * 
     * @param obj
     *            l'objet à comparer.
     * @return si l'objet est égal au point.
     */
    private boolean treatEquals(final Object obj) {
        boolean equals = false;
        if (obj instanceof Point2D) {
            Point2D point = (Point2D) obj;
            double deltaX = this.getAbscisse() - point.getAbscisse();
            double deltaY = this.getOrdonnee() - point.getOrdonnee();
            // The squared distance is compared with PRECISION, so points less than about 3.16e-5
            // apart (the square root of 1e-9) count as equal.
            double sum = deltaX * deltaX + deltaY * deltaY;
            if (sum < Point2D.PRECISION) {
                equals = true;
            }
        }
        return equals;
    }

    /**
     * L'abscisse.
     * 
     */
    private double abscisse;
    /**
     * L'index. Correspond à un indice dans une liste ou un tableau.
     * 
     */
    private transient int index;
    /**
     * L'ordonnée.
     * 
     */
    private double ordonnee;

    /**
     * Précision.
     * 
     */
    private static final double PRECISION = 1e-9D;
    /**
     * Valeur de hachage : 10e4.
     * 
     */
    private static final int HASHCODE = 10000;
    /**
     * Indication de fin de ligne.
     * 
     */
    private static final char LINE_END = '\n';

    /**
     * Sérialisation.
     * 
     */
    private static final long serialVersionUID = 1970496668640612224L;

}
