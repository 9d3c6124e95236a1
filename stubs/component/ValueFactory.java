// Stand-in for a library factory interface.
package component;

public interface ValueFactory {
    Object createDecoder();
}
