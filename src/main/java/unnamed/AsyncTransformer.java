/*
 * Abstract mapping from one Result type to a ts0 of another.
 */
package unnamed;

public abstract class AsyncTransformer<R extends Result, S extends Result> {
  public abstract ts0<S> transform(R result);
}
