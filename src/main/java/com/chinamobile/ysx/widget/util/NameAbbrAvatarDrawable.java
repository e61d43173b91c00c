/*
 * Placeholder avatar: a rectangle filled with one of six colours, with a short name abbreviation
 * centred on it. The colour depends only on the seed's hashCode, so equal seeds always get the
 * same colour. Text size follows the bounds at draw time, and the intrinsic size is 48dp.
 */
package com.chinamobile.ysx.widget.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * 无头像时的占位: 背景色由种子字符串决定, 中间写名字缩写
 * (西文名取前两个单词的首字母, 中文名取最后两个字).
 */
public class NameAbbrAvatarDrawable extends Drawable {
    private static final int[] COLORS = {0xFF4A90E2, 0xFF50B86C, 0xFFF5A623, 0xFFE5534B, 0xFF9B6FD6, 0xFF2DB7B0};

    private final String abbr;
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public NameAbbrAvatarDrawable(Context context, String name, String bgColorSeed) {
        abbr = abbreviate(name == null ? "" : name.trim());
        String seed = bgColorSeed == null ? "" : bgColorSeed;
        // Clearing the sign bit keeps the index non-negative: a hash of -7 becomes 2147483641, and
        // 2147483641 % 6 = 1, the second colour.
        bgPaint.setColor(COLORS[(seed.hashCode() & 0x7fffffff) % COLORS.length]);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // 48dp in pixels, for example 144 px at density 3.0.
        size = (int) (48 * context.getResources().getDisplayMetrics().density);
    }

    static String abbreviate(String name) {
        if (name.isEmpty()) {
            return "";
        }
        // Only the first character picks the branch. "Li 小明" starts with ASCII, so it takes
        // initials and gives "L小".
        if (name.charAt(0) < 0x80) {
            StringBuilder sb = new StringBuilder();
            for (String word : name.split("\\s+")) {
                // Initials stop after two: "john ronald smith" gives "JR".
                if (!word.isEmpty() && sb.length() < 2) {
                    sb.append(Character.toUpperCase(word.charAt(0)));
                }
            }
            return sb.toString();
        }
        // "欧阳小明" keeps "小明"; names of one or two characters are used whole.
        return name.length() <= 2 ? name : name.substring(name.length() - 2);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        canvas.drawRect(b, bgPaint);
        // Two characters get 36% of the shorter side and one gets 50%, so 100 px bounds give 36 px
        // or 50 px text.
        textPaint.setTextSize(Math.min(b.width(), b.height()) * (abbr.length() > 1 ? 0.36f : 0.5f));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative and descent positive, so subtracting half their sum lowers the
        // baseline until the glyphs sit vertically centred.
        canvas.drawText(abbr, b.exactCenterX(), b.exactCenterY() - (fm.ascent + fm.descent) / 2, textPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        bgPaint.setAlpha(alpha);
        textPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        bgPaint.setColorFilter(colorFilter);
        textPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
