/*
 * Contract for a view filled from an AppCompat menu, and for each item view bound to one menu item
 * and a menu type.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

public interface MenuView {
    void initialize(MenuBuilder menuBuilder);

    interface ItemView {
        void initialize(MenuItemImpl data, int menuType);
        boolean prefersCondensedTitle();
        MenuItemImpl getItemData();
    }
}
