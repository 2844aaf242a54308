package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;
import android.view.View;

/**
 * An image span drawn centred on the text line, which can be tapped when the TextView uses
 * SpanLinkMovementMethod. Subclasses override onClick.
 */
public class CenteredImageSpan extends ImageSpan {

    /**
     * The factor the drawable's bounds were scaled by; the line is made tall enough for the
     * drawable's intrinsic height times this factor.
     */
    private float offsetRatio = 1f;

    public CenteredImageSpan(Drawable drawable) {
        super(drawable);
    }

    public void setOffsetRatio(float offsetRatio) {
        this.offsetRatio = offsetRatio;
    }

    public void onClick(View widget) {
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        Drawable d = getDrawable();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            int height = Math.max((int) (d.getIntrinsicHeight() * offsetRatio), pfm.descent - pfm.ascent);
            int center = (pfm.descent + pfm.ascent) / 2;
            fm.ascent = center - height / 2;
            fm.descent = center + height / 2;
            fm.top = fm.ascent;
            fm.bottom = fm.descent;
        }
        return d.getBounds().right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Drawable d = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        float transY = y + (fm.descent + fm.ascent) / 2f - d.getBounds().height() / 2f;
        canvas.save();
        canvas.translate(x, transY);
        d.draw(canvas);
        canvas.restore();
    }
}
