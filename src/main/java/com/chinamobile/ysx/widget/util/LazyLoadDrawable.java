/*
 * Drawable for an image file that reads only the image size when built and decodes the full bitmap
 * on first draw, then keeps it for later draws. The size read from the header gives the intrinsic
 * dimensions and the isValidDrawable result. draw scales the bitmap into the current bounds.
 */
package com.chinamobile.ysx.widget.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * 本地图片文件的 Drawable: 构造时只读尺寸, 第一次绘制时才解码, 按 bounds 缩放绘制.
 */
public class LazyLoadDrawable extends Drawable {
    private final String path;
    private final int width;
    private final int height;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;

    public LazyLoadDrawable(String path) {
        this.path = path;
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth/outHeight without allocating pixels. They stay 0 for
        // a missing file and become -1 for a non-image, so isValidDrawable is false in both cases.
        opts.inJustDecodeBounds = true;
        if (path != null && new File(path).isFile()) {
            BitmapFactory.decodeFile(path, opts);
        }
        width = opts.outWidth;
        height = opts.outHeight;
    }

    /** 文件存在且是可解码的图片 */
    public boolean isValidDrawable() {
        return width > 0 && height > 0;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap == null && isValidDrawable()) {
            // Decodes at full size on the drawing thread without sampling; if decoding returns
            // null, the next draw tries again.
            bitmap = BitmapFactory.decodeFile(path);
        }
        if (bitmap != null) {
            // A null source rect stretches the whole bitmap into the bounds, so the aspect ratio
            // changes when the bounds have a different shape.
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        // -1 tells the framework there is no intrinsic size.
        return width > 0 ? width : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return height > 0 ? height : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
