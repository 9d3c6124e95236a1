// Stand-in for a FirebaseMessaging static holder.
package C3;

public class c_2 {
}
