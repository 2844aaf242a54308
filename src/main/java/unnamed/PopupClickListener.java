package unnamed;

import android.view.View;

import com.zenvelix.popwindow.basepopup.BasePopupWindow;

/**
 * A click listener for a view in a popup; the popup sets itself in before each click, so the
 * listener can reach it.
 */
public abstract class PopupClickListener implements View.OnClickListener {
    public BasePopupWindow popup;
}
