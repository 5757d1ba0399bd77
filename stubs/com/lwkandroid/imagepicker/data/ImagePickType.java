// Stand-in for ImagePicker's ImagePickType: one image or several.
package com.lwkandroid.imagepicker.data;

public enum ImagePickType {
    SINGLE, MULTI
}
