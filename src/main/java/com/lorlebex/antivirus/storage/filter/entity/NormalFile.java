/*
 * Holds one generic file's record plus its MIME type string and can be written to and rebuilt from
 * a Parcel. writeToParcel writes the inherited BaseFile fields, then checked as a byte, then
 * mimeType. createFromParcel reads them back in that same order into a fresh NormalFile, so both
 * sides must change together.
 */
package com.lorlebex.antivirus.storage.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class NormalFile extends BaseFile implements Parcelable {
    public String mimeType;

    public NormalFile() {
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
        // The flag travels as the byte 1 or 0 and reads back as true for any nonzero byte.
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeString(this.mimeType);
    }

    @Override
    public int describeContents() {
        // 0: the parcel carries no file descriptors.
        return 0;
    }
    /**
     * Declared as a raw Parcelable.Creator, so createFromParcel returns Object. newArray returns a
     * NormalFile[] so typed arrays unparcel correctly.
     */
    public static final Parcelable.Creator<NormalFile> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            NormalFile file = new NormalFile();
            file.id = source.readLong();
            file.name = source.readString();
            file.path = source.readString();
            file.size = source.readLong();
            file.parentPath = source.readString();
            file.extension = source.readString();
            file.dateModified = source.readLong();
            file.checked = source.readByte() != 0;
            file.mimeType = source.readString();
            return file;
        }

        @Override
        public Object[] newArray(int size) {
            return new NormalFile[size];
        }
    };
}
