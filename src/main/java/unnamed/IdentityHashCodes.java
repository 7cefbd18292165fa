/*
 * Assigns long hash ids to objects, with every method synchronized on the single shared instance.
 * Generated ids come from one counter that starts at -1 and counts down. Ids are kept in weak
 * maps, so an entry disappears once its key is collected. An IdentifiedReference with a nonzero id
 * records that id for its target. A ReflectiveReference first tries a lazily looked-up method, and
 * then falls back to a generated id for its target.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.WeakHashMap;

public final class IdentityHashCodes {
   public static final LazyValue hashCodeMethod;
   public static final WeakHashMap hashCodesByKey;
   public static final WeakHashMap hashCodesByObject;
   public static long nextHashCode;
   public static final IdentityHashCodes instance;

   public final synchronized long getIdentityHash(IdentifiedReference reference) {
      long key = reference.id;
      // Id 0 means no id was assigned, so a generated one is used.
      if (key == 0L) {
         return this.computeHash(reference.target);
      }

      // Recording the id makes a later computeHash on the same target return it instead of
      // generating a new one.
      hashCodesByKey.put(reference.target, key);
      return key;
   }

   public final synchronized long getReflectiveHash(ReflectiveReference reference) {
      // This cache is keyed by the reference object itself, while the fallback id is stored
      // against its target.
      Map hashes = hashCodesByObject;
      Object hash = hashes.get(reference);
      if (hash == null) {
         IdentityHashCodes codes = instance;
         Method method = (Method)hashCodeMethod.getValue();
         long key;
            try {
               if (method == null) {
                  throw new Exception();
               }

               Object result = method.invoke(reference);
               key = (Long)result;
               // As with ids, a zero result counts as no hash.
               if (key == 0L) {
                  throw new Exception();
               }
            } catch (Exception e) {
               // No usable reflective hash, fall back to a generated one
               key = codes.computeHash(reference.target);
            }

         hash = key;
         hashes.put(reference, hash);
      }

      return ((Number)hash).longValue();
   }

   public final synchronized long computeHash(Object key) {
      Map hashes = hashCodesByKey;
      Object hash = hashes.get(key);
      if (hash == null) {
         // Generated hashes are negative and count downwards
         long next = nextHashCode--;
         hash = next;
         hashes.put(key, hash);
      }

      return ((Number)hash).longValue();
   }

   static {
      instance = new IdentityHashCodes();
      hashCodeMethod = new LazyValue(new ReflectiveSupplier(1));
      hashCodesByKey = new WeakHashMap();
      hashCodesByObject = new WeakHashMap();
      nextHashCode = -1L;
   }
}
