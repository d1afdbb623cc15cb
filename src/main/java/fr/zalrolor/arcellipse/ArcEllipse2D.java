package fr.zalrolor.arcellipse;

import fr.zalrolor.data.AngleSort;
import fr.zalrolor.dichotomy.KeysDichotomySearch;
import fr.zalrolor.exception.NotPossibleException;
import fr.zalrolor.exception.NullVector2DException;
import fr.zalrolor.familly.AbstractExtremityLine;
import fr.zalrolor.obj.Vector2D;
import fr.zalrolor.point.Point2D;
import fr.zalrolor.resolve.IsNumeric;
import fr.zalrolor.resolve.Resolution;
import fr.zalrolor.utils.NeverHappendException;
import fr.zalrolor.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Un arc d'ellipse en (2D). Il est à noter que les angles sont transformés dans
 * l'intervalle angleStart &lt; angleEnd.
 * 
 * 
 * <p>
 * Title: L'arc d'ellipse en 2D
 * </p>
 * <p>
 * Description: La classe représentant un arc d'ellipse 2D
 * </p>
 *
 *
 */
public final class ArcEllipse2D extends AbstractExtremityLine<ArcEllipse2D> implements IsNumeric {

	/**
	 * La classe doit pouvoir être sérialisée.
	 */
	private static final long serialVersionUID = -6238523040839595134L;
	/**
	 * Le coefficient de multiplication des attributs non entiers avant le
	 * calcul du hashCode.
	 */
	private static final int HASH_CODE = 1000;
	/**
	 * Le coefficient de multiplication afin de travailler avec des entiers et
	 * non des réels.
	 */
	private static final int MAKE_ANGLE = 1000;
	/**
	 * La précision utilisée pour retirer les extrémités de la liste des points
	 * de découpe.
	 */
	private static final double PRECISION = 0.1;
	/**
	 * Un tour complet.
	 */
	private static final double FULL_ANGLE = 2 * Math.PI;
	/**
	 * L'objet responsable de la résolution des différentes intersections.
	 */
	private final ObjNumericArcEllipse2D objNumeric;
	/**
	 * Le centre de l'arc d'ellipse.
	 */
	private Point2D center;
	/**
	 * Le premier rayon de l'ellipse. Ce n'est pas forcément horizontal ou
	 * vertical.
	 */
	private double radiusOne;
	/**
	 * Le second rayon de l'ellipse. Ce n'est pas forcément vertical ou
	 * horizontal.
	 */
	private double radiusTwo;
	/**
	 * L'angle entre l'horizontale et le premier axe de l'ellipse.
	 */
	private double alpha;
	/**
	 * L'angle du premier extrêmité de l'arc d'ellipse.
	 */
	private double angleStart;
	/**
	 * L'angle de fin de l'ellipse. Aprés transformation, il est supérieur à
	 * l'angle de commencement.
	 */
	private double angleEnd;
	/**
	 * Le cosinus de l'angle alpha. Ceci afin de ne pas le calculer plusieurs
	 * fois.
	 */
	private double cosAlpha;
	/**
	 * Le sinus de l'angle alpha. Ceci afin de ne pas le calculer plusieurs
	 * fois.
	 */
	private double sinAlpha;

