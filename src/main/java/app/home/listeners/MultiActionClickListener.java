/*
 * Routes a view click to one of several behaviours chosen by an action code, casting the stored
 * target to the type each case expects. The cases cover saving on the table fragment, and
 * selecting a navigation menu item. They also cover switching o0 of a j_2 between 1 and 2, and
 * dispatching dialog button messages. The rest run an ActionTarget, collapse a toolbar's expanded
 * item, open a YouTube channel, or hand the click to a Preference.
 */
package app.home.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.view.View;

import actions.ActionTarget;

import alertdialog.ButtonDialogController;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import app.billing.PointItemHolder;
import app.billing.PredictionFragment;

import com.galnerex.belsator.predictor.ui.home.TableFragment;
import com.google.android.material.datepicker.j_2;
import com.google.android.material.internal.NavigationMenuItemView;

import menuview.MenuEntry;

import navmenu.NavigationAdapter;
import navmenu.NavigationPresenter;

import selection.ItemSelectionHandler;

import toolbarmenu.ExpandedItemPresenter;

public final class MultiActionClickListener implements View.OnClickListener
{
    public final Object target;
    public final int action;

    public MultiActionClickListener(int action, final Object target)
    {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v)
    {
        // A target of the wrong type for its action code throws ClassCastException.
        switch (this.action) {
            case 0:
                ((TableFragment) target).onClickSave(v);
                break;
            case 1:
                NavigationMenuItemView itemView = (NavigationMenuItemView) v;
                NavigationPresenter menu = (NavigationPresenter) target;
                boolean result = false;
                NavigationAdapter w = menu.adapter;
                if (w != null) {
                    // Adapter updates stay suspended while the item action runs, and are resumed
                    // below before any refresh.
                    w.updatesSuspended = true;
                }
                MenuEntry item = itemView.getItemData();
                // Only a checkable item whose action ran is marked checked. Only then does the
                // menu refresh, after updates are resumed.
                boolean invoked = menu.menuBuilder.performItemAction(item, menu, 0);
                if (item != null && item.isCheckable() && invoked) {
                    menu.adapter.setCheckedItem(item);
                    result = true;
                }
                NavigationAdapter adapter = menu.adapter;
                if (adapter != null) {
                    adapter.updatesSuspended = false;
                }
                if (result) {
                    menu.refresh();
                }
                break;
            case 2:
                final j_2 datePicker = (j_2) target;
                // Passes U the other of the values 1 and 2. Any other value of o0 does nothing.
                if (datePicker.o0 == 2) {
                    datePicker.U(1);
                } else if (datePicker.o0 == 1) {
                    datePicker.U(2);
                }
                break;
            case 3:
                ButtonDialogController controller = (ButtonDialogController) target;
                Message m = null;
                // Message.obtain copies the stored message, so the template stays usable for later
                // clicks.
                if (v == controller.firstButton && controller.firstButtonMessage != null) {
                    m = Message.obtain(controller.firstButtonMessage);
                } else if (v == controller.secondButton && controller.secondButtonMessage != null) {
                    m = Message.obtain(controller.secondButtonMessage);
                } else if (v == controller.thirdButton && controller.thirdButtonMessage != null) {
                    m = Message.obtain(controller.thirdButtonMessage);
                }
                if (m != null) {
                    m.sendToTarget();
                }
                // Posted after every click, even when no button message matched.
                controller.handler.obtainMessage(1, controller.dialog).sendToTarget();
                break;
            case 4:
                ActionTarget actionTarget = (ActionTarget) target;
                actionTarget.perform();
                break;
            case 5:
                Toolbar t = (Toolbar) target;
                ExpandedItemPresenter expandedPresenter = t.d0;
                MenuEntry expandedItem;
                // With no presenter or no expanded item, the click does nothing.
                if (expandedPresenter == null) {
                    expandedItem = null;
                } else {
                    expandedItem = expandedPresenter.expandedItem;
                }

                if (null != expandedItem) {
                    expandedItem.collapseActionView();
                }
                break;
            case 6:
                final PredictionFragment fragment = (PredictionFragment) target;
                Intent intent = null;

                try {
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("https://www.youtube.com/channel/UCexamplechannel00000000/"));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // setPackage limits the intent to the YouTube app. NEW_TASK lets it start as a
                    // separate task.
                    intent.setPackage("com.google.android.youtube");
                    // Any exception from starting the activity is caught, so the click then does
                    // nothing.
                    fragment.startActivity(intent);
                } catch (Exception e) {
                }
                break;
            case 7:
                final PointItemHolder holder = (PointItemHolder) target;
                ItemSelectionHandler selectionHandler = (ItemSelectionHandler) holder.adapter.listener;
                // Look up the code of the clicked entry
                String code = ((app.betting.OddsEntry) holder.adapter.items.get(holder.getItemPosition())).code;
                break;
            default:
                final Preference pref = (Preference) target;
                pref.r(v);
        }
    }
}
