/*
 * Computes error-correction symbols for a block of integers over a Galois field by polynomial
 * division, writing them in place into the block's tail. Generator polynomials are built once per
 * degree and cached in a list indexed by degree, so later encodes with the same or a smaller count
 * reuse them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ReedSolomonEncoder {
   private final GaloisField field;
   private final List generatorCache;

   public ReedSolomonEncoder(GaloisField field) {
      this.field = field;
      this.generatorCache = new ArrayList();
      this.generatorCache.add(new GaloisPolynomial(field, new int[]{1}));
   }

   /**
    * Extends the cache from its current top up to the requested degree: degree d is degree d-1
    * times the polynomial with coefficients 1 and exp(d - 1 + generator base). Starting from the
    * constant 1 at index 0, degree 2 is (1, exp(base)) times (1, exp(base + 1)).
    */
   private GaloisPolynomial getGenerator(int degree) {
      if (degree >= this.generatorCache.size()) {
         List cache = this.generatorCache;
         GaloisPolynomial last = (GaloisPolynomial) cache.get(cache.size() - 1);

         for (int d = this.generatorCache.size(); d <= degree; ++d) {
            int[] coefficients = new int[2];
            coefficients[0] = 1;
            GaloisField gf = this.field;
            coefficients[1] = gf.exp(d - 1 + gf.getGeneratorBase());
            last = last.multiply(new GaloisPolynomial(gf, coefficients));
            this.generatorCache.add(last);
         }
      }

      return (GaloisPolynomial) this.generatorCache.get(degree);
   }

   /**
    * The first length - ecBytes entries are read as data, and the rest are overwritten. Data times
    * x^ecBytes, divided by the generator, leaves a remainder whose coefficients are the check
    * symbols. For example, length 26 with ecBytes 10 uses 16 data entries.
    */
   public void encode(int[] toEncode, int ecBytes) {
      if (ecBytes != 0) {
         int dataBytes = toEncode.length - ecBytes;
         if (dataBytes > 0) {
            GaloisPolynomial generator = this.getGenerator(ecBytes);
            int[] infoCoefficients = new int[dataBytes];
            System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes);
            int[] coefficients = (new GaloisPolynomial(this.field, infoCoefficients)).multiplyByMonomial(ecBytes, 1).divide(generator)[1].getCoefficients();
            // When the remainder has fewer coefficients than ecBytes, zeros fill the gap first: 8
            // coefficients with ecBytes 10 give two zeros at dataBytes, followed by the 8 values.
            int numZeroCoefficients = ecBytes - coefficients.length;

            // Pad the error correction area with leading zeros
            for (int i = 0; i < numZeroCoefficients; ++i) {
               toEncode[dataBytes + i] = 0;
            }

            System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.length);
            return;
         }

         throw new IllegalArgumentException("No data bytes provided");
      } else {
         throw new IllegalArgumentException("No error correction bytes");
      }
   }
}
