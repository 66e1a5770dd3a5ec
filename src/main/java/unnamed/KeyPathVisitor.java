/*
 * Contract for resolving a key path at a depth into an accumulator and binding typed value
 * callbacks.
 */
package unnamed;

import java.util.List;

public interface KeyPathVisitor {
  void resolveKeyPath(
      KeyPath keyPath,
      int depth,
      List<KeyPath> accumulator,
      KeyPath currentPartialKeyPath);

  <T> void addValueCallback(T property, LottieValueCallback<T> callback);
}
