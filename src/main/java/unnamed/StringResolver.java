/*
 * Resolves a string from a version string and a format.
 */
package unnamed;

public interface StringResolver {
    String resolve(String versionString, String format);
}
