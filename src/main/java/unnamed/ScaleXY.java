/*
 * Mutable pair of horizontal and vertical scales, both 1 by default; toString gives forms such as
 * 2.0x0.5.
 */
package unnamed;

public class ScaleXY
{
  public float x = 1.0F;
  public float y = 1.0F;
  
  public ScaleXY() {}
  
  public ScaleXY(float x, float y)
  {
    this.x = x;
    this.y = y;
  }
  
  @Override
  public String toString()
  {
    return this.x + "x" + this.y;
  }
}
