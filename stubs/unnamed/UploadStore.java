// Stand-in for a measurement upload component (renamed copies' dependency): a collector of the session.
package unnamed;

public class UploadStore extends BaseCollector {
    public UploadStore(Session session) {
        super(session);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }
}
