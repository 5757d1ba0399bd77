// Stand-in for ImagePicker's ImageBean: one chosen image (id and file path), Parcelable so a list of
// them travels in the result intent under ImagePicker.INTENT_RESULT_DATA.
package com.lwkandroid.imagepicker.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Holds only an id and a path; the library's ImageBean also carries further fields such as image
 * width and height.
 */
public class ImageBean implements Parcelable {
    private String imageId;
    private String imagePath;

    public ImageBean() {
    }

    protected ImageBean(Parcel in) {
        imageId = in.readString();
        imagePath = in.readString();
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imageId);
        dest.writeString(imagePath);
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };

    @Override
    public String toString() {
        return "ImageBean{imageId='" + imageId + "', imagePath='" + imagePath + "'}";
    }
}
