package unnamed;

/**
 * Kinds of token met while reading a JSON stream.
 */
public enum JsonToken {

  /** An opening square bracket ({@code [}). */
  BEGIN_ARRAY,

  /** A closing square bracket ({@code ]}). */
  END_ARRAY,

  /** An opening curly brace ({@code {}). */
  BEGIN_OBJECT,

  /** A closing curly brace ({@code }}). */
  END_OBJECT,

  /** A name used in an object. */
  NAME,

  /**
   * A JSON string value.
   */
  STRING,

  /**
   * A JSON number value.
   */
  NUMBER,

  /** A JSON {@code true} or {@code false}. */
  BOOLEAN,

  /** A JSON {@code null}. */
  NULL,

  /** The end of the JSON stream. */
  END_DOCUMENT,
}
