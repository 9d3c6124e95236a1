// Stand-in for the measurement library's owner object.
package consent;

public class ConsentOwner {
}
