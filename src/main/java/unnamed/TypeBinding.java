/*
 * A plain mutable holder that ties an owner type and a value type to a key, an id and a label,
 * with no behavior of its own.
 */
package unnamed;

public class TypeBinding {
    public Class<?> ownerType;
    public Class<?> valueType;
    public String key;
    public int id;
    public String label;
}
