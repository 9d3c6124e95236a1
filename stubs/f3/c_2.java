// Stand-in for the Play services immediate executor.
package f3;

import java.util.concurrent.Executor;

public class c_2 implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
