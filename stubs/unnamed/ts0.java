// Stand-in for Play services' PendingResult (minified ts0): a result that arrives later. No members
// are called by the copies.
package unnamed;

public abstract class ts0<R extends Result> {
}
