package com.zalrelio.wy.XZjiningCommitteeMemberHome.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/** Image loading with Glide. */
public class ImageLoader {

    /** url cropped to the view with rounded corners of radius px; placeholder while loading. */
    public static void radiusLoader(Context context, String url, int placeholder, int error, ImageView iv, int radius) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error)
                        .transform(new CenterCrop(), new RoundedCorners(radius)))
                .into(iv);
    }

    /** A URL, file, or drawable resource id. */
    public static void glideLoader(Context context, Object model, ImageView iv) {
        Glide.with(context).load(model).into(iv);
    }

    public static void glideLoader(Context context, String url, int placeholder, int error, ImageView iv) {
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeholder).error(error))
                .into(iv);
    }
}
