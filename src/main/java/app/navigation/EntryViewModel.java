package app.navigation;

import androidx.lifecycle.J;
import androidx.lifecycle.S_2;

public final class EntryViewModel extends S_2 {
    public EntryViewModel(J handle) {
        super();
    }
}
