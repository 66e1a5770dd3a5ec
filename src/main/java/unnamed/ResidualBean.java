package unnamed;

/**
 * Describes one leftover item by path, description, name, category, type and size; toString prints
 * only description, path and size.
 */
public class ResidualBean {
  /*真是路径*/
  public String path = "";

  /*描述*/
  public String desc;

  public String name;

  public int category;

  public String type;

  /*大小*/
  public long size = 0;

  @Override
  public java.lang.String toString() {
    return "ResidualBean{" +
      "desc='" + desc + '\'' +
      ", path='" + path + '\'' +
      ", size=" + size +
      '}';
  }
}
