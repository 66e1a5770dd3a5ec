package com.lorlebex.antivirus.storage.filter.entity;

/**
 * Fields every media entry shares: MediaStore id, display name, absolute path, size in bytes, the
 * folder it is in, its extension, last change in milliseconds since the epoch and whether the user
 * ticked it.
 */
public class BaseFile {
    public long id;
    public String name;
    public String path;
    public long size;
    public String parentPath;
    public String extension;
    public long dateModified;
    public boolean checked;
    /** MediaStore folder (bucket) id and name, and the time the entry was added, in seconds. */
    public String bucketId;
    public String bucketName;
    public long dateAdded;
}
