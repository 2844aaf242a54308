/*
 * Builds a guide overlay in two steps. The builder collects a target view, hole style, dp sizes, a
 * listener and description components, and build fixes them into a Mask with its own copy of the
 * component list. show works out where the target sits inside the window's decor view and creates
 * a MaskView that dims everything but that hole. It places each component beside the hole and
 * attaches the overlay on top of the decor. A tap on the overlay calls dismiss, which detaches it
 * and notifies the listener; show and dismiss each do nothing when the mask is already in that
 * state.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 引导蒙层：半透明遮住整个页面，把目标视图挖空高亮（style 0 圆形，1 圆角矩形），并按各 MaskComponent 的锚点摆放说明视图。
 * 点击蒙层任意处关闭。
 */
public class MaskBuilder {

    public static final int STYLE_CIRCLE = 0;
    public static final int STYLE_ROUND_RECT = 1;

    public interface Listener {
        void onShow();

        void onDismiss();
    }

    private View target;
    private int radius;
    private int offset;
    /**
     * Rounded rectangle unless setStyle chooses otherwise.
     */
    private int style = STYLE_ROUND_RECT;
    private Listener listener;
    private final List<MaskComponent> components = new ArrayList<>();

    public MaskBuilder setTarget(View target) {
        this.target = target;
        return this;
    }

    /** 圆角矩形的圆角，单位 dp */
    public MaskBuilder setRadius(int radius) {
        this.radius = radius;
        return this;
    }

    /** 高亮区域比目标向外扩出的距离，单位 dp */
    public MaskBuilder setOffset(int offset) {
        this.offset = offset;
        return this;
    }

    public MaskBuilder setStyle(int style) {
        this.style = style;
        return this;
    }

    public MaskBuilder setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public MaskBuilder addComponent(MaskComponent component) {
        components.add(component);
        return this;
    }

    public Mask build() {
        // The component list is copied, so components added to the builder later do not reach a
        // mask already built. The views and the listener are shared.
        return new Mask(target, radius, offset, style, listener, new ArrayList<>(components));
    }

    public static class Mask {
        private final View target;
        private final int radius;
        private final int offset;
        private final int style;
        private final Listener listener;
        private final List<MaskComponent> components;
        /**
         * Set by show and cleared by dismiss, so a second show or a second dismiss returns early.
         */
        private MaskView maskView;

        Mask(View target, int radius, int offset, int style, Listener listener, List<MaskComponent> components) {
            this.target = target;
            this.radius = radius;
            this.offset = offset;
            this.style = style;
            this.listener = listener;
            this.components = components;
        }

        public void show(Activity activity) {
            if (maskView != null) {
                return;
            }
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            int[] decorLocation = new int[2];
            // Target and decor positions are both taken in window coordinates and subtracted,
            // which puts the hole in the decor's own coordinates where the overlay draws.
            decor.getLocationInWindow(decorLocation);
            RectF hole = new RectF();
            // Without a target the hole stays an empty RectF at the origin. The whole screen is
            // then dimmed and the components are placed around point (0, 0).
            if (target != null) {
                int[] location = new int[2];
                target.getLocationInWindow(location);
                int pad = DimenUtils.dp2px(offset);
                // For example, a 200×80 px target at window (100, 300), with the decor at (0, 0)
                // and an 8 px pad, gives the hole (92, 292, 308, 388).
                hole.set(location[0] - decorLocation[0] - pad, location[1] - decorLocation[1] - pad,
                        location[0] - decorLocation[0] + target.getWidth() + pad,
                        location[1] - decorLocation[1] + target.getHeight() + pad);
            }
            maskView = new MaskView(activity, hole, style, DimenUtils.dp2px(radius));
            LayoutInflater inflater = LayoutInflater.from(activity);
            for (MaskComponent component : components) {
                View view = component.getView(inflater);
                // Measured with UNSPECIFIED so each view reports its natural size, which place
                // needs before layout has run. The view keeps WRAP_CONTENT and is positioned only
                // through its margins.
                view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                Rect place = place(component, hole, view.getMeasuredWidth(), view.getMeasuredHeight());
                params.leftMargin = place.left;
                params.topMargin = place.top;
                maskView.addView(view, params);
            }
            // Clicks come from MaskView.onTouchEvent, which consumes touches on the dim area so
            // they never reach the page below.
            maskView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Added last to the decor, so it draws above the page content and fills it.
            decor.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (listener != null) {
                listener.onShow();
            }
        }

