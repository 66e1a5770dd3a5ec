package unnamed;

/**
 * Sets the torch on or off (posted on LightController's camera thread).
 */
public class TorchSetRunnable implements Runnable {

    public final LightController controller;
    public final boolean on;

    public TorchSetRunnable(LightController controller, boolean on) {
        this.controller = controller;
        this.on = on;
    }

    @Override
    public void run() {
        controller.setTorch(on);
    }
}
