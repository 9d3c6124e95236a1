// Stand-in for AndroidX EmojiCompat.
package emoji;

public class EmojiSupport {
    public static volatile EmojiSupport instance;

    public static EmojiSupport get() {
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    /**
     * Loads nothing, unlike EmojiCompat, which starts loading.
     */
    public void load() {
    }
}
