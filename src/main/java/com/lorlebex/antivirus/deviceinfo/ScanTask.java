package com.lorlebex.antivirus.deviceinfo;

/**
 * One row of a device-info section: a name and its value, optionally a usage bar (progress 0-100,
 * -1 for none) with a description and its value. The section showing the row sets listener and is
 * told through it when the row changes.
 */
public class ScanTask {
    public String name;
    public String value;
    public int progress = -1;
    public String description;
    public String descriptionValue;
    public Listener listener;

    public ScanTask(String name, String value) {
        this.name = name;
        this.value = value;
    }

    /** Marks the object that shows a row (InfoSection's ScanResultListener). */
    public interface Listener {
    }
}
