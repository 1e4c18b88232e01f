/*
 * Base for map entries whose subclasses supply only getKey and getValue, from which equality,
 * hashing and the text form are all built.
 */
package unnamed;

import java.util.Map;

abstract class AbstractMapEntry implements Map.Entry {
   @Override
   public abstract Object getKey();

   @Override
   public abstract Object getValue();

   @Override
   public boolean equals(Object objectToTest) {
      // Any Map.Entry, not only a subclass, can compare equal when its key and value both match by
      // Equality.equal.
      if (objectToTest instanceof Map.Entry) {
         Map.Entry entry = (Map.Entry) objectToTest;
         if (Equality.equal(this.getKey(), entry.getKey()) && Equality.equal(this.getValue(), entry.getValue())) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      int valueHash = 0;
      Object key = this.getKey();
      Object value = this.getValue();
      int keyHash;
      if (key == null) {
         keyHash = 0;
      } else {
         keyHash = key.hashCode();
      }

      if (value != null) {
         valueHash = value.hashCode();
      }

      // A null key or value hashes as 0; e.g. key hash 5 and value hash 3 give 5 ^ 3 = 6.
      return keyHash ^ valueHash;
   }

   @Override
   public String toString() {
      String key = String.valueOf(this.getKey());
      String value = String.valueOf(this.getValue());
      // Null parts print as "null", and the builder is sized to exactly key, '=' and value.
      return (new StringBuilder(key.length() + 1 + value.length())).append(key).append("=").append(value).toString();
   }
}
