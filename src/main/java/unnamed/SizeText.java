package unnamed;

/**
 * A file size ready for display: the unit text ("KB", "MB"...), the formatted number and the number
 * itself, as CommonUtils.formatSize makes them.
 */
public class SizeText {
    public final String unit;
    public final String value;
    public final float number;

    public SizeText(String unit, String value, float number) {
        this.unit = unit;
        this.value = value;
        this.number = number;
    }

    @Override
    public String toString() {
        return value + " " + unit;
    }
}
