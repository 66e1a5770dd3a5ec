package unnamed;

import java.util.ArrayList;

/**
 * Holds one app's cache result: package name, app name, the junk paths found for it and a size.
 * toString prints all four.
 */
public class CacheBean {
  /*包名*/
  public String PackageName = "";

  /*应用名*/
  public String appName = "";

  /*缓存目录*/
  public ArrayList<JunkPathInfo> pathBeen = new ArrayList<>();

  /*大小*/
  public long size;



  @Override
  public java.lang.String toString() {
    return "CacheBean{" +
      "PackageName='" + PackageName + '\'' +
      ", appName='" + appName + '\'' +
      ", pathBeen=" + pathBeen +
      ", size=" + size +
      '}';
  }
}
