// Stand-in for Play services Tasks RuntimeExecutionException.
package t2;

public class f_2 extends RuntimeException {
    public f_2(Throwable cause) {
        super(cause);
    }
}
