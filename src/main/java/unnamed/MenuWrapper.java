package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.appcompat.view.menu.MenuWrapperICS;
import androidx.core.internal.view.SupportMenu;
import androidx.core.internal.view.SupportMenuItem;

/**
 * Adapts a SupportMenu to the platform Menu interface (appcompat's MenuWrapperICS forwards each
 * Menu call to the wrapped menu); wrapMenuItem hands support items out as platform MenuItems.
 */
class MenuWrapper extends MenuWrapperICS {
    private final Context context;

    MenuWrapper(Context context, SupportMenu supportMenu) {
        super(context, supportMenu);
        this.context = context;
    }

    MenuItem wrapMenuItem(MenuItem item) {
        if (item instanceof SupportMenuItem) {
            return new MenuItemWrapperICS(context, (SupportMenuItem) item);
        }
        return item;
    }
}
