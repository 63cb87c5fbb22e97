/*
 * Turns objects into org.json values by walking their fields and rebuilds them by reflection, with
 * per-class converter functions in two static maps that take precedence over the built-in rules.
 * toJson dispatches on the runtime type: a serializer registered on the class or any superclass,
 * then plain scalars, enums by name, dates as epoch seconds, maps as objects, collections as
 * arrays, and anything else field by field. fromJson builds the object through its no-argument
 * constructor and fills each field that is present and non-null in the JSON through convert.
 * convert reads the field's generic type to rebuild nested lists, sets, maps and objects.
 * Converters must be registered before the calls that need them, since the maps are consulted on
 * every call.
 */
package im.getsocial.sdk.json.serializer;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Converts objects to org.json values and back through their fields, with custom converters per
 * class.
 */
public class Getson {
    /**
     * Keyed by exact class: toJson also tries superclasses, but never interfaces, while fromJson
     * and convert look up only the exact class.
     */
    private static final Map<Class<?>, Function<Object, Object>> serializers = new HashMap<>();
    private static final Map<Class<?>, Function<Object, Object>> deserializers = new HashMap<>();

    /**
     * Registering again for the same class replaces the earlier function; the unchecked cast holds
     * because toJson applies it only to instances of klass or a subclass.
     */
    @SuppressWarnings("unchecked")
    public static <T> void registerCustomSerializer(Class<T> klass, Function<T, Object> serializer) {
        serializers.put(klass, (Function<Object, Object>) serializer);
    }

    /**
     * The function receives the raw org.json value: the whole JSONObject when called from
     * fromJson, or whatever JSON value sits at a field, element or map entry when called from
     * convert.
     */
    @SuppressWarnings("unchecked")
    public static <T> void registerCustomDeserializer(Class<T> klass, Function<Object, T> deserializer) {
        deserializers.put(klass, (Function<Object, Object>) deserializer);
    }

    /**
     * Gives null, a JSONObject, a JSONArray, or a String, Number or Boolean.
     */
    @SneakyThrows
    public static Object toJson(Object value) {
        if (value == null) {
            return null;
        }
        // Climbs from the runtime class up to Object, so the nearest registered class wins and a
        // converter for a superclass also covers its subclasses.
        for (Class<?> klass = value.getClass(); klass != null; klass = klass.getSuperclass()) {
            if (serializers.containsKey(klass)) {
                return serializers.get(klass).apply(value);
            }
        }
        if (value instanceof String || value instanceof Number || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // Whole seconds since the epoch, dropping milliseconds: a Date of 1500999 ms gives 1500.
        // convert has no Date case, so reading dates back relies on a registered deserializer.
        if (value instanceof Date) {
            return ((Date) value).getTime() / 1000L;
        }
        if (value instanceof Map) {
            JSONObject object = new JSONObject();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // Keys go through String.valueOf, so a null key becomes "null". A value whose
                // toJson is null is dropped, because org.json's put with null removes the key; the
                // same holds for null fields below.
                object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
            }
            return object;
        }
        if (value instanceof Collection) {
            JSONArray array = new JSONArray();
            for (Object element : (Collection<?>) value) {
                // Null elements are stored as JSONObject.NULL so they stay in their positions as
                // JSON null.
                array.put(element == null ? JSONObject.NULL : toJson(element));
            }
            return array;
        }
        // Every other type is written field by field, superclass fields first. Two fields sharing
        // one key through @Key overwrite each other, and the later (subclass) field wins.
        JSONObject object = new JSONObject();
        for (Field field : fields(value.getClass())) {
            // Works on private fields because fields() made them accessible; @SneakyThrows lets
            // IllegalAccessException escape unchecked.
            object.put(key(field), toJson(field.get(value)));
        }
        return object;
    }

