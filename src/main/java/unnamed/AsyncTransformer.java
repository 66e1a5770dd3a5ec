package unnamed;

/**
 * Maps a result of type R to a ts0 of S. Subclasses define the mapping.
 */
public abstract class AsyncTransformer<R extends ws0, S extends ws0> {
  public abstract ts0<S> transform(R result);
}
