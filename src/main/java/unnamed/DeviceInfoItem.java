package unnamed;

import android.graphics.drawable.Drawable;

/**
 * What the device-info header shows: a title and an icon (the device, or the section scrolled to).
 */
public class DeviceInfoItem {
    public String text;
    public Drawable icon;

    public DeviceInfoItem(String text, Drawable icon) {
        this.text = text;
        this.icon = icon;
    }
}
