/*
 * Reflection helpers that find JSON-RPC candidate methods and read their annotations and parameter
 * types. Results are memoized in four static ConcurrentHashMaps. getMethodsByName matches by Java
 * name or by a @JsonRpcMethod value. The other getters copy a Method's arrays into unmodifiable
 * lists cached per Method. Each cache is filled by a containsKey check followed by put, so
 * concurrent first calls may each build an equal value and the last put stands.
 */
package unnamed;

import com.googlecode.jsonrpc4j.JsonRpcMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public abstract class JsonRpcReflectUtil {
    /**
     * Keyed by the class names and the method name joined with "::"; empty result sets are cached
     * too.
     */
    public static final Map<String, Set<Method>> methodNameCache = new ConcurrentHashMap();
    public static final Map<Method, List<Class<?>>> parameterTypesCache = new ConcurrentHashMap();
    public static final Map<Method, List<Annotation>> annotationCache = new ConcurrentHashMap();
    public static final Map<Method, List<List<Annotation>>> parameterAnnotationCache = new ConcurrentHashMap();

    /**
     * Keeps, in iteration order, the annotations that are instances of type, including subtypes;
     * an empty collection yields an empty list.
     */
    public static <T extends Annotation> List<T> filterAnnotations(Collection<Annotation> collection, Class<T> type) {
        ArrayList arrayList = new ArrayList();
        Iterator<Annotation> it = collection.iterator();
        while (it.hasNext()) {
            Annotation next = it.next();
            if (type.isInstance(next)) {
                arrayList.add(type.cast(next));
            }
        }
        return arrayList;
    }

    public static boolean isJsonRpcMethodNamed(Method method, String str) {
        return method.isAnnotationPresent(JsonRpcMethod.class) && method.getAnnotation(JsonRpcMethod.class).value().equals(str);
    }

    public static Set<Method> getMethodsByName(Class<?>[] klass, String str) {
        // Example: classes a.A and b.B with name "sum" give the key "a.A::b.B::sum", so the same
        // classes passed in another order get a separate entry.
        StringBuilder sb = new StringBuilder();
        for (Class<?> cls : klass) {
            sb.append(cls.getName());
            sb.append("::");
        }
        sb.append(str);
        String sb2 = sb.toString();
        Map<String, Set<Method>> map = methodNameCache;
        if (map.containsKey(sb2)) {
            return map.get(sb2);
        }
        HashSet hashSet = new HashSet();
        for (Class<?> cls2 : klass) {
            // getMethods lists public methods, inherited ones included; the HashSet keeps one
            // entry when several classes expose the same Method.
            for (Method method : cls2.getMethods()) {
                if (method.getName().equals(str) || isJsonRpcMethodNamed(method, str)) {
                    hashSet.add(method);
                }
            }
        }
        Set<Method> unmodifiableSet = Collections.unmodifiableSet(hashSet);
        methodNameCache.put(sb2, unmodifiableSet);
        return unmodifiableSet;
    }

    /**
     * Scans the cached annotation list, so the first instance of klass or a subtype wins; returns
     * null when none matches.
     */
    public static <T extends Annotation> T getAnnotation(Method method, Class<T> klass) {
        for (Annotation next : getMethodAnnotations(method)) {
            if (klass.isInstance(next)) {
                return (T) klass.cast(next);
            }
        }
        return null;
    }

    public static List<Annotation> getMethodAnnotations(Method method) {
        // Method.equals compares the declaring class, name and parameter types, so separately
        // obtained Method objects for one method share this entry.
        if (annotationCache.containsKey(method)) {
            return annotationCache.get(method);
        }
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, method.getAnnotations());
        List<Annotation> unmodifiableList = Collections.unmodifiableList(arrayList);
        annotationCache.put(method, unmodifiableList);
        return unmodifiableList;
    }

    public static List<List<Annotation>> getParameterAnnotations(Method method) {
        if (parameterAnnotationCache.containsKey(method)) {
            return parameterAnnotationCache.get(method);
        }
        ArrayList arrayList = new ArrayList();
        // One inner list per parameter in declaration order, empty for an unannotated parameter.
        for (Annotation[] annotationArr : method.getParameterAnnotations()) {
            ArrayList arrayList2 = new ArrayList();
            Collections.addAll(arrayList2, annotationArr);
            arrayList.add(arrayList2);
        }
        List<List<Annotation>> unmodifiableList = Collections.unmodifiableList(arrayList);
        parameterAnnotationCache.put(method, unmodifiableList);
        return unmodifiableList;
    }

    public static <T extends Annotation> List<List<T>> getParameterAnnotationsOfType(Method method, Class<T> klass) {
        // Built fresh on each call and not cached. Example: foo(@A int x, int y) filtered by A
        // gives [[@A], []].
        ArrayList arrayList = new ArrayList();
        for (Collection<Annotation> filterAnnotations : getParameterAnnotations(method)) {
            arrayList.add(filterAnnotations(filterAnnotations, klass));
        }
        return arrayList;
    }

    public static List<Class<?>> getParameterTypes(Method method) {
        Map<Method, List<Class<?>>> map = parameterTypesCache;
        if (map.containsKey(method)) {
            return map.get(method);
        }
        ArrayList arrayList = new ArrayList();
        Collections.addAll(arrayList, method.getParameterTypes());
        List<Class<?>> unmodifiableList = Collections.unmodifiableList(arrayList);
        map.put(method, unmodifiableList);
        return unmodifiableList;
    }
}
