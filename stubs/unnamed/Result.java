// Stand-in for Play services' Result (the outcome of an API call); the GMS copies also call it
// ws0 and CallResult (callers mended to this name). No members are called.
package unnamed;

public interface Result {
}
