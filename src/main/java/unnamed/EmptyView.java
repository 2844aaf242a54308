/*
 * Empty or error placeholder: shows an icon with text, hides, and exposes its View.
 */
package unnamed;

import android.view.View;

/**
 * 空页面（无数据、出错时的图标与提示）
 */
public interface EmptyView {

    void showTip(int iconResId, String text);

    void showHint(int iconResId, String text);

    void hide();

    View getView();
}
