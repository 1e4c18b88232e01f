/*
 * Tests whether a point lies inside one of three s76 shape variants. s76.b is checked against
 * half-open bounds. s76.c is checked against its bounding box and then against the corner
 * ellipses. s76.a is tested by intersecting its path with a tiny square around the point. Two
 * optional bf6 scratch paths can be passed in for reuse, and when either is null a new one comes
 * from eg.a(). containsPointWithDefaults clears either scratch argument according to flag bits
 * before delegating to containsPoint.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public abstract class ShapeHitTest {

	/**
	 * Applies the ellipse equation x²/a² + y²/b² <= 1, using the point's offset from the ellipse
	 * centre and semi-axes taken from the x and y parts of the corner radius. For example, with a
	 * = b = 10, centre (10, 10) and point (2, 3), the result is 0.64 + 0.49 = 1.13, so the point
	 * is outside.
	 */
	private static final boolean isInsideEllipse(
			float relativeX, float relativeY,
			long cornerRadius, float corner, float centerY) {
		float x = relativeX - corner;
		float y = relativeY - centerY;
		float a = zd1.d(cornerRadius);
		float b = zd1.e(cornerRadius);
		return (x * x) / (a * a) + (y * y) / (b * b) <= 1.0f;
	}

	public static final boolean containsPoint(
			s76 photoSource, float relativeX,
			float relativeY, bf6 reusableOp,
			bf6 reusableLeft) {
		boolean z = true;
		if (photoSource instanceof s76.b) {
			k37 bounds = ((s76.b) photoSource).b();
			// The right and bottom edges are exclusive, so a point whose x equals j() is not
			// contained.
			z = bounds.i() <= relativeX && relativeX < bounds.j() &&
					bounds.l() <= relativeY && relativeY < bounds.e();
			return z;
		}
		if (photoSource instanceof s76.c) {
			od7 roundRect = ((s76.c) photoSource).b();
			// A point outside the bounding box is rejected before any corner test runs.
			z = (relativeX < roundRect.e() || relativeX >= roundRect.f() ||
					relativeY < roundRect.g() || relativeY >= roundRect.a())
					? false : true;
			if (!z)
				return false;
			// When the corner radii fit the rectangle, corners are tested analytically. Otherwise
			// the rounded rectangle is turned into a path and tested the way s76.a is.
			if (hasValidCornerRadii(roundRect)) {
				// Each corner ellipse centre is the matching rectangle corner moved inward by that
				// corner's radius on each axis. Radius h pairs with edges e and g, i with f and g,
				// c with f and a, and b with e and a.
				float x = roundRect.e() + zd1.d(roundRect.h());
				float y = roundRect.g() + zd1.e(roundRect.h());
				float x2 = roundRect.f() - zd1.d(roundRect.i());
				float y2 = roundRect.g() + zd1.e(roundRect.i());
				float x3 = roundRect.f() - zd1.d(roundRect.c());
				float y3 = roundRect.a() - zd1.e(roundRect.c());
				float x4 = roundRect.e() + zd1.d(roundRect.b());
				float y4 = roundRect.a() - zd1.e(roundRect.b());
				// Only a point that lies beyond a corner's ellipse centre on both axes goes
				// through the ellipse test. Every other point inside the box falls through to the
				// final return true.
				if (relativeX < x && relativeY < y) {
					return isInsideEllipse(relativeX, relativeY, roundRect.h(), x, y);
				} else if (relativeX < x4 && relativeY > y4) {
					return isInsideEllipse(relativeX, relativeY, roundRect.b(), x4, y4);
				} else if (relativeX > x2 && relativeY < y2) {
					return isInsideEllipse(relativeX, relativeY, roundRect.i(), x2, y2);
				} else if (relativeX > x3 && relativeY > y3) {
					return isInsideEllipse(relativeX, relativeY, roundRect.c(), x3, y3);
				}
			} else {
				// Builds the rounded-rectangle path in reusableLeft when one is supplied, or in a
				// new path otherwise.
				bf6 shapePath = reusableLeft;
				if (shapePath == null) {
					shapePath = eg.a();
				}
				af6.c(shapePath, roundRect, null, 2, null);
				return hitTestPath(shapePath, relativeX, relativeY, reusableOp, reusableLeft);
			}
		} else {
			if (!(photoSource instanceof s76.a)) {
				// Any other s76 subtype throws here, because the three branches above are the only
				// ones handled.
				throw new NoWhenBranchMatchedException();
			}
			return hitTestPath(((s76.a) photoSource).b(),
					relativeX, relativeY, reusableOp, reusableLeft);
		}
		return true;
	}

	public static boolean containsPointWithDefaults(
			s76 photoSource, float relativeX,
			float relativeY, bf6 reusableOp,
			bf6 reusableLeft, int flags,
			Object defaultArgs) {
		// Bit 8 drops reusableOp and bit 0x10 drops reusableLeft. For example, flags 0x18 drops
		// both, so fresh scratch paths are created. defaultArgs is ignored.
		if ((flags & 8) != 0) {
			reusableOp = null;
		}
		if ((flags & 0x10) != 0) {
			reusableLeft = null;
		}
		return containsPoint(photoSource, relativeX, relativeY, reusableOp, reusableLeft);
	}

	/**
	 * The radii fit when the horizontal radii along each horizontal edge sum to at most j(), and
	 * the vertical radii along each vertical edge sum to at most d(). For example, a width of 100
	 * with corner radii 60 and 50 on the same edge fails this check and takes the path fallback.
	 */
	private static final boolean hasValidCornerRadii(od7 rect) {
		return zd1.d(rect.h()) + zd1.d(rect.i()) <= rect.j() &&
				zd1.d(rect.b()) + zd1.d(rect.c()) <= rect.j() &&
				zd1.e(rect.h()) + zd1.e(rect.b()) <= rect.d() &&
				zd1.e(rect.i()) + zd1.e(rect.c()) <= rect.d();
	}

	// The point hits when a tiny square around it intersects the target path.
	private static final boolean hitTestPath(
			bf6 target, float relativeX,
			float relativeY, bf6 reusableOp,
			bf6 reusableLeft) {
		// Builds a square of side 0.01 centred on the point.
		float err = 0.005f;
		k37 clickRect = new k37(
				relativeX - err, relativeY - err,
				relativeX + err, relativeY + err);
		bf6 clickPath = reusableOp;
		if (clickPath == null) {
			clickPath = eg.a();
		}
		af6.b(clickPath, clickRect, null, 2, null);
		bf6 intersected = reusableLeft;
		if (intersected == null) {
			intersected = eg.a();
		}
		// Combines the target path and the click square with the pf6 operation into intersected. A
		// non-empty result means a hit.
		intersected.n(target, clickPath, pf6.a.b());
		boolean isEmpty = intersected.isEmpty();
		intersected.a();
		clickPath.a();
		return !isEmpty;
	}
}
