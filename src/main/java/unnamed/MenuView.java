package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuView {
    void initialize(MenuBuilder menuBuilder);

    interface ItemView {
        void initialize(MenuItem2 data, int menuType);
        boolean prefersCondensedTitle();
        MenuItem2 getItemData();
    }
}
