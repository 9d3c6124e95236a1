// Stand-in for FragmentManager.LaunchedFragmentInfo.
package fragment;

public class LaunchInfo {
    public String who;
    public int requestCode;
}
