// Stand-in for the ads SDK's MediaContent (renamed copy's dependency).
package unnamed;

public interface MediaContent {
}
