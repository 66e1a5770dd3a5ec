// Stand-in for datatransport-cct's SdkInfo (an @AutoValue type); the ClientInfo copy only names it.
package unnamed;

public abstract class SdkInfo {
}
