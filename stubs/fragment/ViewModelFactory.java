// Stand-in for AndroidX ViewModelProvider.Factory (merged factory class; kind picks which).
package fragment;

public final class ViewModelFactory {
    public ViewModelFactory(int kind) {
    }
}
