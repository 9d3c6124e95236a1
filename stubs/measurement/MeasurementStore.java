// Stand-in for the Play services measurement store (no database here).
package measurement;

import android.database.sqlite.SQLiteDatabase;

public class MeasurementStore extends UploadComponent {
    public MeasurementStore(UploadController controller) {
        super(controller);
    }

    public void prune() {
    }

    public boolean isReady() {
        return false;
    }

    public SQLiteDatabase getDatabase() {
        return null;
    }
}
