// Stand-in for Glide's Reader.EndOfFileException.
package stream;

import java.io.IOException;

public class EndOfStreamException extends IOException {
}
