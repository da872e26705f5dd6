/*
 * Holds one day of the period display: its date label, an image resource, an explanatory state
 * text, a sign flag, the day's epoch milliseconds and whether it starts a cycle. It carries that
 * day across Parcel boundaries. The no-argument constructor lets CREATOR build an empty instance
 * and fill the fields directly, so writeToParcel and createFromParcel must stay in step.
 */
package com.dalvoto.morebeauty.home.fragment.period.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PeriodBean implements Parcelable {
    private String date;
    /**
     * Drawable resource id, passed straight to ImageView.setImageResource by the period screen.
     */
    private int image;
    private String explain;
    /**
     * When true, the period screen draws this day's date label in a visible colour instead of
     * transparent.
     */
    private boolean sign;
    private long dateMillis;
    /**
     * Exposed as getIsFirstDay and setIsFirstDay rather than a bean-style isFirstDay accessor, so
     * callers must use those names.
     */
    private boolean isFirstDay;

    public PeriodBean(String date, int image, String explain, boolean sign, long dateMillis, boolean isFirstDay) {
        this.date = date;
        this.image = image;
        this.explain = explain;
        this.sign = sign;
        this.dateMillis = dateMillis;
        this.isFirstDay = isFirstDay;
    }

    public PeriodBean() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }


    @Override
    public int describeContents() {
        // Returns 0 because only plain values are written and no file descriptors are included.
        return 0;
    }

    /**
     * Fields are written as date, image, explain, sign, dateMillis, isFirstDay; createFromParcel
     * must read them back in this
     * same order and with the same types.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeInt(this.image);
        dest.writeString(this.explain);
        // Booleans travel as one byte, 1 or 0, and the reader treats any non-zero byte as true.
        dest.writeByte(this.sign ? (byte) 1 : (byte) 0);
        dest.writeLong(this.dateMillis);
        dest.writeByte(this.isFirstDay ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<PeriodBean> CREATOR = new Parcelable.Creator<PeriodBean>() {
        @Override
        public PeriodBean createFromParcel(Parcel source) {
            // Fields are read in the order writeToParcel wrote them.
            PeriodBean period_bean = new PeriodBean();
            period_bean.date = source.readString();
            period_bean.image = source.readInt();
            period_bean.explain = source.readString();
            period_bean.sign = source.readByte() != 0;
            period_bean.dateMillis = source.readLong();
            period_bean.isFirstDay = source.readByte() != 0;
            return period_bean;
        }

        @Override
        public PeriodBean[] newArray(int size) {
            return new PeriodBean[size];
        }
    };

    public boolean getSign() {
        return sign;
    }

    public void setSign(boolean sign) {
        this.sign = sign;
    }

    public long getDateMillis() {
        return dateMillis;
    }

    public void setDateMillis(long dateMillis) {
        this.dateMillis = dateMillis;
    }

    public boolean getIsFirstDay() {
        return isFirstDay;
    }

    public void setIsFirstDay(boolean firstDay) {
        isFirstDay = firstDay;
    }
}
