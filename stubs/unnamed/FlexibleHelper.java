// Stand-in for FlexibleAdapter's per-adapter helper (renamed copies' dependency); the copies only create it.
package unnamed;

public class FlexibleHelper {
}
