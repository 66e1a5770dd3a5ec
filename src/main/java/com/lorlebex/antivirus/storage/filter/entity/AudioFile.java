/*
 * Holds one audio file's record plus its duration and can be written to and rebuilt from a Parcel.
 * writeToParcel writes the fields inherited from BaseFile, then checked as a byte, then duration.
 * CREATOR reads them back in exactly that order, so any new field must go in at the same position
 * on both sides.
 */
package com.lorlebex.antivirus.storage.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioFile extends BaseFile implements Parcelable {
    public long duration;

    public AudioFile() {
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
        // A boolean is stored as the byte 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeLong(this.duration);
    }

    @Override
    public int describeContents() {
        // 0 because none of the written fields is a file descriptor.
        return 0;
    }

    /**
     * Declared with the raw Creator type, so createFromParcel returns Object. newArray still
     * builds a real AudioFile[], so unparcelled arrays have the right element type.
     */
    public static final Creator<AudioFile> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            AudioFile audio = new AudioFile();
            audio.id = source.readLong();
            audio.name = source.readString();
            audio.path = source.readString();
            audio.size = source.readLong();
            audio.parentPath = source.readString();
            audio.extension = source.readString();
            audio.dateModified = source.readLong();
            audio.checked = source.readByte() != 0;
            audio.duration = source.readLong();
            return audio;
        }

        @Override
        public Object[] newArray(int size) {
            return new AudioFile[size];
        }
    };
}
