package com.zenvelix.popwindow.basepopup;

import android.content.Context;

/**
 * A popup whose content is made on the first show rather than in the constructor, so a
 * subclass can set its fields before onCreateContentView and the view hooks run.
 */
public abstract class BaseLazyPopupWindow extends BasePopupWindow {

    public BaseLazyPopupWindow(Context context) {
        super(context, false);
    }
}
