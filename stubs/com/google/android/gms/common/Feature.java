// Stand-in for Play services' Feature (a named, versioned API feature); only the members the copies call.
package com.google.android.gms.common;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import unnamed.FeatureCreator;
import unnamed.ObjectEquality;

public class Feature implements SafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<Feature> CREATOR = new FeatureCreator();

    public final String name;
    public final int oldVersion;
    public final long version;

    public Feature(String name, int oldVersion, long version) {
        this.name = name;
        this.oldVersion = oldVersion;
        this.version = version;
    }

    public Feature(String name, long version) {
        this(name, -1, version);
    }

    public long getVersion() {
        return version == -1L ? oldVersion : version;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int start = ObjectEquality.beginObjectHeader(out, 20293);
        ObjectEquality.writeString(out, 1, name, false);
        ObjectEquality.writeInt(out, 2, oldVersion);
        ObjectEquality.writeLong(out, 3, getVersion());
        ObjectEquality.finishObjectHeader(out, start);
    }

    @Override
    public String toString() {
        return "Feature{name=" + name + ", version=" + getVersion() + "}";
    }
}
