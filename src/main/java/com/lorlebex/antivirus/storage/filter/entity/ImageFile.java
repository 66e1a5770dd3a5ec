/*
 * Holds one image file's record plus its width and can be written to and rebuilt from a Parcel.
 * The inherited fields, the checked byte and the width are written and read in one fixed order.
 * The width goes through writeInt and readInt to match its int type. Changing the order on either
 * side shifts every later field.
 */
package com.lorlebex.antivirus.storage.filter.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ImageFile extends BaseFile implements Parcelable {

    public int width;

    public ImageFile() {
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
        // Written as the byte 1 or 0; any nonzero byte reads back as true.
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeInt(this.width);
    }
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Raw Creator: createFromParcel returns Object, while newArray builds an ImageFile[] of the
     * requested length.
     */
    public static final Creator<ImageFile> CREATOR = new Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            ImageFile image = new ImageFile();
            image.id = source.readLong();
            image.name = source.readString();
            image.path = source.readString();
            image.size = source.readLong();
            image.parentPath = source.readString();
            image.extension = source.readString();
            image.dateModified = source.readLong();
            image.checked = source.readByte() != 0;
            // Read last, with readInt, mirroring the final writeInt in writeToParcel.
            image.width = source.readInt();
            return image;
        }

        @Override
        public Object[] newArray(int size) {
            return new ImageFile[size];
        }
    };
}
