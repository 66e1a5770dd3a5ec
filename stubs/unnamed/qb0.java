// Stand-in for the ads SDK's AdFormat (minified qb0); only the constant the copies use.
package unnamed;

public enum qb0 {
    BANNER
}
