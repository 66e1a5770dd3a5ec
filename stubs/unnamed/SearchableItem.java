// Stand-in for FlexibleAdapter's IFilterable: a row that can be matched against a search text.
package unnamed;

public interface SearchableItem {
    boolean matchesQuery(String query);
}
