/*
 * Builds and handles the options menus of four screens, chosen by kind: 0 is the table screen, 1
 * the prediction screen, 2 login, and any other value settings. c inflates the matching menu
 * resource. a answers item taps by navigating, toggling panels or opening dialogs whose OK buttons
 * are DialogClickHandler, DialogActionListener or SaveCasinoListener instances, which do the
 * actual work. The host is cast per kind, so it must be the matching fragment type. Every branch
 * except the prediction one reports the tap as handled even when the id matches no item.
 */
package app.home.listeners;

import O.l_2;
import O.p_2;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.betting.BettingRecord;
import app.billing.SaveCasinoListener;
import app.billing.PredictionFragment;
import app.casino.ServiceHolder;
import app.belsator.data.DataWrapper;
import app.main.AppConfig;
import prefs.AppPrefs;
import app.belsator.sync.BelsatorSyncThread;
import app.table.EditTextDialogBinding;
import app.compat.CompatUtils;

import com.galnerex.casino.ui.LoginFragment;
import com.galnerex.casino.ui.SettingsFragment;
import com.galnerex.belsator.predictor.ui.home.TableFragment;
import com.galnerex.belsator.predictor2.R;
import com.google.android.gms.internal.measurement.g2_2;

import l.k_2;

import fragment.FragmentHost;

public final class OptionsMenuHandler implements p_2 {
    public final int kind;
    public final FragmentHost host;

