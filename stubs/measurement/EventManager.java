// Stand-in for the Play services measurement event manager.
package measurement;

public class EventManager extends Component {
    public ScheduledTask pendingTask;
}
