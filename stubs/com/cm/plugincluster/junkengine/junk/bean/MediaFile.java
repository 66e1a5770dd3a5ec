// Stand-in for the junk engine's MediaFile bean: one media file (or app media folder) found by a media scan.
package com.cm.plugincluster.junkengine.junk.bean;

import unnamed.MediaCategory;

public class MediaFile {
    public final MediaCategory category;
    public int id;
    public String path;
    public String title;
    public String mimeType;
    public String artist;
    public String packageName;
    public String appName;
    public String thumbnailPath;
    public long size;
    public long duration;
    public long age;
    public long lastPlayAge;
    public long playTime;
    public long dateAdded;
    public int mediaType;
    public int fileType;
    public int source;
    public int recordType;

    public MediaFile(MediaCategory category) {
        this.category = category;
    }

    @Override
    public String toString() {
        return "MediaFile{" + category + ", path='" + path + "', size=" + size + '}';
    }
}
