package com.lorlebex.antivirus.notification.bean;

import org.litepal.crud.DataSupport;

/**
 * A notification the cleaner took out of the status bar (LitePal model): what it said, which app
 * posted it and when, and its content intent as an intent URI so a tap can fire it again.
 */
public class NotificationInfoSave extends DataSupport {

    public String title;
    public String text;
    public String packename;
    public long postTime;
    /** The posting app's notification id. The row key is LitePal's, so it is stored as notificationId. */
    public transient int id;
    public int notificationId;
    public String serializeIntent;

    public String getPackename() {
        return packename;
    }

    @Override
    public synchronized boolean save() {
        notificationId = id;
        return super.save();
    }
}
