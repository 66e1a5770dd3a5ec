// Stand-in for the measurement upload helper (renamed copies' dependency); holds its session.
package unnamed;

public class UploadHelper {
    public final Session session;

    public UploadHelper(Session session) {
        this.session = session;
    }
}
