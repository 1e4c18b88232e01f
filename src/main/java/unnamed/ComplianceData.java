/*
 * Immutable pair of a privacy context and a product-id origin. Instances come only from the nested
 * Builder, because the constructor is private. Either field may be null. equals, hashCode and
 * toString all cover both fields. equals compares against any ComplianceDataBase through its
 * getters, so a different implementation holding equal values counts as equal.
 */
package unnamed;

final class ComplianceData extends ComplianceDataBase {
  private final PrivacyContext privacyContext;
  private final ComplianceDataBase.ProductIdOrigin productIdOrigin;

  @Override
  public PrivacyContext getPrivacyContext() {
    return this.privacyContext;
  }

  @Override
  public ComplianceDataBase.ProductIdOrigin getProductIdOrigin() {
    return this.productIdOrigin;
  }

  @Override
  public boolean equals(Object object) {
    boolean result = true;
    if (object == this) {
      return true;
    }
    // instanceof is false for null and for unrelated types, so both fall through to false.
    if (object instanceof ComplianceDataBase) {
      ComplianceDataBase other = (ComplianceDataBase)object;
      PrivacyContext context = this.privacyContext;
      // Null-safe comparison: two null contexts match. The origin is checked only when the
      // contexts match.
      if (context == null ? other.getPrivacyContext() == null : context.equals(other.getPrivacyContext())) {
        ComplianceDataBase.ProductIdOrigin origin = this.productIdOrigin;
        if (origin == null ? other.getProductIdOrigin() == null : origin.equals(other.getProductIdOrigin())) {
          return result;
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public int hashCode() {
    Object object = this.privacyContext;
    int hash = object == null ? 0 : object.hashCode();
    // Mixes the first hash before adding the second so that field order matters. With both fields
    // null: (0 ^ 1000003) * 1000003 overflows int to -721379959, and XOR with 0 leaves -721379959.
    hash = (hash ^ 1000003) * 1000003;
    object = this.productIdOrigin;
    int originHash = object != null ? object.hashCode() : 0;
    return hash ^ originHash;
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ComplianceData{privacyContext=");
    stringBuilder.append(this.privacyContext);
    stringBuilder.append(", productIdOrigin=");
    stringBuilder.append(this.productIdOrigin);
    stringBuilder.append("}");
    return stringBuilder.toString();
  }

  private ComplianceData(PrivacyContext privacyContext, ComplianceDataBase.ProductIdOrigin productIdOrigin) {
    this.privacyContext = privacyContext;
    this.productIdOrigin = productIdOrigin;
  }

  static final class Builder
  extends ComplianceDataBase.Builder {
    private PrivacyContext privacyContext;
    private ComplianceDataBase.ProductIdOrigin productIdOrigin;

    /**
     * Each call makes a new instance from the builder's current values, so the builder can be
     * reused. Any setter never called leaves that field null.
     */
    @Override
    public ComplianceDataBase build() {
      ComplianceData complianceData = new ComplianceData(this.privacyContext, this.productIdOrigin);
      return complianceData;
    }

    @Override
    public ComplianceDataBase.Builder setPrivacyContext(PrivacyContext privacyContext) {
      this.privacyContext = privacyContext;
      return this;
    }

    @Override
    public ComplianceDataBase.Builder setProductIdOrigin(ComplianceDataBase.ProductIdOrigin productIdOrigin) {
      this.productIdOrigin = productIdOrigin;
      return this;
    }
  }
}
