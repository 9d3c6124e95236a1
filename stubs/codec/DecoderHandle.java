// Stand-in for a library decoder handle.
package codec;

import consent.DialogBinding;
import core.Component;

public class DecoderHandle {
    public DecoderHandle(Component component, DialogBinding binding) {
    }
}
