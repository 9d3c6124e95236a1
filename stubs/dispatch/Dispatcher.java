// Stand-in for a library dispatcher.
package dispatch;

import core.Element;

public interface Dispatcher {
    void accept(Element element);
}
