// Stand-in for a library holder of configuration parts.
package widget;

public class ConfigComponents {
    public Object firstStore;
    public Object secondStore;
    public Object thirdStore;
    public Object fourthStore;
    public Object firstSource;
    public Object secondSource;
    public Object taskRunner;
}