	/**
	 * Constructor of elliptical arc.
	 * 
	 * @param center
	 *            center of arc
	 * @param radiusOne
	 *            first radius
	 * @param radiusTwo
	 *            second radius
	 * @param angleStart
	 *            first angle
	 * @param angleEnd
	 *            second angle
	 * @param alpha
	 *            angle between ellipse 's axis and (Ox)
	 * @throws NotPossibleException
	 *             if data is not correct
	 */
	public ArcEllipse2D(final Point2D center, final double radiusOne, final double radiusTwo,
			final double angleStart, final double angleEnd, final double alpha) throws NotPossibleException {
		// Utilisation du constructeur privé qui relie les objets techniques à
		// l'arc d'ellipse.
		this();
		// Les deux angles doivent être initialisés avant le reste des
		// opérations.
		this.angleStart = angleStart;
		this.angleEnd = angleEnd;
		// Normalising here uses only the two angles, so it can run before the center and radii are
		// set.
		this.initializeAngle();
		// Les rayons sont strictement positifs.
		if (Double.compare(radiusOne, 0.0) <= 0 || Double.compare(radiusTwo, 0.0) <= 0) {
			// Zero and negative radii are rejected, and Double.compare also rejects -0.0.
			throw new NotPossibleException();
		}
		this.center = center;
		this.radiusOne = radiusOne;
		this.radiusTwo = radiusTwo;
		this.alpha = alpha;
		this.cosAlpha = Math.cos(alpha);
		this.sinAlpha = Math.sin(alpha);
		// makePoint delegates to objNumeric, which this() has already linked. setFirstPoint
		// recomputes angleStart with makeAngle, so the center, radii and alpha must be set before
		// this line. The stored angles come out of makeAngle and initializeAngle, not straight
		// from the arguments.
		this.setFirstPoint(this.makePoint(angleStart));
		this.setSecondPoint(this.makePoint(angleEnd));
		// L'algorithme de clipping
		this.setClipping(this.makeClipping());
		// La clé de référénce de l'objet
		this.makeKey();
	}

	/**
	 * Constructor of elliptical arc.
	 * 
	 * @param center
	 *            center of arc
	 * @param radiusOne
	 *            first radius
	 * @param radiusTwo
	 *            second radius
	 * @param firstPoint
	 *            first extremity
	 * @param secondPoint
	 *            last extremity
	 * @param alpha
	 *            angle between x -axis and first axis
	 * @exception NotPossibleException
	 *                if data are not correct ( radius at lest)
	 */
	public ArcEllipse2D(final Point2D center, final double radiusOne, final double radiusTwo,
			final Point2D firstPoint, final Point2D secondPoint, final double alpha) throws NotPossibleException {
		// Each technical object, and objNumeric too, is linked back to this arc before any of them
		// is used. makePoint and the setters below depend on that.
		super(new ObjDistanceArcEllipse2D(), new ObjTransformArcEllipse2D(), new ObjPersistanceArcEllipse2D(),
				new ObjFinishArcEllipse2D(), new ObjIntersectionArcEllipse2D(), new ObjExtremityArcEllipse2D(),
				new ObjOperationArcEllipse2D(), new ObjUtilityArcEllipse2D());
		// On s'assure que tous les objets de la géométrie vectorielle soient
		// reliés entre eux.
		this.getObjTechnicalDistance().setObj(this);
		this.getObjTechnicalTransform().setObj(this);
		this.getObjPersistanceTechnical().setObj(this);
		this.getObjFinishTechnical().setObj(this);
		this.getObjIntersectionTechnical().setObj(this);
		this.getObjTechnicalExtremity().setObj(this);
		this.getObjOperationTechnical().setObj(this);
		this.getObjTechnicalUtility().setObj(this);
		// L'objet responsable de la résolution des intersectionsd avec d'autre
		// objets.
		this.objNumeric = new ObjNumericArcEllipse2D();
		this.objNumeric.setObj(this);
		// Les rayons sont strictement positifs.
		if (Double.compare(radiusOne, 0.0) <= 0 || Double.compare(radiusTwo, 0.0) <= 0) {
			throw new NotPossibleException();
		}
		// Field order matters here. makeAngle reads the center, the radii and alpha, so all of
		// them are assigned before the angles are computed from the points.
		try {
			this.center = center;
			this.radiusOne = radiusOne;
			this.radiusTwo = radiusTwo;
			this.alpha = alpha;
			this.cosAlpha = Math.cos(alpha);
			this.sinAlpha = Math.sin(alpha);
			// A point on the center makes makeAngle throw NullVector2DException. The catch below
			// reports it to the caller as NotPossibleException.
			this.angleStart = this.makeAngle(firstPoint);
			this.angleEnd = this.makeAngle(secondPoint);
			// makeAngle already succeeded above for these same points, so the makeAngle call
			// repeated inside setFirstPoint and setSecondPoint cannot fail here.
			this.setFirstPoint(firstPoint);
			this.setSecondPoint(secondPoint);
			this.initializeAngle();
			// L'algorithme de clipping
			this.setClipping(this.makeClipping());
		} catch (final NullVector2DException exception) {
			// On relance une autre exception, ainsi l'objet appelant doit
			// s'occuper du problème.
			throw new NotPossibleException(exception);
		}
		// La clé de réferénce de l'objet
		this.makeKey();
	}

