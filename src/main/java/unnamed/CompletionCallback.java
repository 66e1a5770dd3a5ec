package unnamed;

public interface CompletionCallback<T> {
  /**
   * Reports a success flag, a response object and an error code in one call.
   */
  void onComplete(boolean success, T response, int error);
}
