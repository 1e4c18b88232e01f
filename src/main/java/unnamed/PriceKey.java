/*
 * Equality key built from a tag and a min and max bound; tags are compared with TextUtils.equals,
 * so two null tags match.
 */
package unnamed;

import android.text.TextUtils;

class PriceKey implements Keyed {
    private String tag;
    private int min;
    private int max;

    PriceKey(String tag, int min, int max) {
        this.tag = tag;
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PriceKey)) return false;

        PriceKey priceKey = (PriceKey) o;

        // A negative min on either side is ignored in the comparison
        if (min < 0 || priceKey.min < 0) {
            return TextUtils.equals(tag, priceKey.tag) && max == priceKey.max;
        } else {
            return TextUtils.equals(tag, priceKey.tag) && min == priceKey.min && max == priceKey.max;
        }
    }

    @Override
    public int hashCode() {
        // min is left out of the hash because equals may ignore it: ("a", -1, 10) equals ("a", 5,
        // 10), so both must hash alike.
        return ObjectsCompat.hashOf(tag, max);
    }
}
