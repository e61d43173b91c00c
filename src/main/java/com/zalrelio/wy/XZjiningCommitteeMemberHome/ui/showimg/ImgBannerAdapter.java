/*
 * RecyclerView adapter that turns a list of image urls into pages. Each holder is a bare ImageView
 * built in code that fills its parent, and binding loads the url at that position into it through
 * ImageLoader.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.showimg;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.R;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.utils.ImageLoader;

import java.util.ArrayList;

/**
 * One full-size page per image url for the banner of ShowImgActivity.
 */
public class ImgBannerAdapter extends RecyclerView.Adapter<ImgBannerAdapter.ImgHolder> {

    private final Context mContext;
    private final ArrayList<String> mImgs;

    public ImgBannerAdapter(Context context, ArrayList<String> imgs) {
        this.mContext = context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of throwing. The
        // given list is kept, not copied, so later changes to it appear only after a notify call.
        this.mImgs = imgs == null ? new ArrayList<String>() : imgs;
    }

    @NonNull
    @Override
    public ImgHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(mContext);
        iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_CENTER scales the whole image into the page while keeping its aspect ratio, so the
        // image shows bars at the sides instead of being cropped.
        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return new ImgHolder(iv);
    }

    @Override
    public void onBindViewHolder(@NonNull ImgHolder holder, int position) {
        ImageLoader.glideLoader(mContext, mImgs.get(position), R.drawable.error_img, R.drawable.error_img, (ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mImgs.size();
    }

    static class ImgHolder extends RecyclerView.ViewHolder {
        ImgHolder(ImageView itemView) {
            super(itemView);
        }
    }
}