    public OptionsMenuHandler(int kind, FragmentHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final boolean a(MenuItem item) {
        switch (this.kind) {
            case 0: {
                TableFragment tableFragment = (TableFragment) this.host;
                int itemId = item.getItemId();
                // The home arrow navigates up from the fragment's view; every other id goes
                // through the chain below.
                if (itemId == android.R.id.home) {
                    g2_2.e(tableFragment.getView()).navigateUp();
                } else {
                    String empty = "";
                    // New-game checks run in order: a table must be chosen, the device must be
                    // online, and an email must be stored. The first check that fails shows its
                    // message and stops, so a tap with no table selected gives table_choose_table
                    // even when offline.
                    if (itemId == R.id.menu_new_game) {
                        if (tableFragment.tableId <= 0L) {
                            tableFragment.showMessage(tableFragment.getString(R.string.table_choose_table));
                        } else if (!CompatUtils.isOnline()) {
                            tableFragment.showMessage(tableFragment.getString(R.string.check_login_network));
                        } else if (!CompatUtils.hasStoredEmail()) {
                            tableFragment.showMessage(tableFragment.getString(R.string.table_login_first));
                        } else {
                            String memberType = ServiceHolder.getSettingOrDefault("member_type", "");
                            // Member types "B" and "F" get neither a sync nor a dialog. Every
                            // other type, including an empty setting, starts a background sync of
                            // the shared repository before the user confirms, then asks whether to
                            // start a new game.
                            if (!memberType.equals("B") && !memberType.equals("F")) {
                                BelsatorSyncThread syncThread = new BelsatorSyncThread();
                                syncThread.payload = DataWrapper.getInstance();
                                syncThread.start();
                                AlertDialog.Builder builder = new AlertDialog.Builder(tableFragment.requireContext());
                                builder.setIcon(R.mipmap.table_alert_icon);
                                builder.setTitle(android.R.string.dialog_alert_title);
                                builder.setMessage(tableFragment.getString(R.string.table_confirm_new_game));
                                builder.setPositiveButton(android.R.string.ok, new DialogActionListener(1, tableFragment));
                                builder.setNegativeButton(android.R.string.no, null);
                                builder.create().show();
                            }
                        }
                    } else if (itemId == R.id.menu_delete_last) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(tableFragment.requireContext());
                        builder.setIcon(R.mipmap.table_alert_icon);
                        builder.setTitle(android.R.string.dialog_alert_title);
                        builder.setMessage(tableFragment.getString(R.string.table_confirm_delete_last));
                        // Same dialog shape as the sync confirmation, but DialogActionListener
                        // kind 0 instead of 1 selects the other action.
                        builder.setPositiveButton(android.R.string.ok, new DialogActionListener(0, tableFragment));
                        builder.setNegativeButton(android.R.string.no, null);
                        builder.create().show();
                    } else if (itemId == R.id.menu_analysis) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("selectedTableId", tableFragment.tableId);
                        bundle.putInt("color", tableFragment.currentTable.getColor());
                        g2_2.e(tableFragment.binding.root).navigate(R.id.nav_analysis, bundle, null);
                    } else if (itemId == R.id.menu_add_table) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(tableFragment.requireContext());
                        builder.setTitle(R.string.table_add_title);
                        EditTextDialogBinding dialogBinding = EditTextDialogBinding.inflate(LayoutInflater.from(tableFragment.requireContext()));
                        BettingRecord table = tableFragment.currentTable;
                        // With no current table the label is set to an empty string.
                        String tableName = table != null ? table.name : empty;
                        ((TextView) dialogBinding.label).setText(tableName);
                        builder.setView((LinearLayout) dialogBinding.root);
                        // The binding itself is the payload because DialogClickHandler kind 0
                        // reads its input field.
                        builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(tableFragment, dialogBinding, 0));
                        builder.setNegativeButton(android.R.string.no, null);
                        builder.create().show();
                    } else if (itemId == R.id.menu_array) {
                        // Each toggle flips GONE and VISIBLE and leaves an INVISIBLE panel
                        // unchanged. The two array layouts are flipped independently, so if they
                        // ever differ they stay out of step.
                        View upperPanel = tableFragment.binding.oneArrayLayout1;
                        if (upperPanel.getVisibility() == View.GONE) {
                            upperPanel.setVisibility(View.VISIBLE);
                        } else if (upperPanel.getVisibility() == View.VISIBLE) {
                            upperPanel.setVisibility(View.GONE);
                        }
                        View lowerPanel = tableFragment.binding.oneArrayLayout2;
                        if (lowerPanel.getVisibility() == View.GONE) {
                            lowerPanel.setVisibility(View.VISIBLE);
                        } else if (lowerPanel.getVisibility() == View.VISIBLE) {
                            lowerPanel.setVisibility(View.GONE);
                        }
                    } else if (itemId == R.id.menu_number) {
                        View extraPanel = tableFragment.binding.numberChartLayout;
                        if (extraPanel.getVisibility() == View.GONE) {
                            extraPanel.setVisibility(View.VISIBLE);
                        } else if (extraPanel.getVisibility() == View.VISIBLE) {
                            extraPanel.setVisibility(View.GONE);
                        }
                    } else if (itemId == R.id.menu_data) {
                        View detailPanel = tableFragment.binding.historyList;
                        if (detailPanel.getVisibility() == View.GONE) {
                            detailPanel.setVisibility(View.VISIBLE);
                        } else if (detailPanel.getVisibility() == View.VISIBLE) {
                            detailPanel.setVisibility(View.GONE);
                        }
                    } else if (itemId == R.id.menu_chart) {
                        View summaryPanel = tableFragment.binding.chartLayout;
                        if (summaryPanel.getVisibility() == View.GONE) {
                            summaryPanel.setVisibility(View.VISIBLE);
                        } else if (summaryPanel.getVisibility() == View.VISIBLE) {
                            summaryPanel.setVisibility(View.GONE);
                        }
                    }
                }
                return true;
            }
            case 1: {
                boolean handled;
                if (item.getItemId() == R.id.menu_add) {
                    PredictionFragment fragment = (PredictionFragment) this.host;
                    AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                    builder.setTitle(R.string.casino_add_title);
                    EditTextDialogBinding dialogBinding = EditTextDialogBinding.inflate(LayoutInflater.from(fragment.requireContext()));
                    // The selected index is read from preferences as a decimal string, defaulting
                    // to "0". It picks the record whose status fills the label and is also passed
                    // to SaveCasinoListener.
                    int position = Integer.parseInt(AppPrefs.getString("selected_location_position", "0"));
                    String memo = ((BettingRecord) fragment.locations.get(position)).status;
                    ((TextView) dialogBinding.label).setText(memo);
                    builder.setView((LinearLayout) dialogBinding.root);
                    builder.setPositiveButton(android.R.string.ok, new SaveCasinoListener(fragment, dialogBinding, position));
                    builder.setNegativeButton(android.R.string.no, null);
                    builder.create().show();
                    handled = true;
                } else {
                    handled = false;
                }
                // Only this kind returns false for ids it does not handle, leaving them to other
                // menu handlers.
                return handled;
            }
            case 2: {
                LoginFragment loginFragment = (LoginFragment) this.host;
                int itemId = item.getItemId();
                if (itemId == android.R.id.home) {
                    loginFragment.viewInjector.popBackStack();
                } else if (itemId != R.id.menu_login_key && itemId != R.id.menu_login_key_more) {
                    if (itemId == R.id.menu_login_help) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(loginFragment.requireContext());
                        View view = LayoutInflater.from(loginFragment.requireContext()).inflate(R.layout.login_help_dialog, null);
                        TextView titleView = (TextView) view.findViewById(R.id.textViewInfo);
                        TextView messageView = (TextView) view.findViewById(R.id.textViewInfoBody);
                        titleView.setText(R.string.login_help_title);
                        messageView.setText(loginFragment.getString(R.string.login_help_text1) + loginFragment.getString(R.string.login_help_text2));
                        builder.setView(view);
                        builder.setPositiveButton(android.R.string.ok, null);
                        builder.create().show();
                    }
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(loginFragment.requireContext());
                    builder.setTitle(R.string.login_key_title);
                    View view = LayoutInflater.from(loginFragment.requireContext()).inflate(R.layout.login_key_dialog, null);
                    TextView titleView = (TextView) view.findViewById(R.id.textViewLocationName);
                    TextView messageView = (TextView) view.findViewById(R.id.textViewKeyMessage);
                    ((TextView) view.findViewById(R.id.textViewKeyNote)).setVisibility(View.VISIBLE);
                    titleView.setText(R.string.login_key_text);
                    messageView.setText(R.string.login_key_text);
                    builder.setView(view);
                    // The inflated view is the payload because DialogClickHandler kind 1 looks up
                    // loginId in it.
                    builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(loginFragment, view, 1));
                    builder.setNegativeButton(android.R.string.cancel, null);
                    builder.create().show();
                }
                return true;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) this.host;
                int itemId = item.getItemId();
                if (itemId == android.R.id.home) {
                    settingsFragment.viewInjector.popBackStack();
                } else if (itemId == R.id.menu_change_password) {
                    // Runs each time the item is chosen, before the dialog is built.
                    AppConfig.registerNetworkCallback(settingsFragment.requireContext());
                    AlertDialog.Builder builder = new AlertDialog.Builder(settingsFragment.requireContext());
                    builder.setTitle(R.string.change_password_title);
                    View view = LayoutInflater.from(settingsFragment.requireContext()).inflate(R.layout.login_change_password, null);
                    builder.setView(view);
                    // DialogClickHandler kind 2 reads changeKey1 and changeKey2 from this view.
                    builder.setPositiveButton(android.R.string.ok, new DialogClickHandler(settingsFragment, view, 2));
                    builder.setNegativeButton(android.R.string.no, null);
                    builder.create().show();
                }
                return true;
            }
        }
    }

    @Override
    public final void c(Menu menu, MenuInflater inflater) {
        switch (this.kind) {
            case 0:
                inflater.inflate(R.menu.table_menu, menu);
                // When the menu is a k_2, group dividers are enabled through it directly.
                // Otherwise l_2.a is invoked with true only on API 28 or later, where
                // Menu.setGroupDividerEnabled exists.
                if (menu instanceof k_2) {
                    ((k_2) menu).setGroupDividerEnabled(true);
                } else if (Build.VERSION.SDK_INT >= 28) {
                    l_2.a(menu, true);
                }
                return;
            case 1:
                // This menu supplies menu_add, the only item the kind 1 branch of a handles.
                inflater.inflate(R.menu.main, menu);
                return;
            case 2:
                inflater.inflate(R.menu.login_menu, menu);
                return;
            default:
                inflater.inflate(R.menu.login_settings_menu, menu);
                return;
        }
    }
}
