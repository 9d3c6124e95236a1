// Stand-in for the Play services measurement session tracker.
package measurement;

public class SessionTracker extends Component {
    public boolean backgrounded;
    public final EngagementTracker engagement = new EngagementTracker();
}
