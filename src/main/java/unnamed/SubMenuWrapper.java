/*
 * Adapts a support-library SupportSubMenu to the platform SubMenu interface. Each header and icon
 * call is forwarded to the wrapped menu, and the wrapper itself is returned.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import androidx.core.internal.view.SupportSubMenu;

class SubMenuWrapper extends MenuWrapper implements SubMenu {
    /**
     * Kept with its SupportSubMenu type so sub-menu calls can be made on it; the same object is
     * also handed to MenuWrapper.
     */
    private final SupportSubMenu wrappedMenu;

    SubMenuWrapper(Context context, SupportSubMenu supportMenu) {
        super(context, supportMenu);
        this.wrappedMenu = supportMenu;
    }

    @Override
    public SubMenu setHeaderTitle(int titleRes) {
        this.wrappedMenu.setHeaderTitle(titleRes);
        // Returning this rather than the wrapped menu's result keeps chained calls on the
        // platform-facing wrapper.
        return this;
    }

    @Override
    public SubMenu setHeaderTitle(CharSequence title) {
        this.wrappedMenu.setHeaderTitle(title);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(int iconRes) {
        this.wrappedMenu.setHeaderIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setHeaderIcon(Drawable icon) {
        this.wrappedMenu.setHeaderIcon(icon);
        return this;
    }

    @Override
    public SubMenu setHeaderView(View view) {
        this.wrappedMenu.setHeaderView(view);
        return this;
    }

    @Override
    public void clearHeader() {
        this.wrappedMenu.clearHeader();
    }

    @Override
    public SubMenu setIcon(int iconRes) {
        this.wrappedMenu.setIcon(iconRes);
        return this;
    }

    @Override
    public SubMenu setIcon(Drawable icon) {
        this.wrappedMenu.setIcon(icon);
        return this;
    }

    @Override
    public MenuItem getItem() {
        // The support item goes through the inherited wrapMenuItem, whose result is returned as
        // the MenuItem.
        return this.wrapMenuItem(this.wrappedMenu.getItem());
    }
}
