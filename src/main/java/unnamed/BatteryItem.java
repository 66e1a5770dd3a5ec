package unnamed;

/**
 * One start offset (px, from the battery's centre) a charge particle of the battery result flies
 * in from.
 */
public class BatteryItem {
    public final float x;
    public final float y;

    public BatteryItem(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
