// Stand-in for a measurement upload component (renamed copies' dependency): a collector of the session.
package unnamed;

public class UploadScheduler extends BaseCollector {
    public UploadScheduler(Session session) {
        super(session);
    }

    @Override
    public boolean onInitialize() {
        return false;
    }
}
