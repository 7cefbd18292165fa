/*
 * Tests for the shared IdentityHashCodes instance. A nonzero id in an IdentifiedReference or
 * ReflectiveReference becomes the hash. An id of 0 yields a generated negative hash.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class IdentityHashCodesTest {
   private final IdentityHashCodes codes = IdentityHashCodes.instance;

   @Test
   public void suppliedReflectiveAndGeneratedHashesStayPerObject() {
      Object supplied = new Object();
      assertEquals(55, codes.getIdentityHash(new IdentifiedReference(55, supplied)));
      assertEquals(55, codes.computeHash(supplied));
      Object plain = new Object();
      long generated = codes.getIdentityHash(new IdentifiedReference(0, plain));
      assertTrue(generated < 0);
      // Generated hashes count down by one for each new object, so this assumes nothing else
      // generated a hash in between.
      assertEquals(generated - 1, codes.computeHash(new Object()));
      assertEquals(generated, codes.computeHash(plain));
      assertEquals(88, codes.getReflectiveHash(new ReflectiveReference(new Object(), 88)));
   }

   @Test
   public void reflectiveIdZeroFallsBackToTheTargetsGeneratedHashOnce() {
      Object target = new Object();
      ReflectiveReference reference = new ReflectiveReference(target, 0);
      long hash = codes.getReflectiveHash(reference);
      assertEquals(codes.computeHash(target), hash);
      // The target is removed from the static map, yet the same hash comes back, so the reference
      // itself must keep the first result.
      IdentityHashCodes.hashCodesByKey.remove(target);
      assertEquals(hash, codes.getReflectiveHash(reference));
   }
}
