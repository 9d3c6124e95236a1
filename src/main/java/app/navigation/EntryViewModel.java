/*
 * A ViewModel with no state of its own; the SavedStateHandle given to its constructor is not kept.
 */
package app.navigation;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public final class EntryViewModel extends ViewModel {
    public EntryViewModel(SavedStateHandle handle) {
        super();
    }
}
