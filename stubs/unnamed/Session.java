// Stand-in for the measurement upload controller (renamed copies' dependency): holds its components, store and host
// services; only the members the measurement copies use.
package unnamed;

import android.content.Context;

import com.google.android.gms.measurement.internal.zzh;

import java.util.HashSet;
import java.util.Set;

public class Session {
    public final Context context;
    public final Host host = new Host();
    public final Services services = new Services();
    public Object settings;
    public Tracker tracker;
    public UploadStore uploadStore;
    public UploadScheduler uploadScheduler;
    public UploadHelper uploadHelper;
    /** Counted by BaseCollector: collectors constructed and collectors initialized. */
    public int openCount;
    public int initCount;
    public int componentsInitialized;
    public int componentsTotal;
    public boolean initialized;
    public boolean started;
    private final Store store = new Store();

    public Session(Context context) {
        this.context = context;
    }

    public Store getStore() {
        return store;
    }

    public Store store() {
        return store;
    }

    public Store getStorage() {
        return store;
    }

    public Store getRecordStore() {
        return store;
    }

    public Tracker getTracker() {
        return tracker;
    }

    public Logger getLogger() {
        return host.logger;
    }

    public void prepare() {
        checkOnWorkerThread();
    }

    public void checkOnWorkerThread() {
        host.worker.checkThread();
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("UploadController is not initialized");
        }
    }

    public void updateApp(zzh metadata) {
        if (store.lookup(metadata.b) == null) {
            store.saveApp(new AppInstance(metadata.b));
        }
    }

    public AppInstance fetchAppInstance(zzh metadata) {
        updateApp(metadata);
        return store.lookup(metadata.b);
    }

    public void start() {
        started = true;
    }

    public static final class Host {
        public final Worker worker = new Worker();
        public final Registry registry = new Registry();
        public final Logger logger = new Logger();
        public final Prefs prefs = new Prefs();
        public final Clock clock = new Clock();
        public final Config config = new Config();
        public final Formatter formatter = new Formatter();

        public Worker getWorker() {
            return worker;
        }

        public Logger getLog() {
            return logger;
        }

        public Logger logger() {
            return logger;
        }

        public Prefs getPrefs() {
            return prefs;
        }

        public Formatter formatter() {
            return formatter;
        }
    }

    /** The first thread that checks becomes the worker; any other thread is refused. */
    public static final class Worker {
        public Thread thread;

        public synchronized void checkThread() {
            if (thread == null) {
                thread = Thread.currentThread();
            } else if (thread != Thread.currentThread()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }
    }

    public static final class Registry {
        public Object settings;
    }

    public static final class Logger {
        public final Channel error = new Channel(android.util.Log.ERROR);
        public final Channel verbose = new Channel(android.util.Log.VERBOSE);
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... args) {
            StringBuilder sb = new StringBuilder(message);
            for (Object arg : args) {
                sb.append(", ").append(arg);
            }
            android.util.Log.println(priority, "FA", sb.toString());
        }

        public void logWithArg(String message, Object arg) {
            log(message, arg);
        }
    }

    public static final class Prefs {
        public final LongPref startTime = new LongPref();
    }

    public static final class LongPref {
        private long value;

        public long get() {
            return value;
        }

        public void set(long value) {
            this.value = value;
        }
    }

    public static final class Clock {
        public long now() {
            return System.currentTimeMillis();
        }
    }

    /** Remote config is not fetched: every flag answers its default. */
    public static final class Config {
        public boolean isEnabled(String appId, FeatureFlags flag) {
            return flag.defaultValue;
        }
    }

    public static final class Formatter {
        public String formatUserProperty(String name) {
            return name;
        }
    }

    public static final class Services {
        public final Gate gate = new Gate();
    }

    /** Storage consent per app: allowed unless the app id was denied. */
    public static final class Gate {
        public final Set<String> denied = new HashSet<>();

        public boolean isAllowed(String appId) {
            return !denied.contains(appId);
        }
    }
}
