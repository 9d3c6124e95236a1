// Stand-in for a library configuration store.
package config;

import store.DataStore;
import work.TaskRunner;

public class ConfigStore {
    public ConfigStore(DataStore first, DataStore second, DataStore third, DataStore fourth,
                       ConfigSource firstSource, ConfigSource secondSource, TaskRunner taskRunner) {
    }
}
