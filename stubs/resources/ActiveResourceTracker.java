// Stand-in for Glide ActiveResources.
package resources;

import java.lang.ref.ReferenceQueue;

import references.ResourceReference;

public class ActiveResourceTracker {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();

    public void cleanUp(ResourceReference reference) {
        reference.clear();
    }
}
