// Stand-in for the last datatransport part the RuntimeFactory copy passes on (renamed copies' dependency); only passed around.
package unnamed;

public interface ConfigProvider {
}
