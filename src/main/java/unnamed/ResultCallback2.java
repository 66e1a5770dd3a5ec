package unnamed;

public interface ResultCallback2<R extends Result> {
  /**
   * Receives one result of type R, which must be a Result subtype.
   */
  void onResult(R result);
}
