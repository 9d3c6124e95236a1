// Stand-in for Glide Encoder.
package encode;

import java.io.File;

public interface DataEncoder {
    boolean encodeToFile(Object data, File file, EncodeOptions options);
}
