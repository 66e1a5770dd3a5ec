package unnamed;

/**
 * Turns the torch on (posted on LightController's camera thread).
 */
public class TorchOnRunnable implements Runnable {

    public final LightController controller;

    public TorchOnRunnable(LightController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.setTorch(true);
    }
}
