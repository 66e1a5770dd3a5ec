package unnamed;

/**
 * Ignores both arguments and always returns null; INSTANCE is one shared instance.
 */
public final class NoOpResolver implements StringResolver {
  public static final StringResolver INSTANCE = new NoOpResolver();

  @Override
  public final String resolve(String str, String str2) {
    return null;
  }
}
