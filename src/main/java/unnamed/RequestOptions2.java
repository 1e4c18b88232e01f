/*
 * Collects Option-to-value pairs in a KeyedMap and acts as a Transformation2. updateDiskCacheKey
 * lets each stored option write its value into a digest, and getValue falls back to the option's
 * default for absent keys. Equality, hash and text all come from the map, so two instances with
 * equal maps are equal.
 */
package unnamed;

import java.security.MessageDigest;

public final class RequestOptions2 implements Transformation2 {
   private final KeyedMap values = new SimpleKeyedMap();

   private static void updateDigest(Option option, Object value, MessageDigest digest) {
      option.update(value, digest);
   }

   @Override
   public void updateDiskCacheKey(MessageDigest digest) {
      // Entries are fed in the map's index order, and MessageDigest updates depend on order, so
      // the key reflects that order as well as the contents.
      for (int index = 0; index < this.values.size(); ++index) {
         updateDigest((Option)this.values.keyAt(index), this.values.valueAt(index), digest);
      }
   }

   public Object getValue(Option option) {
      // containsKey decides the fallback, so the default is used only for options never put or
      // since removed.
      return this.values.containsKey(option) ? this.values.get(option) : option.getDefaultValue();
   }

   public void putAll(RequestOptions2 other) {
      this.values.putAll(other.values);
   }

   /**
    * put and remove return this so calls can be chained.
    */
   public RequestOptions2 remove(Option option) {
      this.values.remove(option);
      return this;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof RequestOptions2) {
         RequestOptions2 options = (RequestOptions2)other;
         return this.values.equals(options.values);
      } else {
         return false;
      }
   }

   public RequestOptions2 put(Option option, Object value) {
      this.values.put(option, value);
      return this;
   }

   @Override
   public int hashCode() {
      return this.values.hashCode();
   }

   @Override
   public String toString() {
      return "Options{values=" + this.values + "}";
   }
}
