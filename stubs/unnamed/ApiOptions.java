// Stand-in for Play services' Api.ApiOptions (the options an API is created with); a marker.
package unnamed;

public interface ApiOptions {
}
