// Stand-in for ImagePicker: start opens the system's image chooser (ACTION_GET_CONTENT, image/*,
// several allowed for MULTI with maxNum > 1, maxNum in EXTRA_MAX_NUM) with startActivityForResult.
// The result intent is expected to carry the chosen images as an ArrayList<ImageBean> under
// INTENT_RESULT_DATA ("ImageBeans"), which the host (or a test) puts there.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;

public class ImagePicker {
    public static final String INTENT_RESULT_DATA = "ImageBeans";
    public static final String EXTRA_MAX_NUM = "maxNum";

    private ImagePickType pickType = ImagePickType.SINGLE;
    private int maxNum = 1;

    public ImagePicker pickType(ImagePickType type) {
        pickType = type;
        return this;
    }

    public ImagePicker maxNum(int maxNum) {
        this.maxNum = maxNum;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, pickType == ImagePickType.MULTI && maxNum > 1);
        intent.putExtra(EXTRA_MAX_NUM, pickType == ImagePickType.MULTI ? maxNum : 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
