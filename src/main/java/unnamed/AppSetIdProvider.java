package unnamed;

/**
 * Source of the App Set ID, delivered through an m61 task.
 */
public interface AppSetIdProvider {
  /** Returns a task containing the App Set ID information. */
  Task<zr0> getAppSetIdInfo();
}
