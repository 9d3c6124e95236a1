// Stand-in for the Play services measurement upload provider.
package measurement;

public class UploadProvider {
}
