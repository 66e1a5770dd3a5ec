/*
 * Adds nothing to ApiClientBase and inherits all its behavior.
 */
package unnamed;

public class EmptyAppGlideModule extends ApiClientBase {}
