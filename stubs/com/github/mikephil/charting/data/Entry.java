// Stand-in for MPAndroidChart's Entry (com.github.PhilJay:MPAndroidChart, not served on Maven Central):
// one chart point (x, y) with an optional attached object; Parcelable so a list of entries can be
// saved in a Bundle (the attached object travels only when it is Parcelable itself).
package com.github.mikephil.charting.data;

import android.os.Parcel;
import android.os.Parcelable;

public class Entry implements Parcelable {
    private final float x;
    private final float y;
    private final Object data;

    public Entry(float x, float y, Object data) {
        this.x = x;
        this.y = y;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Object getData() {
        return data;
    }

    /** Lowest value the entry spans (a candle's low). */
    float getMinY() {
        return y;
    }

    /** Highest value the entry spans (a candle's high). */
    float getMaxY() {
        return y;
    }

    /** Extra floats a subclass writes after x and y. */
    float[] extras() {
        return new float[0];
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this instanceof CandleEntry ? 2 : this instanceof BarEntry ? 1 : 0);
        dest.writeFloat(x);
        dest.writeFloat(y);
        dest.writeFloatArray(extras());
        dest.writeParcelable(data instanceof Parcelable ? (Parcelable) data : null, flags);
    }

    public static final Creator<Entry> CREATOR = new Creator<Entry>() {
        @Override
        public Entry createFromParcel(Parcel in) {
            int kind = in.readInt();
            float x = in.readFloat();
            float y = in.readFloat();
            float[] extras = in.createFloatArray();
            Object data = in.readParcelable(Entry.class.getClassLoader());
            if (kind == 2) {
                return new CandleEntry(x, extras[0], extras[1], extras[2], extras[3], data);
            }
            return kind == 1 ? new BarEntry(x, y, data) : new Entry(x, y, data);
        }

        @Override
        public Entry[] newArray(int size) {
            return new Entry[size];
        }
    };

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
