/*
 * A fastjson property pre-filter that limits serialization of instances of one class to the
 * property names taken from @JSONField annotations on that class's declared fields, minus any
 * names in an exclusion set. The constructor collects the names once; the exclusion set starts
 * empty and is filled by callers through the live set that getExcludedNames returns. Objects of
 * other types are serialized unfiltered.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

/**
 * JSON 字段过滤器
 * 支持两种过滤方式：只序列化指定字段，或排除指定字段
 */
public class JsonFieldFilter implements PropertyPreFilter {
    /**
     * Both getters return these live sets, so names added by callers after construction take
     * effect on the next apply.
     */
    private final Set<String> jsonFieldNames = new HashSet<>();
    private final Set<String> excludedNames = new HashSet<>();
    private final Class<?> filterClass;

    public JsonFieldFilter(Class<? extends BaseResponse> filterClass) {
        this.filterClass = filterClass;
        // Only fields declared by the class itself are scanned; annotated fields inherited from
        // superclasses add no names.
        Field[] fields = filterClass.getDeclaredFields();
        for (Field field : fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                jsonFieldNames.add(annotation.name());
            }
        }
    }

    public Set<String> getJsonFieldNames() {
        return jsonFieldNames;
    }

    public Set<String> getExcludedNames() {
        return excludedNames;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        // A null object or one that is not an instance of filterClass keeps every property.
        if (object == null) {
            return true;
        }
        if (filterClass != null && !filterClass.isInstance(object)) {
            return true;
        }
        // Exclusion wins over inclusion: a name present in both sets is dropped.
        if (excludedNames.contains(name)) {
            return false;
        }
        // With no annotated fields every non-excluded property passes; with names {"id"}, property
        // "id" passes and "msg" is dropped.
        return jsonFieldNames.size() == 0 || jsonFieldNames.contains(name);
    }

    public Class<?> getFilterClass() {
        return filterClass;
    }
}
