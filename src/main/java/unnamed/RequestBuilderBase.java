/*
 * Base for self-typed builders. transition starts as NoOpTransition.FACTORY. copy returns a
 * shallow clone typed as CHILD, and both copy and clone wrap CloneNotSupportedException in a
 * RuntimeException.
 */
package unnamed;

public abstract class RequestBuilderBase<CHILD extends RequestBuilderBase<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {
  public TransitionProvider<? super TranscodeType> transition = (TransitionProvider<? super TranscodeType>) NoOpTransition.FACTORY;

  public final CHILD copy() {
    try {
      return (CHILD) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  public Object clone() {
    try {
      return (RequestBuilderBase<?, ?>) super.clone();
    } catch (CloneNotSupportedException e) {
      throw new RuntimeException(e);
    }
  }
}
