// Stand-in for a library task runner.
package work;

public interface TaskRunner {
}