    @SneakyThrows
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(JSONObject json, Class<T> klass) {
        if (deserializers.containsKey(klass)) {
            return (T) deserializers.get(klass).apply(json);
        }
        // Needs a no-argument constructor of any visibility; without one, NoSuchMethodException is
        // rethrown unchecked by @SneakyThrows.
        Constructor<T> constructor = klass.getDeclaredConstructor();
        constructor.setAccessible(true);
        T object = constructor.newInstance();
        for (Field field : fields(klass)) {
            // Absent keys and JSON null leave the field as the constructor set it, so parsing {}
            // gives an object holding only its defaults.
            if (json.has(key(field)) && !json.isNull(key(field))) {
                // getGenericType keeps type arguments such as List<Foo>, so convert can type the
                // elements.
                field.set(object, convert(json.get(key(field)), field.getGenericType()));
            }
        }
        return object;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(Object value, Type type) {
        Class<?> klass = raw(type);
        if (deserializers.containsKey(klass)) {
            return deserializers.get(klass).apply(value);
        }
        // Object fields keep the org.json value as it is: a JSONObject, JSONArray, String, Number
        // or Boolean.
        if (klass == Object.class) {
            return value;
        }
        if (klass == String.class) {
            // Any JSON value is accepted: the number 5 gives "5", and a nested object gives its
            // JSON text.
            return String.valueOf(value);
        }
        if (klass == int.class || klass == Integer.class) {
            // Numbers are narrowed, so 2.9 gives 2, and a string value throws ClassCastException.
            return ((Number) value).intValue();
        }
        if (klass == long.class || klass == Long.class) {
            return ((Number) value).longValue();
        }
        if (klass == double.class || klass == Double.class) {
            return ((Number) value).doubleValue();
        }
        if (klass == boolean.class || klass == Boolean.class) {
            return value;
        }
        if (klass.isEnum()) {
            // Matches the exact constant name; an unknown name throws IllegalArgumentException,
            // and a non-string value throws ClassCastException.
            return Enum.valueOf((Class<Enum>) klass, (String) value);
        }
        // A raw List, Set or Map without type arguments treats its contents as Object, so they
        // stay raw org.json values.
        Type[] arguments = type instanceof ParameterizedType
                ? ((ParameterizedType) type).getActualTypeArguments() : new Type[] {Object.class, Object.class};
        if (List.class.isAssignableFrom(klass) || Set.class.isAssignableFrom(klass)) {
            // Every Set type gets a HashSet and every List type an ArrayList, so the declared
            // field type must accept these. A HashSet also drops order and duplicates:
            // ["b","a","b"] gives {a, b}.
            Collection<Object> result = Set.class.isAssignableFrom(klass) ? new HashSet<>() : new ArrayList<>();
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                // JSON null elements stay null instead of going through convert.
                result.add(array.isNull(i) ? null : convert(array.opt(i), arguments[0]));
            }
            return result;
        }
        if (Map.class.isAssignableFrom(klass)) {
            // Entries keep the order in which object.keys() yields them.
            Map<Object, Object> result = new LinkedHashMap<>();
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext();) {
                String key = keys.next();
                // Keys stay Strings unless the key type has a registered deserializer. For
                // example, a map declared with enum keys still holds String keys without one,
                // because generics are erased.
                result.put(deserializers.containsKey(raw(arguments[0])) ? convert(key, arguments[0]) : key,
                        object.isNull(key) ? null : convert(object.opt(key), arguments[1]));
            }
            return result;
        }
        // Any other class is read recursively as a nested object, so the value must be a
        // JSONObject or the cast throws.
        return fromJson((JSONObject) value, klass);
    }

    private static Class<?> raw(Type type) {
        // Only Class and ParameterizedType are handled; a wildcard argument such as List<? extends
        // Foo> makes the cast throw.
        return type instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) type).getRawType() : (Class<?>) type;
    }

    private static String key(Field field) {
        Key key = field.getAnnotation(Key.class);
        // The same name is used for writing and reading, so renaming through @Key changes both
        // directions.
        return key == null ? field.getName() : key.value();
    }

    private static List<Field> fields(Class<?> klass) {
        // Recursion bottoms out at Object, whose superclass is null, so ancestors' fields come
        // first. The list is rebuilt on every call, with no caching.
        List<Field> fields = klass.getSuperclass() == null ? new ArrayList<>() : fields(klass.getSuperclass());
        for (Field field : klass.getDeclaredFields()) {
            // Skips static and transient fields, plus synthetic ones such as an inner class's
            // reference to its outer instance.
            if ((field.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) == 0 && !field.isSynthetic()) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }
}
