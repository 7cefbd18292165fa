package j$.time;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.StreamCorruptedException;

/**
 * The serialized form of the time types: a type byte, then the value's fields. Type 1 is a
 * Duration, its seconds as a long and its nanos as an int.
 */
public final class Ser implements Externalizable {
   private static final long serialVersionUID = 1L;
   private byte type;
   private Object object;

   public Ser() {
   }

   Ser(byte type, Object object) {
      this.type = type;
      this.object = object;
   }

   public void writeExternal(ObjectOutput out) throws IOException {
      out.writeByte(type);
      Duration duration = (Duration)object;
      out.writeLong(duration.seconds);
      out.writeInt(duration.nanos);
   }

   public void readExternal(ObjectInput in) throws IOException {
      type = in.readByte();
      if (type != 1) {
         throw new StreamCorruptedException("Unknown serialized type " + type);
      }
      object = Duration.create(in.readLong(), in.readInt());
   }

   private Object readResolve() {
      return object;
   }
}