        public void dismiss() {
            if (maskView == null) {
                return;
            }
            // Removes the overlay from whatever parent it has now. If the overlay was already
            // detached elsewhere, onDismiss still runs.
            ViewGroup parent = (ViewGroup) maskView.getParent();
            if (parent != null) {
                parent.removeView(maskView);
            }
            maskView = null;
            if (listener != null) {
                listener.onDismiss();
            }
        }

        /**
         * The anchor picks the side of the highlighted area, the fit position aligns the view along
         * that side, and the offsets (dp) move it from there.
         */
        private static Rect place(MaskComponent component, RectF hole, int width, int height) {
            // Any anchor other than left, right or top places the view below the hole. For
            // example, a 100×40 px view below the hole (92, 292, 308, 388) with a centered fit
            // gets top 388 and left 200 - 50 = 150, before offsets.
            int left;
            int top;
            boolean horizontalSide = component.getAnchor() == MaskComponent.ANCHOR_LEFT
                    || component.getAnchor() == MaskComponent.ANCHOR_RIGHT;
            if (horizontalSide) {
                // The left side puts the view's right edge on the hole's left edge, and the right
                // side starts the view at the hole's right edge.
                left = component.getAnchor() == MaskComponent.ANCHOR_LEFT ? (int) hole.left - width : (int) hole.right;
                if (component.getFitPosition() == MaskComponent.FIT_START) {
                    top = (int) hole.top;
                } else if (component.getFitPosition() == MaskComponent.FIT_END) {
                    top = (int) hole.bottom - height;
                } else {
                    // Any fit other than start or end centers the view on the hole's middle.
                    top = (int) (hole.centerY() - height / 2f);
                }
            } else {
                top = component.getAnchor() == MaskComponent.ANCHOR_TOP ? (int) hole.top - height : (int) hole.bottom;
                if (component.getFitPosition() == MaskComponent.FIT_START) {
                    left = (int) hole.left;
                } else if (component.getFitPosition() == MaskComponent.FIT_END) {
                    left = (int) hole.right - width;
                } else {
                    left = (int) (hole.centerX() - width / 2f);
                }
            }
            // Offsets are in dp and converted here; positive values move the view right and down.
            left += DimenUtils.dp2px(component.getXOffset());
            top += DimenUtils.dp2px(component.getYOffset());
            // show uses only left and top; right and bottom just add the measured size.
            return new Rect(left, top, left + width, top + height);
        }
    }

    /** Full-screen dim layer with a transparent hole over the target. */
    static class MaskView extends FrameLayout {
        private final RectF hole;
        private final int style;
        private final int cornerRadius;
        private final Paint dimPaint = new Paint();
        private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        MaskView(Context context, RectF hole, int style, int cornerRadius) {
            super(context);
            this.hole = hole;
            this.style = style;
            this.cornerRadius = cornerRadius;
            // FrameLayout skips onDraw by default, so drawing is turned on here to paint the dim
            // layer and cut the hole.
            setWillNotDraw(false);
            // Uses a software layer so that PorterDuff CLEAR erases the dim pixels to transparent
            // instead of leaving a black area on the hardware path.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            // Black at alpha 0xB2, which is 178 of 255, or about 70% opacity.
            dimPaint.setColor(Color.argb(0xB2, 0, 0, 0));
            holePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), dimPaint);
            // An empty hole, for example when there is no target, leaves the whole view dimmed.
            if (hole.isEmpty()) {
                return;
            }
            if (style == STYLE_CIRCLE) {
                // The radius is half the longer side, so the circle covers the whole rect. For
                // example, a 216×96 hole gets radius 108 around its center and spills past the
                // rect above and below.
                float r = Math.max(hole.width(), hole.height()) / 2f;
                canvas.drawCircle(hole.centerX(), hole.centerY(), r, holePaint);
            } else {
                // cornerRadius was already converted to px by show.
                canvas.drawRoundRect(hole, cornerRadius, cornerRadius, holePaint);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Every touch is consumed, and the click fires only on ACTION_UP, so the overlay
            // blocks the page and is dismissed when the finger lifts.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
    }
}
