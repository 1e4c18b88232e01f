package unnamed;

/** The canonical empty {@link BaseRecord}. */
class EmptyRecord extends BaseRecord {
  static final EmptyRecord INSTANCE = new EmptyRecord();

  private EmptyRecord() {
    // Private constructor keeps INSTANCE the only instance built in this class.
    super(Defaults.empty(), 0, null);
  }

  // Keeps a single instance across deserialization.
  private Object readResolve() {
    return INSTANCE;
  }
}
