// Stand-in for a library pair.
package holder;

public class ValuePair {
    public Object first;
    public Object second;
}
