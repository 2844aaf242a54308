/*
 * Carries three strings, a coin amount and two picture URLs, and implements Parcelable so it can
 * be passed in an Android Parcel. writeToParcel and the Parcel constructor must keep the same
 * field order, because Parcel strings are read back in the order they were written.
 */
package com.cynolio.relx.relx.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class HomeRedPackageEntity implements Parcelable {

    public String coin_amount;
    public String style_pic_url;
    public String red_envelope_pic_url;

    public HomeRedPackageEntity(String coin_amount, String style_pic_url, String red_envelope_pic_url) {
        this.coin_amount = coin_amount;
        this.style_pic_url = style_pic_url;
        this.red_envelope_pic_url = red_envelope_pic_url;
    }

    protected HomeRedPackageEntity(Parcel in) {
        coin_amount = in.readString();
        style_pic_url = in.readString();
        red_envelope_pic_url = in.readString();
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a Parcel; it
     * delegates to the protected constructor.
     */
    public static final Creator<HomeRedPackageEntity> CREATOR = new Creator<HomeRedPackageEntity>() {
        @Override
        public HomeRedPackageEntity createFromParcel(Parcel in) {
            return new HomeRedPackageEntity(in);
        }

        @Override
        public HomeRedPackageEntity[] newArray(int size) {
            return new HomeRedPackageEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(coin_amount);
        dest.writeString(style_pic_url);
        dest.writeString(red_envelope_pic_url);
    }
}
