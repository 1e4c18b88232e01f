/*
 * Holds one PrequestContext as a value object created only through the nested Builder. equals
 * accepts any PrivacyContext and compares the prequests, treating two nulls as equal; hashCode
 * depends only on the prequest, so the two stay consistent.
 */
package unnamed;

final class ExternalPrivacyContext extends PrivacyContext {

  private final PrequestContext prequest;

  @Override
  public PrequestContext getPrequest() {
    return prequest;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PrivacyContext) {
      PrivacyContext that = (PrivacyContext) o;
      PrequestContext lhs = this.prequest;
      PrequestContext rhs = that.getPrequest();
      return (lhs == null) ? (rhs == null) : lhs.equals(rhs);
    }
    return false;
  }

  @Override
  public int hashCode() {
    PrequestContext h = prequest;
    // A null prequest hashes to 0, so the result is 1000003 itself.
    return (1000003) ^ (h == null ? 0 : h.hashCode());
  }

  @Override
  public String toString() {
    return "ExternalPrivacyContext{"
        + "prequest=" + prequest
        + "}";
  }

  private ExternalPrivacyContext(PrequestContext prequest) {
    this.prequest = prequest;
  }

  /**
   * build may run before setPrequest, which yields a null prequest; each build creates a new
   * instance holding the builder's current value.
   */
  static final class Builder extends PrivacyContext.Builder {
    private PrequestContext prequest;
    @Override
    public PrivacyContext build() {
      return new ExternalPrivacyContext(prequest);
    }

    @Override
    public PrivacyContext.Builder setPrequest(PrequestContext request) {
      this.prequest = request;
      return this;
    }
  }

}
