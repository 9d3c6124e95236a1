// Stand-in for Glide's EncoderRegistry.Entry.
package registry;

import encode.Encoder;

public class EncoderEntry {
    public final Class<?> dataClass;
    public final Encoder encoder;

    public EncoderEntry(Class<?> dataClass, Encoder encoder) {
        this.dataClass = dataClass;
        this.encoder = encoder;
    }
}
