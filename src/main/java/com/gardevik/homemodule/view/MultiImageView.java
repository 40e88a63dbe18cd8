package com.gardevik.homemodule.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.List;

import com.bumptech.glide.load.MultiTransformation;

import app.util2.StringUtil;

/**
 * Grid of up to six images whose tile sizes come from this view's current width and height, so
 * setData must run after layout or the tiles size from zero.
 */
public class MultiImageView extends RelativeLayout {

    public Context context;
    public MultiImageView(@NonNull Context context) {
        this(context, null);
    }

    public MultiImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * Each image is centre-cropped and gets rounded corners of 4dp.
     */
    public final void loadImage(List<String> images, int index, ImageView imageView) {
        MultiTransformation multiTransformation = new MultiTransformation<>(new CenterCrop(),new RoundedCorners(StringUtil.dp2px(getContext(), 4f)));
        Glide.with(getContext())
                .load(images.get(index))
                .transform(multiTransformation)
                .into(imageView);
    }

    public void setData(List<String> images) {
        removeAllViews();

        // Null or empty input hides the view entirely and leaves it with no children.
        if(images == null || images.isEmpty()){
            setVisibility(View.GONE);
            return;
        }else {
            setVisibility(View.VISIBLE);
        }
        int num = images.size();
        if (num == 1) {
            ImageView iv = new ImageView(context);
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            iv.setLayoutParams(rl);
            loadImage(images, 0, iv);
            addView(iv);
        }else if (num == 2){
            ImageView iv = new ImageView(context);
            //iv的每条边的长度,用LayoutParams设置布局属性可以精细到每条边
            final int ivWidth = (getWidth() / 2) - 5;
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ivWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rl.setMargins(0, 0, 2, 0);
            iv.setLayoutParams(rl);
            loadImage(images, 0, iv);
            addView(iv);
            ImageView iv2 = new ImageView(context);
            RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(ivWidth,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rl2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl2.setMargins(2, 0, 0, 0);
            iv2.setLayoutParams(rl2);
            loadImage(images, 1, iv2);
            addView(iv2);
        }else if (num == 3){
            ImageView iv = new ImageView(context);
            // The first image spans two columns on the left and the other two stack on the right;
            // for 900x400 the big tile is 590px wide and small ones 295x195.
            final int ivWidth =  (getWidth()  / 3) - 5;
            final int ivHeight = (getHeight() / 2) - 5;
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ivWidth * 2,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            rl.setMargins(0, 0, 2, 0);
            iv.setLayoutParams(rl);
            loadImage(images, 0, iv);
            addView(iv);

            ImageView iv2 = new ImageView(context);
            RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl2.setMargins(2, 0, 0, 2);
            iv2.setLayoutParams(rl2);
            loadImage(images, 1, iv2);
            addView(iv2);

            ImageView iv3 = new ImageView(context);
            RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl3.setMargins(2, 0, 0, 0);
            iv3.setLayoutParams(rl3);
            loadImage(images, 2, iv3);
            addView(iv3);
        }else if(num == 4){
            ImageView iv = new ImageView(context);
            // Two by two grid; corner placement comes from the parent-alignment rules, not from
            // child order.
            final int ivWidth = (getWidth() / 2) - 5;
            final int ivHeight = (getHeight() / 2) - 5;
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl.setMargins(0, 0, 2, 2);
            iv.setLayoutParams(rl);
            loadImage(images, 0, iv);
            addView(iv);

            ImageView iv2 = new ImageView(context);
            RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl2.setMargins(2, 0, 0, 2);
            iv2.setLayoutParams(rl2);
            loadImage(images, 1, iv2);
            addView(iv2);

            ImageView iv3 = new ImageView(context);
            RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl3.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rl3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl3.setMargins(0, 2, 2, 0);
            iv3.setLayoutParams(rl3);
            loadImage(images, 2, iv3);
            addView(iv3);

            ImageView iv4 = new ImageView(context);
            RelativeLayout.LayoutParams rl4 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl4.setMargins(0, 2, 0, 0);
            iv4.setLayoutParams(rl4);
            loadImage(images, 3, iv4);
            addView(iv4);
        }else {
            ImageView iv = new ImageView(context);
            // Subtracting 10 instead of 5 leaves room for two gaps per row; for 900px width each
            // tile is 290px.
            final int ivWidth = (getWidth() / 3) - 10;
            final int ivHeight = (getHeight() / 2) - 5;
            RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl.setMargins(0, 0, 2, 2);
            iv.setLayoutParams(rl);
            loadImage(images, 0, iv);
            addView(iv);

            ImageView iv2 = new ImageView(context);
            RelativeLayout.LayoutParams rl2 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl2.addRule(CENTER_HORIZONTAL);
            rl2.setMargins(2, 0, 2, 2);
            iv2.setLayoutParams(rl2);
            loadImage(images, 1, iv2);
            addView(iv2);

            ImageView iv3 = new ImageView(context);
            RelativeLayout.LayoutParams rl3 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl3.setMargins(2, 0, 0, 2);
            iv3.setLayoutParams(rl3);
            loadImage(images, 2, iv3);
            addView(iv3);

            ImageView iv4 = new ImageView(context);
            RelativeLayout.LayoutParams rl4 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl4.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rl4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl4.setMargins(0, 2, 2, 0);
            iv4.setLayoutParams(rl4);
            loadImage(images, 3, iv4);
            addView(iv4);

            ImageView iv5 = new ImageView(context);
            RelativeLayout.LayoutParams rl5 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl5.addRule(RelativeLayout.CENTER_IN_PARENT);
            rl5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl5.setMargins(2, 2, 2, 0);
            iv5.setLayoutParams(rl5);
            loadImage(images, 4, iv5);
            addView(iv5);

            ImageView iv6 = new ImageView(context);
            RelativeLayout.LayoutParams rl6 = new RelativeLayout.LayoutParams(ivWidth,
                    ivHeight);
            rl6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rl6.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rl6.setMargins(2, 2, 0, 0);
            iv6.setLayoutParams(rl6);
            // With exactly five images the sixth tile is still added but no image is loaded into
            // it.
            if (images.size() >= 6)
                loadImage(images, 5, iv6);
            addView(iv6);
        }
    }

}
