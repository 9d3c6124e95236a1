// Stand-in for AndroidX SavedStateHandle (only named as a constructor parameter).
package androidx.lifecycle;

public final class SavedStateHandle {
}
