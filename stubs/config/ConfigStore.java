// Stand-in for a library configuration store.
package config;

import store.DataStore;
import work.TaskRunner;

public class ConfigStore {
    public final DataStore[] stores;
    public final ConfigSource[] sources;
    public final TaskRunner taskRunner;

    public ConfigStore(DataStore first, DataStore second, DataStore third, DataStore fourth,
                       ConfigSource firstSource, ConfigSource secondSource, TaskRunner taskRunner) {
        this.stores = new DataStore[]{first, second, third, fourth};
        this.sources = new ConfigSource[]{firstSource, secondSource};
        this.taskRunner = taskRunner;
    }
}
