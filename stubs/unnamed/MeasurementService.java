// Stand-in for the measurement service implementation (renamed copies' dependency); holds its session.
package unnamed;

public class MeasurementService {
    public final Session session;

    public MeasurementService(Session session) {
        this.session = session;
    }
}
