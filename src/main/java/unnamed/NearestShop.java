/*
 * Immutable value class holding three int codes (region, area and shop), with equals, hashCode and
 * toString all computed over those three fields.
 */
package unnamed;

public final class NearestShop {
    private final int area;
    private final int region;
    private final int shop;

    /**
     * The constructor takes its arguments in the order region, area, shop, which differs from the
     * order in which the fields are declared.
     */
    public NearestShop(int region2, int area2, int shop2) {
        this.region = region2;
        this.area = area2;
        this.shop = shop2;
    }

    public final int getArea() {
        return this.area;
    }

    public final int getRegion() {
        return this.region;
    }

    public final int getShop() {
        return this.shop;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NearestShop)) {
            return false;
        }
        NearestShop nearestShop = (NearestShop) obj;
        return this.region == nearestShop.region && this.area == nearestShop.area && this.shop == nearestShop.shop;
    }

    public int hashCode() {
        // Uses the standard 31-multiplier hash. For example, region 1, area 2 and shop 3 give (1 *
        // 31 + 2) * 31 + 3 = 1026.
        return (((this.region * 31) + this.area) * 31) + this.shop;
    }

    public String toString() {
        return "NearestShop(region=" + this.region + ", area=" + this.area + ", shop=" + this.shop + ')';
    }
}
