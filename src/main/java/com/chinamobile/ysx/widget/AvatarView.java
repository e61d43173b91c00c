/*
 * Shows a user's avatar in an inflated ImageView, taking the image from a path, bitmap, resource
 * id or drawable, and falling back to a placeholder built from the user's name when there is no
 * image. While the corner-radius ratio is positive, each overload wraps its image in a
 * RoundDrawable sized from the view's current width and height. Those sizes are zero before the
 * first layout, so onLayout passes the real size to the wrapper afterward. mIsEmptyAvatar records
 * whether a placeholder is showing, and setName reads it to decide whether to rebuild the avatar.
 */
package com.chinamobile.ysx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chinamobile.ysx.R;
import com.chinamobile.ysx.utils.StringUtil;
import com.chinamobile.ysx.widget.util.LazyLoadDrawable;
import com.chinamobile.ysx.widget.util.NameAbbrAvatarDrawable;
import com.chinamobile.ysx.widget.util.RoundDrawable;

public class AvatarView extends LinearLayout {
    private ImageView mImgAvatar;

    /**
     * Fraction passed to RoundDrawable and read through hasRoundCorner, so any value below 0.001
     * counts as no rounding; the XML attribute defaults it to 0.5.
     */
    private float mCornerRadiusRatio = 0.0f;

    private String mName = null;
    /**
     * Seed for the placeholder's background color, taken from the first non-null name unless set
     * explicitly.
     */
    private String mBgColorSeedString = null;
    /**
     * True while a placeholder rather than a supplied image is shown; setName rebuilds the avatar
     * only while this is set.
     */
    private boolean mIsEmptyAvatar = true;
    private int mBorderColor = Color.WHITE;

    public AvatarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AvatarView(Context context) {
        super(context);
        initView(context, null);
    }

    private void initView(Context context, AttributeSet attrs) {
        // On API 11 and up this view is drawn in a software layer instead of through hardware
        // acceleration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            setLayerType(LAYER_TYPE_SOFTWARE, null);
        }
        inflateLayout();
        // The layout from inflateLayout must contain an ImageView with this id, or the cast or
        // later calls fail.
        mImgAvatar = (ImageView) findViewById(R.id.imgAvator);

        TypedArray attrArray = context.obtainStyledAttributes(attrs,
                R.styleable.AvatarViews);

        mCornerRadiusRatio = attrArray.getFloat(
                R.styleable.AvatarViews_cornerRadiusRatio, 0.5f);

        mBorderColor = attrArray.getColor(R.styleable.AvatarViews_avatarBorderColor, mBorderColor);
        attrArray.recycle();

