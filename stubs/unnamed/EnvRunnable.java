// Stand-in for the junk-clean SDK's setup thread body.
package unnamed;

public class EnvRunnable implements Runnable {
    public final env environment;

    public EnvRunnable(env environment) {
        this.environment = environment;
    }

    @Override
    public void run() {
        environment.init();
    }
}
