/*
 * Subclass of ProtoLiteBase that adds no members of its own.
 */
package unnamed;

public class ProtoLiteDefaults extends ProtoLiteBase {
}
