/*
 * Checks that FlowAbortException, used as a CancellationException, keeps its collector in the flow
 * field, carries a fixed message and has an empty stack trace.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.flow.FlowCollector;

import org.junit.Test;

public class FlowAbortExceptionTest {
   @Test
   public void abortCarriesItsCollectorAndNoStackTrace() {
      // The lambda is never called; it only gives an identity to compare.
      FlowCollector collector = (value, continuation) -> {
         throw new FlowAbortException(null);
      };
      CancellationException abort = new FlowAbortException(collector);
      assertSame(collector, ((FlowAbortException)abort).flow);
      assertEquals("Flow was aborted, no more elements needed", abort.getMessage());
      assertEquals(0, abort.getStackTrace().length);
   }
}
