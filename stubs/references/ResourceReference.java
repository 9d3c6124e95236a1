// Stand-in for Glide ActiveResources.ResourceWeakReference.
package references;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public class ResourceReference extends WeakReference<Object> {
    /**
     * Keeps no key or resource, unlike Glide's, which holds both.
     */
    public ResourceReference(Object referent, ReferenceQueue<Object> queue) {
        super(referent, queue);
    }
}
