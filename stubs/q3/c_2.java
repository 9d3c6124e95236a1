// Stand-in for the Firebase encoders' ProtoEnum (an enum with a wire number).
package q3;

public interface c_2 {
    /** getNumber. */
    int a();
}
