// Stand-in for a library decoder handle.
package codec;

import consent.DialogBinding;
import core.Component;

public class DecoderHandle {
    public final Component component;
    public final DialogBinding binding;

    public DecoderHandle(Component component, DialogBinding binding) {
        this.component = component;
        this.binding = binding;
    }
}
