/*
 * Turns a finger lift into a text offset and passes the tap to an image span at that offset.
 * Otherwise the touch is left to LinkMovementMethod.
 */
package unnamed;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * LinkMovementMethod that also passes taps on a CenteredImageSpan to its onClick.
 */
public class SpanLinkMovementMethod extends LinkMovementMethod {

    /**
     * Created lazily without synchronization; the class has no instance fields, so a second
     * instance would behave the same.
     */
    private static SpanLinkMovementMethod sInstance;

    public static SpanLinkMovementMethod getInstance() {
        if (sInstance == null) {
            sInstance = new SpanLinkMovementMethod();
        }
        return sInstance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Converts the touch point into text-layout coordinates by removing padding and adding
            // scroll. For example, x 120 with left padding 20 and no scroll gives 100.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int offset = layout.getOffsetForHorizontal(line, x);
            CenteredImageSpan[] spans = buffer.getSpans(offset, offset, CenteredImageSpan.class);
            // Only the first image span at the offset gets the click. The event is consumed so
            // that link handling in super does not also run; other actions and misses fall
            // through.
            if (spans.length != 0) {
                spans[0].onClick(widget);
                return true;
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
