/*
 * Lists value kinds: scalars with separate nullable variants, array kinds, a list, an enum, and
 * UNKNOWN.
 */
package unnamed;

enum DataType {
  INT,
  INT_NULLABLE,
  BOOL,
  BOOL_NULLABLE,
  FLOAT,
  FLOAT_NULLABLE,
  LONG,
  LONG_NULLABLE,
  STRING,
  STRING_NULLABLE,
  INT_ARRAY,
  BOOL_ARRAY,
  FLOAT_ARRAY,
  LONG_ARRAY,
  ARRAY,
  LIST,
  ENUM,
  ENUM_NULLABLE,
  UNKNOWN
}