        // mName is still null here, so this shows the generic placeholder, marked as one so that
        // setName replaces it. On the default ratio it is wrapped at size 0x0, and onLayout
        // corrects the size later.
        setAvatar((Drawable) null);
    }

    /**
     * Subclasses may override this to inflate another layout, as long as it still supplies the
     * imgAvator ImageView that initView looks up.
     */
    protected void inflateLayout() {
        inflate(getContext(), R.layout.avatar, this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (hasRoundCorner()) { // 圆角头像
            Drawable drawable = mImgAvatar.getDrawable();

            if (drawable instanceof RoundDrawable) {
                RoundDrawable roundDrawable = (RoundDrawable) drawable;

                // The drawable is cleared and set again only when setClientSize returns true;
                // ImageView ignores being given the instance it already holds, so the null step is
                // what makes it take the drawable again.
                if (roundDrawable.setClientSize(r - l, b - t)) {
                    // 要刷新roundDrawable的bounds画圆角
                    mImgAvatar.setImageDrawable(null);
                    mImgAvatar.setImageDrawable(roundDrawable);
                }
            }
        }

        // Children are laid out only after the drawable has been given its size.
        super.onLayout(changed, l, t, r, b);
    }

    public void setName(CharSequence name) {
        if (null == name) {
            mName = null;
        } else {
            mName = name.toString();
        }
        // The seed is filled only once, so names "A" then "B" leave the seed at "A" unless
        // setBgColorSeedString changes it.
        if (null == mBgColorSeedString) {
            mBgColorSeedString = mName;
        }

        if (mIsEmptyAvatar) {
            setAvatar(getEmptyAvatar());
        }

        // A null name leaves the previous content description in place.
        if (null != mName) {
            mImgAvatar.setContentDescription(mName);
        }
    }

    public void setBgColorSeedString(String seed) {
        if (null != seed) {
            mBgColorSeedString = seed;
        }
    }

    public void setCornerRadiusRatio(float ratio) {
        mCornerRadiusRatio = ratio;

        // Only the field changes here; the current drawable keeps the ratio it was built with
        // until the next setAvatar call.
        if (isShown()) {
            invalidate();
        }
    }

    public void setBorderColor(int borderColor) {
        mBorderColor = borderColor;

        Drawable drawable = mImgAvatar.getDrawable();

        // Only a RoundDrawable carries a border, so an unrounded avatar shows the new color only
        // after it is next set with rounding on.
        if (drawable instanceof RoundDrawable) {
            RoundDrawable roundDrawable = (RoundDrawable) drawable;

            roundDrawable.setBorderColor(mBorderColor);
        }

        if (isShown()) {
            invalidate();
        }
    }

    public void setAvatar(final String avatarPath) {
        setAvatar(avatarPath, 0);
    }

    private boolean hasRoundCorner() {
        // Scaling by 1000 and truncating treats tiny ratios as zero: 0.5 gives 500 and rounds,
        // 0.0005 gives 0 and does not; negative ratios also give no rounding.
        return ((int) (1000 * mCornerRadiusRatio)) > 0;
    }

    public void setAvatar(final String avatarPath, int userStatus) {
        boolean loadSuccess = false;

        if (null != avatarPath) {
            LazyLoadDrawable lazyDrawable = new LazyLoadDrawable(avatarPath);

            // A null path, or one that isValidDrawable rejects, leaves loadSuccess false, so the
            // placeholder below is shown.
            if (lazyDrawable.isValidDrawable()) {
                // 动态设置圆角
                if (hasRoundCorner()) {
                    // getWidth and getHeight are 0 before the first layout; onLayout later passes
                    // the laid-out size.
                    mImgAvatar.setImageDrawable(new RoundDrawable(super.getContext(),
                            lazyDrawable, mCornerRadiusRatio, mBorderColor, true, getWidth(), getHeight()));
                } else {
                    mImgAvatar.setImageDrawable(lazyDrawable);
                }
                loadSuccess = true;
                mIsEmptyAvatar = false;
            }
        }

        if (!loadSuccess) {
            // 动态设置圆角
            if (hasRoundCorner()) {
                mImgAvatar.setImageDrawable(new RoundDrawable(super.getContext(),
                        getEmptyAvatar(), mCornerRadiusRatio, mBorderColor, true, getWidth(), getHeight()));
            } else {
                mImgAvatar.setImageDrawable(getEmptyAvatar());
            }
            mIsEmptyAvatar = true;
        }
    }

    public void setAvatar(Bitmap bitmap) {
        setAvatar(bitmap, 0);
    }

    public void setAvatar(Bitmap bitmap, int userStatus) {
        if (null != bitmap) {
            // 动态设置圆角
            if (hasRoundCorner()) {
                mImgAvatar.setImageDrawable(new RoundDrawable(super.getContext(),
                        new BitmapDrawable(getResources(), bitmap), mCornerRadiusRatio, mBorderColor, true, getWidth(), getHeight()));
            } else {
                mImgAvatar.setImageBitmap(bitmap);
            }
            mIsEmptyAvatar = false;
        } else {
            // 动态设置圆角
            if (hasRoundCorner()) {
                mImgAvatar.setImageDrawable(new RoundDrawable(super.getContext(),
                        getEmptyAvatar(), mCornerRadiusRatio, mBorderColor, true, getWidth(), getHeight()));
            } else {
                mImgAvatar.setImageDrawable(getEmptyAvatar());
            }
            mIsEmptyAvatar = true;
        }
    }

    public void setAvatar(int drawableResourceId) {
        setAvatar(drawableResourceId, 0);
    }

    public void setAvatar(int drawableResourceId, int userStatus) {
        // 动态设置圆角
        if (hasRoundCorner()) {
            // getDrawable throws Resources.NotFoundException for an unknown id.
            mImgAvatar.setImageDrawable(new RoundDrawable(
                    super.getContext(), getResources().getDrawable(
                    drawableResourceId), mCornerRadiusRatio, mBorderColor, true, getWidth(), getHeight()));
        } else {
            mImgAvatar.setImageResource(drawableResourceId);
        }
        // Any resource counts as a real image, so setName will not replace it.
        mIsEmptyAvatar = false;
    }

    public void setAvatar(Drawable drawable) {
        setAvatar(drawable, 0);
    }

    public void setAvatar(Drawable drawable, int userStatus) {
        if (null != drawable) {
            // 动态加圆角
            if (hasRoundCorner()) {
                mImgAvatar.setImageDrawable(new RoundDrawable(super.getContext(),
                        drawable, mCornerRadiusRatio, mBorderColor, true, getWidth(), getHeight()));
            } else {
                mImgAvatar.setImageDrawable(drawable);
            }
            mIsEmptyAvatar = false;
        } else {
            // 动态加圆角
            if (hasRoundCorner()) {
                mImgAvatar.setImageDrawable(new RoundDrawable(super.getContext(),
                        getEmptyAvatar(), mCornerRadiusRatio, mBorderColor, true, getWidth(), getHeight()));
            } else {
                mImgAvatar.setImageDrawable(getEmptyAvatar());
            }
            mIsEmptyAvatar = true;
        }
    }

    private Drawable getEmptyAvatar() {
        // An empty or null name gives the generic resource placeholder; otherwise the placeholder
        // is a NameAbbrAvatarDrawable built from the name and the color seed.
        return StringUtil.isEmptyOrNull(mName) ?
                getResources().getDrawable(R.drawable.m_no_avatar) : new NameAbbrAvatarDrawable(
                super.getContext(), mName, mBgColorSeedString);
    }
}
