// Stand-in for AppCompat DropDownListView.
package dropdown;

import android.content.Context;
import android.widget.ListView;

public class DropDownList extends ListView {
    public Runnable stateChangeTask;

    public DropDownList(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
