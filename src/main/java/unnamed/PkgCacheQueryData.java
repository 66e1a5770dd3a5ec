/*
 * Holds a string and a long and prints them in toString in a debug form; the other labelled values
 * are fixed, with mIsCallback printing false and both path-item entries printing null.
 */
package unnamed;

public final class PkgCacheQueryData
{
  public String mPkgNameMd5;
  public long mPkgNameMd5High64Bit;
  
  @Override
  public final String toString()
  {
    StringBuilder builder = new StringBuilder();
    builder.append("CachePkgQueryInnerData{");
    builder.append("mIsCallback=").append(false);
    builder.append(", ");
    builder.append("mPkgNameMd5='").append(this.mPkgNameMd5).append('\'');
    builder.append(", ");
    builder.append("mPkgNameMd5High64Bit=").append(this.mPkgNameMd5High64Bit);
    builder.append(", ");
    builder.append("mPkgQueryPathItems=").append((Object)null);
    builder.append(", ");
    builder.append("mPkgQueryPathItems2=").append((Object)null);
    builder.append('}');
    return builder.toString();
  }
}
