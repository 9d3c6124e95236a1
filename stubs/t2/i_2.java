// Stand-in for Play services TaskExecutors.
package t2;

public final class i_2 {
    public static final I1.q_2 a = new I1.q_2();
    public static final f3.c_2 b = new f3.c_2();

    private i_2() {
    }
}
