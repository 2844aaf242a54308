/*
 * Callback that the exchange mask components call when their text label is tapped.
 */
package com.zenvelix.social.widget.mask;

public interface OnNextListener {
    public void onNext();
}
