// Stand-in for the measurement service that runs user-property queries (renamed copies' dependency); holds its session.
package unnamed;

public class QueryOwner {
    public final Session engine;

    public QueryOwner(Session engine) {
        this.engine = engine;
    }
}
