/*
 * Shows a score from 0 to 100 as five star images in a row. init creates the stars gray, and
 * setProgress turns the score into a count of bright stars plus at most one half star, which
 * notifyStar applies.
 */
package com.cynolio.relx.relx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cynolio.relx.relx.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.DensityUtil;

/**
 * 体验分评分
 */
public class ScoreRatingBar extends LinearLayout {

    private int              brightStarResources = R.mipmap.icon_stars_bright;
    private int              grayStarResources   = R.mipmap.icon_stars_gray;
    private int              halfStarResources   = R.mipmap.icon_stars_half;
    private List<ImageView> stars       = new ArrayList<>();
    /**
     * Read only in init, so changing it later neither adds nor removes stars.
     */
    private int           maxStar     = 5;

    public ScoreRatingBar(Context context) {
        super(context);
        init();
    }

    public ScoreRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ScoreRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        stars.clear();
        setOrientation(HORIZONTAL);
        for (int i = 0; i < maxStar; i++) {
            ImageView imageView = createStar();
            addView(imageView);
            stars.add(imageView);
            // addView has already given the star default LinearLayout params, so the cast holds;
            // every star, the last included, gets a 2dp right margin.
            LayoutParams lp = (LayoutParams) imageView.getLayoutParams();
            lp.rightMargin = DensityUtil.dp2px(2.0F);
        }
    }

    private ImageView createStar() {
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(grayStarResources);
        return imageView;
    }

    public void setProgress(float progress) {
        progress = Math.max(progress, 0);
        progress = Math.min(progress, 100);
        // Each star is worth 20 points. Examples: 70 gives 3.5, three bright and a half; 75 gives
        // 3.75, rounded up to four; 62 gives 3.1, three bright. Out-of-range input is clamped
        // first, so 120 shows five.
        float value = progress / 20;
        int brightStar = (int) Math.floor(value);
        boolean halfStar = false;
        if (value - brightStar == 0.5) {
            halfStar = true;
        } else if (value - brightStar > 0.5) {
            brightStar++;
        }
        notifyStar(brightStar, halfStar);
    }

    private void notifyStar(int brightStar, boolean halfStar) {
        for (int i = 0; i < brightStar; i++) {
            stars.get(i).setBackgroundResource(brightStarResources);
        }
        // Grays the stars from the last down to index brightStar, resetting any left bright
        // before; a half star then lands on that index, which stays below 5 because a score of 100
        // has no fraction.
        for (int i = maxStar - 1; i > brightStar - 1; i--) {
            stars.get(i).setBackgroundResource(grayStarResources);
        }
        if (halfStar) {
            stars.get(brightStar).setBackgroundResource(halfStarResources);
        }
    }
}
