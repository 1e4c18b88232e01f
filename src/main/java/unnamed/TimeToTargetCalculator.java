/*
 * Estimates how long a unit-mass spring, released at a given displacement and velocity, takes to
 * come within delta of rest, in milliseconds. timeToTarget derives the two characteristic roots,
 * and toMillis picks a solver by damping ratio. The underdamped solver uses a decaying envelope,
 * while the other two refine a first guess with Newton's method.
 */
package unnamed;

public abstract class TimeToTargetCalculator {
   /**
    * Damping coefficient b = 2·ratio·√stiffness, and discriminant b² - 4·stiffness, give the roots
    * of s² + b·s + stiffness. Each root is built in place through Complex's static setters.
    */
   public static final long timeToTarget(double stiffness, double dampingRatio, double initialVelocity, double initialDisplacement, double delta) {
      double dampingCoefficient = 2.0 * dampingRatio * Math.sqrt(stiffness);
      double discriminant = dampingCoefficient * dampingCoefficient - 4.0 * stiffness;
      double negDamping = -dampingCoefficient;
      // First root: (-b + sqrt(discriminant)) / 2
      Complex firstRoot = ComplexMath.sqrt(discriminant);
      Complex.writeReal(firstRoot, Complex.readReal(firstRoot) + negDamping);
      Complex.writeReal(firstRoot, Complex.readReal(firstRoot) * 0.5);
      Complex.writeImaginary(firstRoot, Complex.readImaginary(firstRoot) * 0.5);
      // Second root: (-b - sqrt(discriminant)) / 2
      Complex secondRoot = ComplexMath.sqrt(discriminant);
      double real = Complex.readReal(secondRoot);
      double sign = -1;
      Complex.writeReal(secondRoot, real * sign);
      Complex.writeImaginary(secondRoot, Complex.readImaginary(secondRoot) * sign);
      Complex.writeReal(secondRoot, Complex.readReal(secondRoot) + negDamping);
      Complex.writeReal(secondRoot, Complex.readReal(secondRoot) * 0.5);
      Complex.writeImaginary(secondRoot, Complex.readImaginary(secondRoot) * 0.5);
      return toMillis(firstRoot, secondRoot, dampingRatio, initialVelocity, initialDisplacement, delta);
   }

   /**
    * A zero ratio returns a fixed large value instead of solving, because then b is 0 and the
    * solvers divide by the root's real part.
    */
   public static final long timeToTargetSafe(float stiffness, float dampingRatio, float initialVelocity, float initialDisplacement, float delta) {
      return dampingRatio == 0.0F ? 9223372036854L : timeToTarget((double) stiffness, (double) dampingRatio, (double) initialVelocity, (double) initialDisplacement, (double) delta);
   }

   /**
    * Motion is (init + c2·t)·e^{rt} with c2 = v0 - r·init. The first guess is the later finite one
    * of two times: when the pure exponential reaches threshold, and six fixed-point steps on u +
    * ln|u/r| = ln|threshold/c2| with u = r·t.
    */
   private static final double solveCriticallyDamped(Complex root, double init, double v0, double threshold) {
      double r = root.getReal();
      double rTimesInit = r * init;
      double c2 = v0 - rTimesInit;
      double estimate = Math.log(Math.abs(threshold / init)) / r;
      double guess;
      double logTerm = guess = Math.log(Math.abs(threshold / c2));

      // Fixed-point iteration for a second estimate
      for (int i = 0; i < 6; ++i) {
         guess = logTerm - Math.log(Math.abs(guess / r));
      }

      double secondEstimate = guess / r;
      if (Double.isInfinite(estimate) || Double.isNaN(estimate)) {
         estimate = secondEstimate;
      } else if (!Double.isInfinite(secondEstimate) && !Double.isNaN(secondEstimate)) {
         estimate = Math.max(estimate, secondEstimate);
      }

      // Stationary point where velocity is zero. The overshoot test and sign choice work as in
      // solveOverdamped, using -2/r - init/c2 as the inflection time.
      double tInflection = -(rTimesInit + c2) / (r * c2);
      double rt = r * tInflection;
      double xInflection = Math.exp(rt) * init + c2 * tInflection * Math.exp(rt);
      if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
         if (!(tInflection > 0.0) || !(-xInflection < threshold)) {
            estimate = -(2.0 / r) - init / c2;
         } else {
            if (c2 < 0.0 && init > 0.0) {
               estimate = 0.0;
            }

            threshold = -threshold;
         }
      } else {
         threshold = -threshold;
      }

      // Newton's method
      double error = Double.MAX_VALUE;
      int iterations = 0;
      while (error > 0.001 && iterations < 100) {
         iterations++;
         double rEstimate = r * estimate;
         double next = estimate - ((init + c2 * estimate) * Math.exp(rEstimate) + threshold) / (((1 + rEstimate) * c2 + rTimesInit) * Math.exp(rEstimate));
         error = Math.abs(estimate - next);
         estimate = next;
      }

