/*
 * Holds one video file's record plus its duration and a thumbnail path, and can be written to and
 * rebuilt from a Parcel. The inherited BaseFile fields and the checked byte come first, then
 * duration, then thumbnailPath. createFromParcel reads them back in exactly that order. Because a
 * Parcel has no field names, adding or moving a field on only one side corrupts every value read
 * after it.
 */
package com.lorlebex.antivirus.storage.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoFile extends BaseFile implements Parcelable {
    public long duration;
    public String thumbnailPath;

    public VideoFile() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeString(this.parentPath);
        dest.writeString(this.extension);
        dest.writeLong(this.dateModified);
        // Stored as the byte 1 or 0; any nonzero byte is read back as true.
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeLong(this.duration);
        dest.writeString(this.thumbnailPath);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Raw Creator, so createFromParcel returns Object. newArray builds a VideoFile[] of the given
     * size.
     */
    public static final Creator<VideoFile> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            VideoFile video = new VideoFile();
            video.id = source.readLong();
            video.name = source.readString();
            video.path = source.readString();
            video.size = source.readLong();
            video.parentPath = source.readString();
            video.extension = source.readString();
            video.dateModified = source.readLong();
            video.checked = source.readByte() != 0;
            // Video-specific fields are read last, after the inherited ones, matching the end of
            // writeToParcel.
            video.duration = source.readLong();
            video.thumbnailPath = source.readString();
            return video;
        }

        @Override
        public Object[] newArray(int size) {
            return new VideoFile[size];
        }
    };
}
