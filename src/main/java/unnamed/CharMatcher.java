/*
 * Character predicates: a CharMatcher decides per char through matches, and indexIn scans a
 * sequence for the first match. The factories return either the shared NoneMatcher, which matches
 * nothing, or an IsMatcher for one exact char. ObjectMatcher bridges Predicate by casting its
 * input to Character and going through matchesCharacter to matches, and NamedMatcher gives a fixed
 * toString description.
 */
package unnamed;

public abstract class CharMatcher implements Predicate {
  protected CharMatcher() {}

  public static CharMatcher is(final char match) {
    return new IsMatcher(match);
  }

  public static CharMatcher none() {
    return NoneMatcher.INSTANCE;
  }

  private static String showCharAsEscape(char c) {
    char[] tmp = {'\\', 'u', '\0', '\0', '\0', '\0'};
    for (int i = 0; i < 4; i++) {
      tmp[5 - i] = "0123456789ABCDEF".charAt(c & 0xF);
      c >>= 4;
    }
    return String.copyValueOf(tmp);
  }

  public boolean matchesCharacter(Character characterObject) {
    return this.matches(characterObject);
  }

  public abstract boolean matches(char c);

  /**
   * Returns the index of the first matching char at or after start, or -1; start is checked
   * against the length first, so start equal to the length is accepted and yields -1.
   */
  public int indexIn(CharSequence sequence, int start) {
    int length = sequence.length();

    Checks.checkPositionIndex(start, length);
    for (int i = start; i < length; i++) {
      if (matches(sequence.charAt(i))) {
        return i;
      }
    }
    return -1;
  }

  private static final class NoneMatcher extends NamedMatcher {
    static final NoneMatcher INSTANCE = new NoneMatcher();

    private NoneMatcher() {
      super("CharMatcher.none()");
    }

    @Override
    public int indexIn(CharSequence sequence, int start) {
      Checks.checkPositionIndex(start, sequence.length());
      return -1;
    }

    @Override
    public boolean matches(char c) {
      return false;
    }
  }

  private static final class IsMatcher extends ObjectMatcher {
    private final char expectedChar;

    IsMatcher(char expectedChar) {
      this.expectedChar = expectedChar;
    }

    @Override
    public boolean matches(char c) {
      return c == expectedChar;
    }

    @Override
    public String toString() {
      String escaped = showCharAsEscape(expectedChar);
      return (new StringBuilder(18 + String.valueOf(escaped).length()))
                         .append("CharMatcher.is('")
                         .append(escaped)
                         .append("')")
                         .toString();
    }
  }

  abstract static class NamedMatcher extends ObjectMatcher {
    private final String description;

    NamedMatcher(String description) {
      this.description = Checks.checkNotNull(description);
    }

    @Override
    public final String toString() {
      return description;
    }
  }

  abstract static class ObjectMatcher extends CharMatcher {
    ObjectMatcher() {}

    @Override
    public boolean apply(Object input) {
      return super.matchesCharacter((Character) input);
    }
  }
}
