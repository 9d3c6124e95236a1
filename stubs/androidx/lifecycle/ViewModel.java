// Stand-in for AndroidX ViewModel.
package androidx.lifecycle;

public abstract class ViewModel {
    /** Called when the model is no longer used. */
    protected void onCleared() {
    }
}
