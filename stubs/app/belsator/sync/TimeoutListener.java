// Stand-in for the ads-identifier client that TimeoutWatchdog finishes when its wait runs out.
package app.belsator.sync;

public interface TimeoutListener {
    void onTimeout();
}
