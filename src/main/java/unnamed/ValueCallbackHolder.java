/*
 * Empty generic class parameterised by an Api.AnimationKey subtype and a second type L.
 */
package unnamed;

public class ValueCallbackHolder<A extends Api.AnimationKey, L> {
}
