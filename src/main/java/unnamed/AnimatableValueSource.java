/*
 * Contract for value sources that expose their keyframes, report whether they are static and build
 * an animation from them.
 */
package unnamed;

import java.util.List;

public abstract interface AnimatableValueSource<K, A>
{
  public abstract BaseKeyframeAnimation<K, A> createAnimation();
  
  public abstract List<Keyframe<K>> getKeyframes();
  
  public abstract boolean isStatic();
}