      return estimate;
   }

   /**
    * Zero displacement with zero velocity is already at rest, giving 0. A negative start is
    * mirrored by flipping the velocity sign as well. A ratio of exactly 1.0 selects the critically
    * damped solver. Seconds are truncated to whole milliseconds, so 0.9498 s gives 949.
    */
   private static final long toMillis(Complex firstRoot, Complex secondRoot, double dampingRatio, double initialVelocity, double initialDisplacement, double delta) {
      if (initialDisplacement == 0.0 && initialVelocity == 0.0) {
         return 0L;
      }

      if (initialDisplacement < 0.0) {
         initialVelocity = -initialVelocity;
      }

      double displacement = Math.abs(initialDisplacement);
      double seconds;
      if (dampingRatio > 1.0) {
         seconds = solveOverdamped(firstRoot, secondRoot, displacement, initialVelocity, delta);
      } else if (dampingRatio < 1.0) {
         seconds = solveUnderdamped(firstRoot, displacement, initialVelocity, delta);
      } else {
         seconds = solveCriticallyDamped(firstRoot, displacement, initialVelocity, delta);
      }

      return (long) (seconds * 1000.0);
   }

   /**
    * Motion is c1·e^{r1 t} + c2·e^{r2 t} with c1 + c2 = init and c1·r1 + c2·r2 = v0. The first
    * guess is the later time at which either term alone falls to threshold, skipping an infinite
    * or NaN time.
    */
   private static final double solveOverdamped(Complex firstRoot, Complex secondRoot, double init, double v0, double threshold) {
      double r1 = firstRoot.getReal();
      double r2 = secondRoot.getReal();
      double rootDiff = r1 - r2;
      double c2 = (r1 * init - v0) / rootDiff;
      double c1 = init - c2;
      double firstEstimate = Math.log(Math.abs(threshold / c1)) / r1;
      double estimate = Math.log(Math.abs(threshold / c2)) / r2;
      if (!Double.isInfinite(firstEstimate) && !Double.isNaN(firstEstimate)) {
         estimate = !Double.isInfinite(estimate) && !Double.isNaN(estimate) ? Math.max(firstEstimate, estimate) : firstEstimate;
      }

      double c1r1 = c1 * r1;
      // Time at which velocity is zero. If that time is after 0 and the motion overshoots past
      // -threshold, Newton starts at the inflection point and solves x = -threshold. Otherwise
      // threshold is negated so that Newton solves x = threshold.
      double tInflection = Math.log(c1r1 / (-c2 * r2)) / (r2 - r1);
      if (!Double.isNaN(tInflection) && !(tInflection <= 0.0)) {
         if (!(tInflection > 0.0) || !(-overdampedPosition(c1, r1, tInflection, c2, r2) < threshold)) {
            estimate = Math.log(-(c2 * r2 * r2) / (c1r1 * r1)) / rootDiff;
         } else {
            if (c2 > 0.0 && c1 < 0.0) {
               estimate = 0.0;
            }

            threshold = -threshold;
         }
      } else {
         threshold = -threshold;
      }

      double firstTerm = Math.exp(r1 * estimate) * c1r1;
      double c2r2 = c2 * r2;
      // A velocity below 0.0001 at the guess would make Newton divide by almost zero, so the guess
      // is returned as is. Otherwise the loop stops once a step is under 0.001 or after 100 steps.
      if (Math.abs(firstTerm + Math.exp(r2 * estimate) * c2r2) < 0.0001) {
         return estimate;
      }

      // Newton's method
      double error = Double.MAX_VALUE;
      int iterations = 0;
      while (error > 0.001 && iterations < 100) {
         iterations++;
         double r1t = r1 * estimate;
         double c1Term = Math.exp(r1t) * c1;
         double r2t = r2 * estimate;
         double next = estimate - (c1Term + Math.exp(r2t) * c2 + threshold) / (Math.exp(r1t) * c1r1 + Math.exp(r2t) * c2r2);
         error = Math.abs(estimate - next);
         estimate = next;
      }

      return estimate;
   }

   private static final double overdampedPosition(double c1, double r1, double t, double c2, double r2) {
      return c1 * Math.exp(r1 * t) + c2 * Math.exp(r2 * t);
   }

   /**
    * Solves envelope √(init² + c2²)·e^{rt} = threshold. For a root of -5 + 8.66i with init 1, v0 0
    * and threshold 0.01, c2 is 0.577 and the envelope is 1.155, so t = ln(0.00866)/-5 ≈ 0.95 s.
    */
   private static final double solveUnderdamped(Complex root, double init, double v0, double threshold) {
      double r = root.getReal();
      double c2 = (v0 - r * init) / root.getImaginary();
      return Math.log(threshold / Math.sqrt(init * init + c2 * c2)) / r;
   }
}
