// Stand-in for Volley Response.
package common;

public class Reply {
}
