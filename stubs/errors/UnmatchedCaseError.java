// Stand-in for kotlin.NoWhenBranchMatchedException.
package errors;

public class UnmatchedCaseError extends RuntimeException {
}
