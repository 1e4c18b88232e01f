/*
 * Describes a transport target by backend name, priority and optional extras bytes. builder()
 * starts with DEFAULT priority. withPriority copies the name and extras into a new instance that
 * differs only in priority, and leaves the current one as it was. toString shows the extras in
 * Base64, or an empty string when they are null.
 */
package unnamed;

import android.util.Base64;

public abstract class TransportContext {

  public static Builder builder() {
    return new TransportContextImpl.Builder().setPriority(Priority.DEFAULT);
  }

  public boolean hasExtras() {
    // True only when the extras array is non-null; an empty array still counts as present.
    return getExtras() != null ? true : false;
  }

  public TransportContext withPriority(Priority priority) {
    return builder()
        .setBackendName(getBackendName())
        .setPriority(priority)
        .setExtras(getExtras())
        .build();
  }

  public abstract String getBackendName();

  public abstract byte[] getExtras();

  public abstract Priority getPriority();

  @Override
  public final String toString() {
    return String.format(
        "TransportContext(%s, %s, %s)",
        getBackendName(),
        getPriority(),
        getExtras() == null ? "" : Base64.encodeToString(getExtras(), 2));
  }

  public abstract static class Builder {
    public abstract Builder setBackendName(String backendName);

    public abstract Builder setPriority(Priority priority);

    public abstract Builder setExtras(byte[] extras);

    public abstract TransportContext build();
  }
}
