// Stand-in for a library relay interface.
package relay;

import core.Element;

public interface Relay {
    void forward(Element element);
}