	/**
	 * Constructeur privé de la classe.
	 */
	private ArcEllipse2D() {
		super(new ObjDistanceArcEllipse2D(), new ObjTransformArcEllipse2D(), new ObjPersistanceArcEllipse2D(),
				new ObjFinishArcEllipse2D(), new ObjIntersectionArcEllipse2D(), new ObjExtremityArcEllipse2D(),
				new ObjOperationArcEllipse2D(), new ObjUtilityArcEllipse2D());
		// On s'assure que tous les objets de la géométrie vectorielle soient
		// reliés entre eux.
		this.getObjTechnicalDistance().setObj(this);
		this.getObjTechnicalTransform().setObj(this);
		this.getObjPersistanceTechnical().setObj(this);
		this.getObjFinishTechnical().setObj(this);
		this.getObjIntersectionTechnical().setObj(this);
		this.getObjTechnicalExtremity().setObj(this);
		this.getObjOperationTechnical().setObj(this);
		this.getObjTechnicalUtility().setObj(this);
		// L'objet responsable de la résolution des intersectionsd avec d'autre
		// objets.
		this.objNumeric = new ObjNumericArcEllipse2D();
		this.objNumeric.setObj(this);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public ArcEllipse2D clone() {
		try {
			final ArcEllipse2D arcEllipse2D = (ArcEllipse2D) super.clone();
			// On initialise les angles en premier lieu.
			arcEllipse2D.angleEnd = this.angleEnd;
			arcEllipse2D.angleStart = this.angleStart;
			// The center is assigned by reference, so the clone and this arc share the same
			// Point2D instance.
			arcEllipse2D.center = this.center;
			arcEllipse2D.setFirstPoint(this.getFirstPoint());
			arcEllipse2D.setSecondPoint(this.getSecondPoint());
			arcEllipse2D.radiusOne = this.radiusOne;
			arcEllipse2D.radiusTwo = this.radiusTwo;
			arcEllipse2D.alpha = this.alpha;
			arcEllipse2D.cosAlpha = this.getCosAlpha();
			arcEllipse2D.sinAlpha = this.getSinAlpha();
			return arcEllipse2D;
		} catch (final CloneNotSupportedException exception) {
			// On ne doit pas arriver jusqu'à ce point
			throw new NeverHappendException(exception);
		}
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * Les angles sont comparés après arrondi par Utils.floor.
	 * </p>
	 */
	@Override
	public boolean equals(final Object object) {
		boolean result = true;
		if (this == object) {
			// Même référence
			return result;
		}
		if (!(object instanceof ArcEllipse2D)) {
			// Pas le même type
			result = false;
			return result;
		}
		// On peut maintenant comparer tous les autres attributs de la classe.
		final ArcEllipse2D ellipseArc = (ArcEllipse2D) object;
		// The angles are compared after Utils.floor, so tiny differences do not matter. The
		// center, the radii and alpha are compared exactly. A null argument has already returned
		// false through the instanceof test.
		result = this.center.equals(ellipseArc.center) && Double.compare(this.radiusOne, ellipseArc.radiusOne) == 0
				&& Double.compare(this.radiusTwo, ellipseArc.radiusTwo) == 0
				&& Double.compare(Utils.floor(this.angleStart), Utils.floor(ellipseArc.angleStart)) == 0
				&& Double.compare(Utils.floor(this.angleEnd), Utils.floor(ellipseArc.angleEnd)) == 0
				&& Double.compare(this.alpha, ellipseArc.alpha) == 0;
		return result;
	}

	/**
	 * @return alpha angle
	 */
	public double getAlpha() {
		return this.alpha;
	}

	/**
	 * Il est à noter que le premier angle est inférieur au second.
	 * 
	 * @return angle of the end point
	 */
	public double getAngleEnd() {
		return this.angleEnd;
	}

	/**
	 * Il est à noter que le premier angle est inférieur au second. Le premier
	 * angle ne peut jamais être supérieur au second.
	 * 
	 * @return start angle
	 */
	public double getAngleStart() {
		return this.angleStart;
	}

	/**
	 * @return le centre de l'arc d'ellipse.
	 */
	public Point2D getCenter() {
		return this.center;
	}

	/**
	 * L'objet utilise la clé de ses points de départ et d'arrivée.
	 */
	@Override
	public KeysDichotomySearch getKey() {
		final KeysDichotomySearch keys = new KeysDichotomySearch();
		// The keys of the smaller point come first, so the same arc walked in either direction
		// gives the same key.
		if (this.getFirstPoint().compareTo(this.getSecondPoint()) <= 0) {
			keys.addAll(this.getFirstPoint().getKeysList());
			keys.addAll(this.getSecondPoint().getKeysList());
		} else {
			keys.addAll(this.getSecondPoint().getKeysList());
			keys.addAll(this.getFirstPoint().getKeysList());
		}
		return keys;
	}

	/**
	 * @return the first radius.
	 */
	public double getRadiusOne() {
		return this.radiusOne;
	}

	/**
	 * @return the second radius.
	 */
	public double getRadiusTwo() {
		return this.radiusTwo;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double getValueEnd() {
		return this.objNumeric.getValueEnd();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public double getValueStart() {
		return this.objNumeric.getValueStart();
	}

	/**
	 * {@inheritDoc}
	 * <p>
	 * On calcule le hashCode en multipliant les attributs réels par mille.
	 * </p>
	 */
	@Override
	public int hashCode() {
		// The hash reads only the center, the radii and the floored angles, all of which equals
		// also compares, so equal arcs get equal hashes. With radii 2 and 1 and floored angles 0.0
		// and 1.5, the added part is (1 + 2 + 0 + 1.5) * 1000 = 4500.
		return this.center.hashCode()
				+ (int) ((this.radiusTwo * ArcEllipse2D.HASH_CODE) + (this.radiusOne * ArcEllipse2D.HASH_CODE)
						+ (Utils.floor(this.angleStart) * ArcEllipse2D.HASH_CODE)
						+ (Utils.floor(this.angleEnd) * ArcEllipse2D.HASH_CODE));
	}

	/**
	 * Calcule l'angle paramétrique d'un point de l'ellipse.
	 * 
	 * @param point2d
	 *            the given point
	 * @throws NullVector2DException
	 *             if the point is the center
	 * @return angle of the given point
	 */
	public double makeAngle(final Point2D point2d) throws NullVector2DException {
		// On multiplie par 1000 les points pour échapper à l'erreur
		// d'arrondi.
		final Point2D pointA = new Point2D(point2d.getAbscisse() * ArcEllipse2D.MAKE_ANGLE,
				point2d.getOrdonnee() * ArcEllipse2D.MAKE_ANGLE);
		// The point and the center are scaled by the same factor. The vector between them only
		// grows in length, so its angle is unchanged.
		final Point2D point0 = new Point2D(this.center.getAbscisse() * ArcEllipse2D.MAKE_ANGLE,
				this.center.getOrdonnee() * ArcEllipse2D.MAKE_ANGLE);
		// On tourne les points on moins de l'angle alpha
		final Point2D pointB = pointA.rotate(point0, -this.alpha);
		// Le vecteur du centre au point tourné
		final double axX = pointB.getAbscisse() - point0.getAbscisse();
		final double axY = pointB.getOrdonnee() - point0.getOrdonnee();
		// Le vecteur réduit par les rayons de l'ellipse
		final double uX = axX / this.radiusOne;
		// Dividing by the radii maps the ellipse onto a circle, which gives the parametric angle
		// and not the polar one. With the center at the origin, alpha 0, radii 2 and 1 and the
		// point (1, 1), the vector (1000, 1000) becomes (500, 1000), whose direction differs from
		// the polar pi/4. A point off the ellipse gets the angle of the ellipse point on the same
		// ray from the center.
		final double uY = axY / this.radiusTwo;
		// On retourne l'angle correspondant
		return new Vector2D(uX, uY).getAngle();
	}

	/**
	 * @param angle
	 *            angle de calcul du point.
	 * @return le point paramétrique correspondant à l'angle.
	 */
	@Override
	public Point2D makePoint(final double angle) {
		return this.objNumeric.makePoint(angle);
	}

	/**
	 * @param center
	 *            the center to set
	 */
	public void setCenter(final Point2D center) {
		this.center = center;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setFirstPoint(final Point2D point) {
		try {
			// On affecte le point.
			super.setFirstPoint(point);
			// On affecte l'angle.
			this.angleStart = this.makeAngle(point);
			// Every change of point recomputes angleStart and normalises it against the current
			// angleEnd. The center, radii and alpha must already be set.
			this.initializeAngle();
		} catch (final NullVector2DException exception) {
			// Ne doit jamais arriver
			throw new NeverHappendException(exception);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void setSecondPoint(final Point2D point) {
		try {
			// On affecte le point.
			super.setSecondPoint(point);
			// On affecte l'angle.
			this.angleEnd = this.makeAngle(point);
			// The end angle is recomputed from the point and normalised against the current
			// angleStart.
			this.initializeAngle();
		} catch (final NullVector2DException exception) {
			// Ne doit jamais arriver
			throw new NeverHappendException(exception);
		}
	}

	/**
	 * Découpe l'arc d'ellipse selon la liste de points donnée.
	 * 
	 * @param pointList
	 *            list of splitting point
	 * @return lis of splitted elliptical arc
	 */
	@Override
	public List<ArcEllipse2D> split(final List<Point2D> pointList) {
		try {
			// Premier cas : l'arc n'est pas une ellipse pleine.
			if (!this.getFirstPoint().equals(this.getSecondPoint())) {
				return this.splitCaseOne(pointList);
			}
			return this.splitCaseTwo(pointList);
		} catch (final NullVector2DException exception) {
			// Ne doit jamais arriver
			throw new NeverHappendException(exception);
		} catch (final NotPossibleException exception) {
			// Ne doit jamais arriver
			throw new NeverHappendException(exception);
		}
	}

	/**
	 * @return the cosAlpha
	 */
	double getCosAlpha() {
		return this.cosAlpha;
	}

	/**
	 * @return le point Bottom de l'arc d'ellipse.
	 */
	Point2D getPointBottom() {
		return Resolution.getPointBottom(this);
	}

	/**
	 * @return le point left de l'arc d'ellipse.
	 */
	Point2D getPointLeft() {
		return Resolution.getPointLeft(this);
	}

	/**
	 * @return le point right de l'arc d'ellipse.
	 */
	Point2D getPointRight() {
		return Resolution.getPointRight(this);
	}

	/**
	 * @return le point top de l'arc d'ellipse.
	 */
	Point2D getPointTop() {
		return Resolution.getPointTop(this);
	}

	/**
	 * @return the sinAlpha
	 */
	double getSinAlpha() {
		return this.sinAlpha;
	}

	/**
	 * Initialisation des angles. Afin d'uniformiser les façons de créer
	 * un arc d'ellipse ( angle, point ou après un split ), les angles sont
	 * ramenés de sorte que angleStart = &lt; angleEnd.
	 */
	private void initializeAngle() {

		// D'abord l'angle de départ
		if (this.angleStart < this.angleEnd) {
			// Both angles are shifted together, and only once, so the span is kept.
			if (this.angleStart >= ArcEllipse2D.FULL_ANGLE) {
				this.angleStart -= ArcEllipse2D.FULL_ANGLE;
				this.angleEnd -= ArcEllipse2D.FULL_ANGLE;
			}
		}
		// Le second angle
		if (this.angleStart < this.angleEnd) {
			if (this.angleEnd <= 0) {
				this.angleStart += ArcEllipse2D.FULL_ANGLE;
				this.angleEnd += ArcEllipse2D.FULL_ANGLE;
			}
		}
		// On corrige le second angle.
		double angle;
		// When the end is not above the start, it is moved one turn up. Equal angles therefore
		// become a full turn, from a to a + 2 pi.
		if (this.angleStart >= this.angleEnd) {
			angle = this.angleEnd + ArcEllipse2D.FULL_ANGLE;
		} else {
			angle = this.angleEnd;
		}
		// On corrige si nécessaire le second angle
		if (Double.compare(Utils.floor(angle - this.angleStart - ArcEllipse2D.FULL_ANGLE), 0) > 0) {
			this.angleEnd = angle - ArcEllipse2D.FULL_ANGLE;
		} else {
			this.angleEnd = angle;
		}
	}

	/**
	 * On calcule maintenant les différents angles afin d'effectuer un tri.
	 * Cette méthode est appelée uniquement que lorsque l'angle
	 * <code>angleStart</code> &lt; que l'angle <code>angleEnd</code>. en
	 * d'autre terme, la valeur doit être au préalable corrigée.
	 * 
	 * @param pointList
	 *            final list of splitting points
	 * @exception NullVector2DException
	 *                if a given point is the center of the ellipse
	 * @return list of points on the clock
	 */
	private List<AngleSort> makeAngleSplit(final List<Point2D> pointList) throws NullVector2DException {
		final List<AngleSort> angleList = new ArrayList<AngleSort>(10);
		for (final Point2D point : pointList) {
			// On calcule l'alpha.
			double alpha = this.makeAngle(point);
			// Angles below the start are moved one turn up, so points sort by their position along
			// the arc from the start. For example, with a start of 5.0, a point at 0.5 sorts as
			// about 6.783.
			if (alpha < this.getAngleStart()) {
				alpha += ArcEllipse2D.FULL_ANGLE;
			}
			// On ajoute l'alpha à la liste des alphas.
			angleList.add(new AngleSort(point, alpha));
		}
		// On fait le tri des angles.
		Collections.sort(angleList);
		return angleList;
	}

	/**
	 * Cas du premier split. L'ellipse a un commencement et une fin
	 * 
	 * @param pointList
	 *            final list of splitting points
	 * @throws NullVector2DException
	 *             if a given point is the center of the ellipse
	 * @throws NotPossibleException
	 *             should never been raised because a split involve a correct
	 *             arc of ellipse
	 * @return list of splitted arc ellipse
	 */
	private List<ArcEllipse2D> splitCaseOne(final List<Point2D> pointList)
			throws NullVector2DException, NotPossibleException {
		final List<ArcEllipse2D> arcEllipseList = new ArrayList<ArcEllipse2D>();
		// On enlève l'entrée et la sortie de la liste puis on les rajoute à la
		// fin avant de calculer les alpha.
		final List<Point2D> complete = new ArrayList<Point2D>(pointList);
		final Point2D point0 = this.getFirstPoint();
		final Point2D point1 = this.getSecondPoint();
		// Points within PRECISION (0.1) of an extremity are dropped and each extremity is added
		// back once. Near-duplicates therefore cannot produce tiny arcs.
		removePoint(complete, point0, ArcEllipse2D.PRECISION);
		removePoint(complete, point1, ArcEllipse2D.PRECISION);
		complete.add(point0);
		complete.add(point1);
		final List<Point2D> purPointList = new ArrayList<Point2D>(pointList);
		removePoint(purPointList, point0, ArcEllipse2D.PRECISION);
		removePoint(purPointList, point1, ArcEllipse2D.PRECISION);
		// A size above 2 means at least one cutting point is left besides the extremities.
		// Otherwise the result is an empty list.
		if (complete.size() > 2) {
			// Au moins une intersection a été calculée.
			final List<AngleSort> angleSortList = this.makeAngleSplit(complete);
			// Each pair of neighbours in sorted order gives one arc, so n sorted points give n-1
			// arcs. For example, two cuts give four points and three arcs.
			for (int index = 0; index < angleSortList.size() - 1; index++) {
				ArcEllipse2D.makeArcEllipse(arcEllipseList, this, angleSortList.get(index).getPoint(),
						angleSortList.get(index + 1).getPoint());
			}
		}
		return arcEllipseList;
	}

	/**
	 * Cas du second split. L'ellipse a même point entrée et sortie. On prend
	 * le premier point puis on calcule les alpha des différents points puis on
	 * les trie.
	 * 
	 * @param pointList
	 *            final list of splitting points
	 * @throws NullVector2DException
	 *             if a given point is the center of the ellipse
	 * @throws NotPossibleException
	 *             should never been raised because a split involve a correct
	 *             arc of ellipse
	 * @return list of splitted arc ellipse
	 */
	private List<ArcEllipse2D> splitCaseTwo(final List<Point2D> pointList)
			throws NullVector2DException, NotPossibleException {
		final List<ArcEllipse2D> arcEllipseList = new ArrayList<ArcEllipse2D>();
		// On enlève l'entrée de la liste puis on la rajoute à la fin avant de
		// calculer les alpha.
		final List<Point2D> complete = new ArrayList<Point2D>(pointList);
		final Point2D point0 = this.getFirstPoint();
		// On a closed ellipse both extremities are the same point, so it is removed and added back
		// only once.
		removePoint(complete, point0, ArcEllipse2D.PRECISION);
		complete.add(point0);
		final List<Point2D> purPointList = new ArrayList<Point2D>(pointList);
		removePoint(purPointList, point0, ArcEllipse2D.PRECISION);
		// A size above 1 means at least one cutting point besides the start.
		if (complete.size() > 1) {
			// Au moins une intersection a été calculée.
			final List<AngleSort> angleSortList = this.makeAngleSplit(complete);
			for (int index = 0; index < angleSortList.size(); index++) {
				// L'indice du point d'arrivée
				int indexEnd = index + 1;
				// The last point wraps round to the first to close the loop, so n points give n
				// arcs. For example, the start and two cuts give three arcs.
				if (indexEnd >= angleSortList.size()) {
					indexEnd = 0;
				}
				// On crée un nouvel arc d'ellipse.
				ArcEllipse2D.makeArcEllipse(arcEllipseList, this, angleSortList.get(index).getPoint(), angleSortList
						.get(indexEnd).getPoint());
			}
		}
		return arcEllipseList;
	}

	/**
	 * Cette méthode privée crée un arc d'ellipse et l'ajoute à la liste.
	 * 
	 * @param arcEllipseList
	 *            final list of splitting arc
	 * @param arcEllipse
	 *            given arc ellipse to split
	 * @param pointIn
	 *            input point
	 * @param pointOut
	 *            exit point
	 * @throws NotPossibleException
	 *             if a error occurs
	 */
	private static void makeArcEllipse(final List<ArcEllipse2D> arcEllipseList, final ArcEllipse2D arcEllipse,
			final Point2D pointIn, final Point2D pointOut) throws NotPossibleException {
		// On crée un nouvel arc d'ellipse.
		arcEllipseList.add(new ArcEllipse2D(arcEllipse.getCenter(), arcEllipse.getRadiusOne(), arcEllipse
				.getRadiusTwo(), pointIn, pointOut, arcEllipse.getAlpha()));
	}
}
