// Stand-in for the ads SDK's custom-event request configuration (renamed copy's dependency); the copies only pass it on.
package unnamed;

public class AdRequestConfig {
}
