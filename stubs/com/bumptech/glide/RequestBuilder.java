// Stand-in for Glide's RequestBuilder: into(ImageView) shows a resource id or Bitmap model
// directly; URLs and paths are not fetched: the view shows a plain grey Placeholder picture that
// names the address, until anything else is put in the view.
package com.bumptech.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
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
            view.setImageDrawable(new Placeholder((String) model));
        }
    }

    /** The picture shown for an address that is not fetched: a grey block that names it. */
    public static final class Placeholder extends GradientDrawable {
        public final String address;

        Placeholder(String address) {
            this.address = address;
            setColor(0xFFBDBDBD);
            setSize(120, 90);
        }
    }
}
