// Stand-in for the ads SDK's ad load parameters (renamed copy's dependency); the copies only pass them on.
package unnamed;

public class AdLoadParams {
}
