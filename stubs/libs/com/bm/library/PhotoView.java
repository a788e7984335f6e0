// Stand-in for the PhotoView library's PhotoView (a zoomable image view): a plain ImageView,
// without zoom gestures.
package com.bm.library;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {
    public PhotoView(Context context) {
        super(context);
    }
}
