// Stand-in for a library configuration source.
package config;

public interface ConfigSource {
}
