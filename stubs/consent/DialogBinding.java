// Stand-in for a library binding.
package consent;

public interface DialogBinding {
}
