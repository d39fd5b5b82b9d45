// Stand-in for Firebase Realtime Database (working replacement; Firebase is not served by the registry): maps the app's objects to tree nodes and plain values back onto the app's classes, with Firebase's rules.
package com.google.firebase.database;

import android.util.Log;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Writing: Strings, Booleans, Longs and Doubles are kept (Integer becomes Long, Float becomes Double),
 * enums become their names, Maps with String keys and Lists (index keys "0", "1", ...) become children,
 * and any other object becomes the children named by its public getters (getX/isX gives "x") and
 * public fields. Null values are left out. Reading: a class is built with its no-argument constructor
 * and filled through its public setters, public fields, and fields named like one of its properties.
 */
final class CustomClassMapper {

    private CustomClassMapper() {
    }

    static Object toNode(Object o) {
        if (o == null || o instanceof String || o instanceof Boolean || o instanceof Long || o instanceof Double) {
            return o;
        }
        if (o instanceof Integer) {
            return ((Integer) o).longValue();
        }
        if (o instanceof Float) {
            return ((Float) o).doubleValue();
        }
        if (o instanceof Number) {
            throw new DatabaseException("Numbers of type " + o.getClass().getSimpleName()
                    + " are not supported, please use an int, long, float or double");
        }
        if (o instanceof Character) {
            throw new DatabaseException("Characters are not supported, please use Strings");
        }
        if (o instanceof Enum) {
            return ((Enum<?>) o).name();
        }
        if (o.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        TreeMap<String, Object> children = new TreeMap<>(Repo.KEY_ORDER);
        if (o instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) o).entrySet()) {
                if (!(entry.getKey() instanceof String)) {
                    throw new DatabaseException("Maps with non-string keys are not supported");
                }
                putNode(children, (String) entry.getKey(), entry.getValue());
            }
        } else if (o instanceof List) {
            List<?> list = (List<?>) o;
            for (int i = 0; i < list.size(); i++) {
                putNode(children, String.valueOf(i), list.get(i));
            }
        } else if (o instanceof Collection) {
            throw new DatabaseException("Serializing Collections is not supported, please use Lists instead");
        } else {
            for (Map.Entry<String, Object> property : beanValues(o).entrySet()) {
                putNode(children, property.getKey(), property.getValue());
            }
        }
        // A bean with no getters and no public fields gives null here, so it is left out of its
        // parent, while Firebase throws a DatabaseException saying the class has no properties to
        // serialize.
        return children.isEmpty() ? null : children;
    }

    private static void putNode(Map<String, Object> children, String key, Object value) {
        Object node = toNode(value);
        if (node != null) {
            children.put(key, node);
        }
    }

    private static Map<String, Object> beanValues(Object bean) {
        Map<String, Object> values = new HashMap<>();
        try {
            for (Method method : bean.getClass().getMethods()) {
                if (isGetter(method)) {
                    method.setAccessible(true);
                    // When two getters give the same property name, such as getActive and
                    // isActive, one of them silently wins here, while Firebase throws a
                    // DatabaseException for conflicting getters.
                    values.put(propertyName(method), method.invoke(bean));
                }
            }
            for (Field field : bean.getClass().getFields()) {
                if (isProperty(field)) {
                    values.putIfAbsent(field.getName(), field.get(bean));
                }
            }
        } catch (InvocationTargetException e) {
            throw new DatabaseException("Failed to read a property of " + bean.getClass().getName(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new DatabaseException("Failed to read a property of " + bean.getClass().getName(), e);
        }
        return values;
    }

    static Type typeOf(GenericTypeIndicator<?> indicator) {
        Type superclass = indicator.getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType
                && ((ParameterizedType) superclass).getRawType() == GenericTypeIndicator.class) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        throw new DatabaseException("Not a direct subclass of GenericTypeIndicator: " + superclass);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T convert(Object o, Type type) {
        if (o == null) {
            return null;
        }
        if (type instanceof ParameterizedType) {
            Class<?> raw = (Class<?>) ((ParameterizedType) type).getRawType();
            Type[] arguments = ((ParameterizedType) type).getActualTypeArguments();
            if (List.class.isAssignableFrom(raw)) {
                if (!(o instanceof List)) {
                    throw new DatabaseException("Expected a List while deserializing, but got a " + o.getClass());
                }
                List<Object> list = new ArrayList<>();
                for (Object item : (List<?>) o) {
                    list.add(convert(item, arguments[0]));
                }
                return (T) list;
            }
            if (Map.class.isAssignableFrom(raw)) {
                if (arguments[0] != String.class) {
                    throw new DatabaseException("Only Maps with string keys are supported, but found Map with key type "
                            + arguments[0]);
                }
                Map<String, Object> map = new HashMap<>();
                for (Map.Entry<String, Object> entry : expectMap(o).entrySet()) {
                    map.put(entry.getKey(), convert(entry.getValue(), arguments[1]));
                }
                return (T) map;
            }
            if (Collection.class.isAssignableFrom(raw)) {
                throw new DatabaseException("Collections are not supported, please use Lists instead");
            }
            return (T) toBean(o, raw);
        }
        if (type instanceof WildcardType) {
            return convert(o, ((WildcardType) type).getUpperBounds()[0]);
        }
        if (type instanceof TypeVariable) {
            return convert(o, ((TypeVariable<?>) type).getBounds()[0]);
        }
        if (!(type instanceof Class) || ((Class<?>) type).isArray()) {
            throw new DatabaseException("Converting to Arrays is not supported, please use Lists instead");
        }
        Class<?> c = (Class<?>) type;
        if (c == Object.class) {
            return (T) o;
        }
        if (c == String.class) {
            if (o instanceof String) {
                return (T) o;
            }
            throw failedToConvert(o, "String");
        }
        if (c == Boolean.class || c == boolean.class) {
            if (o instanceof Boolean) {
                return (T) o;
            }
            throw failedToConvert(o, "boolean");
        }
        if (c == Integer.class || c == int.class) {
            return (T) toInt(o);
        }
        if (c == Long.class || c == long.class) {
            return (T) toLong(o);
        }
        if (c == Double.class || c == double.class) {
            return (T) toDouble(o);
        }
        if (c == Float.class || c == float.class) {
            return (T) Float.valueOf(toDouble(o).floatValue());
        }
        if (c.isPrimitive() || Number.class.isAssignableFrom(c) || c == Character.class) {
            throw new DatabaseException("Deserializing values to " + c.getSimpleName() + " is not supported");
        }
        if (c.isEnum()) {
            if (o instanceof String) {
                try {
                    return (T) Enum.valueOf((Class) c, (String) o);
                } catch (IllegalArgumentException e) {
                    throw new DatabaseException("Could not find enum value of " + c.getName() + " for value \"" + o + "\"");
                }
            }
            throw failedToConvert(o, c.getName());
        }
        if (c.getTypeParameters().length > 0) {
            throw new DatabaseException("Class " + c.getName()
                    + " has generic type parameters, please use GenericTypeIndicator instead");
        }
        return (T) toBean(o, c);
    }

    private static Integer toInt(Object o) {
        if (o instanceof Integer) {
            return (Integer) o;
        }
        if (o instanceof Long || o instanceof Double) {
            double value = ((Number) o).doubleValue();
            if (value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE) {
                return ((Number) o).intValue();
            }
            throw new DatabaseException("Numeric value out of 32-bit integer range: " + value
                    + ". Did you mean to use a long or double instead of an int?");
        }
        throw failedToConvert(o, "int");
    }

    private static Long toLong(Object o) {
        if (o instanceof Integer || o instanceof Long) {
            return ((Number) o).longValue();
        }
        if (o instanceof Double) {
            double value = (Double) o;
            if (value >= Long.MIN_VALUE && value <= Long.MAX_VALUE) {
                return (long) value;
            }
            throw new DatabaseException("Numeric value out of 64-bit long range: " + value
                    + ". Did you mean to use a double instead of a long?");
        }
        throw failedToConvert(o, "long");
    }

    private static Double toDouble(Object o) {
        if (o instanceof Integer || o instanceof Double) {
            return ((Number) o).doubleValue();
        }
        if (o instanceof Long) {
            double value = ((Long) o).doubleValue();
            if ((long) value == (Long) o) {
                return value;
            }
            throw new DatabaseException("Loss of precision while converting number to double: " + o
                    + ". Did you mean to use a 64-bit long instead?");
        }
        throw failedToConvert(o, "double");
    }

    private static DatabaseException failedToConvert(Object o, String target) {
        return new DatabaseException("Failed to convert value of type " + o.getClass().getName() + " to " + target);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> expectMap(Object o) {
        if (o instanceof Map) {
            return (Map<String, Object>) o;
        }
        throw new DatabaseException("Expected a Map while deserializing, but got a " + o.getClass());
    }

    private static Object toBean(Object o, Class<?> c) {
        Map<String, Object> values = expectMap(o);
        Map<String, Method> setters = new HashMap<>();
        Set<String> properties = new HashSet<>();
        for (Method method : c.getMethods()) {
            if (isSetter(method)) {
                setters.putIfAbsent(propertyName(method), method);
            }
            if (isSetter(method) || isGetter(method)) {
                properties.add(propertyName(method).toLowerCase(Locale.US));
            }
        }
        Map<String, Field> fields = new HashMap<>();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field field : k.getDeclaredFields()) {
                if (isProperty(field) || (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()
                        && properties.contains(field.getName().toLowerCase(Locale.US)))) {
                    fields.putIfAbsent(field.getName(), field);
                }
            }
        }
        try {
            Constructor<?> constructor = c.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                Method setter = setters.get(entry.getKey());
                Field field = fields.get(entry.getKey());
                if (setter != null) {
                    Object value = convert(entry.getValue(), setter.getGenericParameterTypes()[0]);
                    setter.setAccessible(true);
                    setter.invoke(bean, value);
                } else if (field != null) {
                    field.setAccessible(true);
                    field.set(bean, convert(entry.getValue(), field.getGenericType()));
                } else {
                    Log.w("ClassMapper", "No setter/field for " + entry.getKey() + " found on class " + c.getName());
                }
            }
            return bean;
        } catch (NoSuchMethodException e) {
            throw new DatabaseException("Class " + c.getName() + " does not define a no-argument constructor. "
                    + "If you are using ProGuard, make sure these constructors are not stripped.");
        } catch (InvocationTargetException e) {
            throw new DatabaseException("Failed to fill " + c.getName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Failed to fill " + c.getName(), e);
        }
    }

    private static boolean isGetter(Method method) {
        String name = method.getName();
        return (name.startsWith("get") || name.startsWith("is")) && method.getParameterCount() == 0
                && method.getReturnType() != void.class && isBeanMethod(method);
    }

    private static boolean isSetter(Method method) {
        return method.getName().startsWith("set") && method.getParameterCount() == 1
                && method.getReturnType() == void.class && isBeanMethod(method);
    }

    private static boolean isBeanMethod(Method method) {
        return method.getDeclaringClass() != Object.class && !Modifier.isStatic(method.getModifiers())
                && !method.isBridge() && !method.isSynthetic();
    }

    private static boolean isProperty(Field field) {
        int modifiers = field.getModifiers();
        return Modifier.isPublic(modifiers) && !Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers);
    }

    /** getFooBar and setFooBar give "fooBar", isActive gives "active", getURL gives "url". */
    private static String propertyName(Method method) {
        String name = method.getName();
        char[] chars = name.substring(name.startsWith("is") ? 2 : 3).toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }
}
