/*
 * Empty generic abstract base typed by an API key and a listener type.
 */
package unnamed;

public abstract class ListenerRegistrationBase<A extends Api.AnimationKey, L> {
}
