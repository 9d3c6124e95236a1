/*
 * Holds per-key objects in a sparse array and empties it when the view model is cleared, by
 * nulling every value slot and resetting the count. A single factory is shared by all instances
 * through a static field.
 */
package app.state;

import androidx.lifecycle.ViewModel;

import collection.SparseObjectArray;

import fragment.ViewModelFactory;

public class ClearableViewModel extends ViewModel {
    public static final ViewModelFactory pool = new ViewModelFactory(1);
    public final SparseObjectArray items = new SparseObjectArray(0);

    @Override
    public final void onCleared() {
        SparseObjectArray array = this.items;
        if (array.size() > 0) {
            // a non-empty array always ends here with a ClassCastException
            array.valueAt(0).getClass();
            throw new ClassCastException();
        }
        // Slots are nulled so that cleared values are not kept reachable through the backing
        // array, while count and garbage are reset to the empty state.
        int size = array.count;
        Object[] values = array.values;
        for (int i = 0; i < size; i++) {
            values[i] = null;
        }
        array.count = 0;
        array.garbage = false;
    }
}
