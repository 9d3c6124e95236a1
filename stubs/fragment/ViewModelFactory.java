// Stand-in for AndroidX ViewModelProvider.Factory (merged factory class; kind picks which).
package fragment;

public final class ViewModelFactory {
    public final int kind;

    public ViewModelFactory(int kind) {
        this.kind = kind;
    }
}
