// Stand-in for AppCompat ActionMenuPresenter.
package actionbar;

import menu.MenuModel;
import menu.PresenterCallback;

public class MenuPresenterHolder {
    public PresenterCallback callback;
    public MenuModel menu;
    public int openSubMenuId;
}
