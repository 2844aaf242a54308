/*
 * Builds styled text for Android views. A SpannableStringUtils instance holds a Context and hands
 * out Builder objects, each wrapping one piece of text. Style settings are stored as fields on the
 * Builder, and build appends the text to its SpannableStringBuilder and attaches one span per
 * active setting over just that text. Each setting is cleared after use, and the Context is read
 * only for image spans made from a bitmap, a Uri or a resource id.
 */
package com.zenvelix.mine.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

/**
 * Spannable string util
 *
 */
public class SpannableStringUtils {

    /**
     * The ImageSpan constructors in applySpans need this field, and Builder reads it directly
     * because it is an inner class.
     */
    private Context context;

    public SpannableStringUtils(Context context) {
        this.context = context;
    }

    /**
     * The Builder constructor is private, so this is the only way to create one, and each Builder
     * is tied to this instance's context.
     */
    public Builder builder(CharSequence text) {
        return new Builder(text);
    }

    public class Builder {
        private CharSequence text;
        /**
         * This is a sentinel meaning no color was chosen, so a color equal to 0x12000000 passed to
         * setForegroundColor is treated as unset and gets no span.
         */
        private int unsetColor = 0x12000000;
        private SpannableStringBuilder spannable;
        /**
         * These flags are used for most spans; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later
         * at either edge outside the span.
         */
        private int spanFlags;

        private int foregroundColor;
        private int backgroundColor;
        private boolean hasLeadingMargin;
        private int leadingMarginFirst;
        private int leadingMarginRest;
        private int quoteColor;
        private boolean hasBullet;
        private int bulletGapWidth;
        private int bulletColor;
        private float relativeSize;
        private float scaleX;
        private boolean hasStrikethrough;
        private boolean hasUnderline;
        private boolean hasSuperscript;
        private boolean hasSubscript;
        private boolean bold;
        private boolean italic;
        private boolean boldItalic;
        private String typefaceName;
        private Layout.Alignment alignment;
        private boolean hasBitmap;
        private Bitmap bitmap;
        private boolean hasDrawable;
        private Drawable drawable;
        private boolean hasUri;
        private Uri uri;
        private boolean hasResId;
        private int resId;
        private ClickableSpan clickableSpan;
        private String url;
        private boolean hasBlur;
        private float blurRadius;
        private BlurMaskFilter.Blur blurStyle;

        private Builder(CharSequence text) {
            this.text = text;
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = unsetColor;
            backgroundColor = unsetColor;
            quoteColor = unsetColor;
            // -1 marks relativeSize and scaleX as unset, because applySpans compares them against
            // -1 rather than checking a boolean.
            relativeSize = -1f;
            scaleX = -1f;
            spannable = new SpannableStringBuilder();
        }

        public Builder setForegroundColor(final int color) {
            this.foregroundColor = color;
            return this;
        }

        /**
         * Each call runs applySpans again and appends the text once more. Calling build twice on
         * "ab" with a foreground color gives "abab" with only the first "ab" colored, because the
         * color was reset after the first pass.
         */
        public SpannableStringBuilder build() {
            applySpans();
            return spannable;
        }

        private void applySpans() {
            // start and end bracket only the newly appended text, so spans never reach earlier
            // content; with an empty builder and text "abc" they are 0 and 3.
            int start = spannable.length();
            spannable.append(text);
            int end = spannable.length();
            if (foregroundColor != unsetColor) {
                spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = unsetColor;
            }
            if (backgroundColor != unsetColor) {
                spannable.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = unsetColor;
            }
            if (hasLeadingMargin) {
                spannable.setSpan(new LeadingMarginSpan.Standard(leadingMarginFirst, leadingMarginRest), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != unsetColor) {
                // Quote and bullet spans use flags 0 instead of spanFlags.
                spannable.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = unsetColor;
            }
            if (hasBullet) {
                spannable.setSpan(new BulletSpan(bulletGapWidth, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                spannable.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1f;
            }
            if (scaleX != -1) {
                spannable.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1f;
            }
            if (hasStrikethrough) {
                spannable.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                hasStrikethrough = false;
            }
            if (hasUnderline) {
                spannable.setSpan(new UnderlineSpan(), start, end, spanFlags);
                hasUnderline = false;
            }
            if (hasSuperscript) {
                spannable.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                hasSuperscript = false;
            }
            if (hasSubscript) {
                spannable.setSpan(new SubscriptSpan(), start, end, spanFlags);
                hasSubscript = false;
            }
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }
            if (typefaceName != null) {
                spannable.setSpan(new TypefaceSpan(typefaceName), start, end, spanFlags);
                typefaceName = null;
            }
            if (alignment != null) {
                spannable.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // Only one image span is applied per pass, picked in the order bitmap, drawable, Uri,
            // resource id. Only the chosen source is cleared, so any other source that was set
            // stays pending for a later pass.
            if (hasBitmap || hasDrawable || hasUri || hasResId) {
                if (hasBitmap) {
                    spannable.setSpan(new ImageSpan(context, bitmap), start, end, spanFlags);
                    bitmap = null;
                    hasBitmap = false;
                } else if (hasDrawable) {
                    spannable.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    hasDrawable = false;
                } else if (hasUri) {
                    spannable.setSpan(new ImageSpan(context, uri), start, end, spanFlags);
                    uri = null;
                    hasUri = false;
                } else {
                    spannable.setSpan(new ImageSpan(context, resId), start, end, spanFlags);
                    resId = 0;
                    hasResId = false;
                }
            }
            // The caller's ClickableSpan object is attached as it is rather than wrapped, so that
            // same instance receives the clicks.
            if (clickableSpan != null) {
                spannable.setSpan(clickableSpan, start, end, spanFlags);
                clickableSpan = null;
            }
            if (url != null) {
                spannable.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }
            if (hasBlur) {
                // Only hasBlur is reset here, so blurRadius and blurStyle keep their old values
                // into a later pass.
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                hasBlur = false;
            }
            // Restores the default flags so that any change to spanFlags applies to one pass only.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }
    }

}
