/*
 * A cancellation that records the FlowCollector the flow was aborted from.
 */
package unnamed;

import kotlinx.coroutines.flow.FlowCollector;

import java.util.concurrent.CancellationException;

public final class FlowAbortException extends CancellationException {
    public final transient FlowCollector flow;

    public FlowAbortException(FlowCollector flow) {
        super("Flow was aborted, no more elements needed");
        this.flow = flow;
    }

    @Override
    public Throwable fillInStackTrace() {
        // The stack trace is left empty, so constructing this exception never walks the stack.
        setStackTrace(new StackTraceElement[0]);

        return this;
    }
}
