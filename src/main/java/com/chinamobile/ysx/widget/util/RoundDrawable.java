/*
 * Wraps another Drawable and clips it to a rounded rectangle that fills the bounds, with an
 * optional 1dp border stroked on top. The intrinsic size comes from the width and height given at
 * construction or through setClientSize, not from the inner drawable. setClientSize only reports a
 * change and does not redraw.
 */
package com.chinamobile.ysx.widget.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * 把另一个 Drawable 裁成圆角 (半径 = 短边 * cornerRatio), 可描边. 尺寸为视图尺寸 (setClientSize).
 */
public class RoundDrawable extends Drawable {
    private final Drawable inner;
    private final float cornerRatio;
    private final boolean drawBorder;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path clip = new Path();
    private final RectF rect = new RectF();
    private int width;
    private int height;

    public RoundDrawable(Context context, Drawable inner, float cornerRatio, int borderColor, boolean drawBorder, int width, int height) {
        this.inner = inner;
        this.cornerRatio = cornerRatio;
        this.drawBorder = drawBorder;
        this.width = width;
        this.height = height;
        borderPaint.setStyle(Paint.Style.STROKE);
        // One density unit, so 1dp: 3 px at density 3.0.
        borderPaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        borderPaint.setColor(borderColor);
    }

    /** 设置视图尺寸, 尺寸有变化时返回 true */
    public boolean setClientSize(int width, int height) {
        // Nothing is invalidated here; only the reported intrinsic size changes.
        if (this.width == width && this.height == height) {
            return false;
        }
        this.width = width;
        this.height = height;
        return true;
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        rect.set(getBounds());
        // The radius scales with the shorter side: cornerRatio 0.5 on 100×60 bounds gives 30,
        // which makes fully round short ends.
        float radius = Math.min(rect.width(), rect.height()) * cornerRatio;
        // The path object is reused between draws, so it is cleared before the new shape is added.
        clip.reset();
        clip.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring to the saved count removes the clip, so the border is not clipped and later
        // drawing on the canvas is unaffected.
        int save = canvas.save();
        canvas.clipPath(clip);
        if (inner != null) {
            // The inner drawable is given these bounds on every draw, so it always stretches to
            // fill them.
            inner.setBounds(getBounds());
            inner.draw(canvas);
        }
        canvas.restoreToCount(save);
        if (drawBorder) {
            float half = borderPaint.getStrokeWidth() / 2;
            // Insetting by half the stroke keeps the whole border inside the bounds; a 3 px stroke
            // shrinks each side by 1.5 px.
            rect.inset(half, half);
            canvas.drawRoundRect(rect, radius, radius, borderPaint);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        return width > 0 ? width : -1;
    }

    @Override
    public int getIntrinsicHeight() {
        return height > 0 ? height : -1;
    }

    @Override
    public void setAlpha(int alpha) {
        if (inner != null) {
            inner.setAlpha(alpha);
        }
        borderPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        if (inner != null) {
            inner.setColorFilter(colorFilter);
        }
        // The filter goes only to the inner drawable; the border paint keeps its own colour.
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Always TRANSLUCENT, because the corners outside the clip are left undrawn.
        return PixelFormat.TRANSLUCENT;
    }
}
