// Stand-in for the Play services measurement app info parcel.
package measurement;

public class AppInfo {
}
