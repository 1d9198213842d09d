/*
 * Stand-in for PhotoView of com.github.chrisbanes.photoview2, which no registry serves. The
 * zooming is handed on to PhotoViewAttacher of the served io.getstream:photoview, whose own
 * PhotoView is final and cannot be extended.
 */
package com.github.chrisbanes.photoview2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import io.getstream.photoview.PhotoViewAttacher;

public class PhotoView extends AppCompatImageView {
    private final PhotoViewAttacher attacher;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        attacher = new PhotoViewAttacher(this);
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // Null while the super constructor sets a drawable from the layout.
        if (attacher != null) {
            attacher.update();
        }
    }
}
