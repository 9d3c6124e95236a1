/*
 * Fixed destination ids for login, the casino table and casino settings, taken from the generated
 * R ids so navigation calls share one name for each.
 */
package navigation;

import com.galnerex.belsator.predictor2.R;

/** Navigation destinations opened from the casino list. */
public final class NavActions {
    public static final int ACTION_OPEN_LOGIN = R.id.nav_login;
    public static final int ACTION_OPEN_CASINO = R.id.nav_table;
    public static final int ACTION_OPEN_CASINO_INFO = R.id.nav_casino_setting;

    private NavActions() {
    }
}
