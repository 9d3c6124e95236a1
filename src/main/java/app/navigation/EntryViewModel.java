package app.navigation;

import androidx.lifecycle.J;
import androidx.lifecycle.ViewModel;

public final class EntryViewModel extends ViewModel {
    public EntryViewModel(J handle) {
        super();
    }
}
