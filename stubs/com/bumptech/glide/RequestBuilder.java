// Stand-in for Glide's RequestBuilder: into(ImageView) shows a resource id or Bitmap model
// directly; URLs and paths are not fetched: the view keeps its picture and names the address in
// its content description.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class RequestBuilder<TranscodeType> {
    private final Object model;

    RequestBuilder(Object model) {
        this.model = model;
    }

    public void into(ImageView view) {
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
        } else if (model instanceof Bitmap) {
            view.setImageBitmap((Bitmap) model);
        } else if (model instanceof String) {
            view.setContentDescription((String) model);
        }
    }
}
