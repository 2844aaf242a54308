package unnamed;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导蒙层上的一个元素：它的视图，以及相对高亮目标的位置。
 */
public interface MaskComponent {

    /** 放在目标左侧 */
    int ANCHOR_LEFT = 1;
    /** 放在目标右侧 */
    int ANCHOR_RIGHT = 2;
    /** 放在目标下方 */
    int ANCHOR_BOTTOM = 3;
    /** 放在目标上方 */
    int ANCHOR_TOP = 4;

    /** 与目标的起始边对齐 */
    int FIT_START = 32;
    /** 与目标的结束边对齐 */
    int FIT_END = 48;
    /** 与目标居中对齐 */
    int FIT_CENTER = 16;

    View getView(LayoutInflater inflater);

    /** ANCHOR_* 之一 */
    int getAnchor();

    /** FIT_* 之一 */
    int getFitPosition();

    /** 水平偏移，单位 dp */
    int getXOffset();

    /** 垂直偏移，单位 dp */
    int getYOffset();
}
