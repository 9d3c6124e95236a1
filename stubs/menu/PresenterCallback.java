// Stand-in for AppCompat MenuPresenter.Callback.
package menu;

public interface PresenterCallback {
    void onFragmentChanged(MenuModel menu, boolean allMenusAreClosing);

    boolean handleTabSelected(MenuModel subMenu);
}
