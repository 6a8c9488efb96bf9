/*
 * Static helpers for null and empty-string fallbacks, array and collection conversion, placeholder
 * substitution in strings, loose value type conversion, enum lookup by name and UTF-8 URL
 * encoding. The methods are independent and keep no mutable state. Most of them treat null or
 * empty input as a no-op: they return null, return the input unchanged, or return an immutable
 * empty list or map instead of throwing. The only shared state is the Unsafe instance read once
 * during class initialization, so if that lookup fails, loading this class fails and none of its
 * methods can be called.
 */
package com.dalvilix.util;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import org.apache.commons.lang3.StringUtils;
import org.springframework.lang.Nullable;
import org.springframework.util.ClassUtils;

import sun.misc.Unsafe;

/**
 * @description: 通用工具类
 * 这是一个静态工具类，不能被继承，不能实例化。属于最基础的工具包
 */
public class GUtils {
    //不允许实例化
    private GUtils() {
    }

    /**
     * Shared zero-length array; having no elements it has nothing to change, so one instance
     * serves every caller.
     */
    public static final Serializable[] EMPTY_SERIALIZABLE_ARRAY = new Serializable[0];

    /**
     * if语句的简写，会根据value是否为空来执行consumer
     * @param value 非空判定的对象
     * @param setter setter函数接口，value非空时执行
     * @param <T> value的类型，也是用于给setter传参的参数类型
     */
    public static <T> void setIfNotNull(T value, Consumer<T> setter){
        // The setter is never called with null, so it can be a method reference that would throw
        // on null or overwrite a field with null.
        if (value != null){
            setter.accept(value);
        }
    }

    /**
     * if语句的简写，会根据value是否为”“或null来执行consumer
     * @param value 非空判定的对象
     * @param setter setter函数接口，value非空时执行
     * @param <T> value的类型，也是用于给setter传参的参数类型
     */
    public static <T> void setIfNotEmpty(T value, Consumer<T> setter){
        // "".equals(value) is true only for a String of length zero, so for non-String values this
        // behaves like setIfNotNull; a blank " " still reaches the setter.
        if (value != null && ! "".equals(value)){
            setter.accept(value);
        }
    }

    /**
     * Assigned exactly once, in the static block below.
     */
    private static final Unsafe UNSAFE;

    static {
        // Reads the private static field theUnsafe of sun.misc.Unsafe through reflection;
        // setAccessible is needed because the field is private, and get(null) works because the
        // field is static.
        try {
            //引入sun.misc.Unsafe，不属于java官方提供支持和保证可靠的包，因此有风险。
            Class<?> aClass = Class.forName("sun.misc.Unsafe");
            Field declaredField = aClass.getDeclaredField("theUnsafe");
            declaredField.setAccessible(true);
            UNSAFE = (Unsafe) declaredField.get(null);
        }catch (Exception e){
            // Any reflective failure becomes an Error carrying the running java.version, so class
            // initialization aborts instead of leaving UNSAFE unset.
            throw new Error("当前JDK版本【" + System.getProperty("java.version") + "】不支持通过theUnsafe属性获取Unsafe类对象！", e);
        }
    }

    /**
     * Returns the same instance on every call.
     */
    public static Unsafe getUnsafe(){
        return UNSAFE;
    }

    /**
     * 如果传入的值不为null则执行运算
     * @param value 需要进行非空判断的对象
     * @param function 函数接口，运算逻辑
     * @param <T> 传入类型
     * @param <V> 返回类型
     * @return 如果value为null直接返回null，否则返回函数运行结果
     */
    public static <T, V> V ifNotNullFun(@Nullable T value, Function<T, V> function){
        // The function is only invoked for non-null input; if it returns null itself, that null is
        // passed back exactly like the null-input case.
        return value == null ? null : function.apply(value);
    }

    /**
     * 如果传入的值不为null则执行consumer逻辑
     * @param value 非空判定的对象
     * @param consumer 函数接口逻辑
     * @param <T> 判定对象的类型
     */
    public static <T> void ifNotNull(@Nullable T value, Consumer<T> consumer){
        if (value != null){
            consumer.accept(value);
        }
    }

    /**
     * 如果传入的值不为null则执行consumer逻辑
     * @param value 非空判定的对象
     * @param consumer 函数接口逻辑
     * @param param 需要传入到具体执行的方法里的参数
     * @param <T> 判定对象的类型
     * @param <U> 参数的类型
     */
    public static <T, U> void ifNotNull(@Nullable T value, BiConsumer<T, U> consumer, U param){
        // param is passed through untouched and may be null; only value is checked.
        if (value != null){
            consumer.accept(value, param);
        }
    }

    /**
     * 如果传入的第一个值nullValue为空，则返回第二个值，否则返回第一个值。和 v ?? "" 一样
     * @param nullValue 需要进行非空判断的值，会根据该值是否为null来选择最终返回值
     * @param defaultValue 需要返回的默认值，会在nullValue为null时返回
     * @param <T> 需要返回值的类型
     * @return 如果nullValue为空返回defaultValue，否则返回nullValue
     */
    @Nullable
    public static <T, V extends T> T nvl(@Nullable T nullValue, @Nullable V defaultValue){
        // Only null triggers the default; an empty string is returned as is, so nvl("", "x")
        // yields "".
        return nullValue == null ? defaultValue : nullValue;
    }

    /**
     * 多个值的非空处理，传参为一个可变类型的参数
     * 如果传入的全为空，返回null
     * @param values 多个需要进行非空逻辑处理的值
     * @param <T> 值的类型
     * @return nv1，nv2，nv3，nv4....直到找到第一个值不为空为止，如果找到最后都没有找到返回null
     */
    @SafeVarargs
    @Nullable
    public static <T> T nvl(@Nullable T... values){
        // A null array arrives here when the varargs array itself is passed as null rather than as
        // separate elements.
        if (values == null || values.length == 0){
            return null;
        }
        // Scans left to right and stops at the first non-null, so nvl(null, "a", "b") yields "a"
        // and later elements are not looked at.
        for (T t : values) {
            if (t != null){
                return t;
            }
        }
        return null;
    }

    /**
     * 如果传入的值为空就执行defaultValueSupplier方法，需要一个返回值
     * @param nullValue 需要进行非空判断的值，会根据该值是否为null来选择最终返回值
     * @param defaultValueSupplier 提供返回值的函数接口，返回值可以直接作为参数类型
     * @param <T> 非空判断检测的值的类型
     * @param <V> 返回值类型
     * @return 如果nullValue为空返回invoke接口执行结果，否则返回nullValue
     */
    @Nullable
    public static <T, V extends T> T nvl(@Nullable T nullValue, Supplier<V> defaultValueSupplier){
        // The supplier runs only when nullValue is null, so an expensive default costs nothing
        // when a value is present.
        return nullValue == null ? defaultValueSupplier.get() : nullValue;
    }

    /**
     * nvl(value, "")，作用和SQL中的NVL类似
     * @param value 非空判定的字符串
     * @param defaultStr 如果value为null需要返回的值
     * @return  如果value为null就返回defaultStr，否则返回value
     */
    @Nullable
    public static String nvl(@Nullable String value, @Nullable String defaultStr){
        return value == null ? defaultStr : value;
    }


    /**
     * 如果传入的值为空就执行defaultValueSupplier方法，需要一个返回值
     * @param value 非空判定的字符串
     * @param defaultValueSupplier 提供返回值的函数接口，返回值可以直接作为参数类型
     * @return 如果value为空返回invoke接口执行结果，否则返回value
     */
    @Nullable
    public static String nvl(@Nullable String value, Supplier<String> defaultValueSupplier){
        return value == null ? defaultValueSupplier.get() : value;
    }

    /**
     * nvl(value, "")，作用和SQL中的NVL类似
     * @param value 非空判定的对象，根据toString的值判定
     * @param defaultStr 如果value为null需要返回的值
     * @return  如果value为null就返回defaultStr，否则返回value
     */
    @Nullable
    public static String nvl(@Nullable Object value, @Nullable String defaultStr){
        // Non-null values are converted via toString, so nvl(5, "x") gives "5"; the default is
        // returned only for null, never for an object whose toString is empty.
        return value == null ? defaultStr : value.toString();
    }

    /**
     * 返回第一个既不为null也不为空字符串的值
     * @param value 需要判空的字符串
     * @return 第一个非空字符串，如果全部为null或""则返回null
     */
    @Nullable
    public static String getFirstNotEmpty(String... value){
        // Unlike nvl, zero-length strings are skipped too, so getFirstNotEmpty(null, "", "b")
        // returns "b"; whitespace-only strings count as non-empty.
        if (value == null || value.length == 0){
            return null;
        }else {
            for (String s : value) {
                if (s != null && s.length() != 0){
                    return s;
                }
            }
        }
        return null;
    }

    /**
     * 首字母大写，其余字符不变
     * @param str 需要处理的字符串
     * @return 首字母大写后的字符串，null或""原样返回
     */
    @Nullable
    public static String initcap(@Nullable String str){
        // StringUtils.capitalize changes only the first character, so "hELLO" becomes "HELLO" and
        // the rest keeps its case.
        return StringUtils.capitalize(str);
    }


    // 没有传入任何参数时返回false
    public static boolean allIsNull(Object...objs){
        if (objs == null || objs.length == 0){
            return false;
        }
        // Returns at the first non-null element, so allIsNull(null, 0) is false; with at least one
        // argument, true means every argument is null.
        for (Object obj : objs) {
            if (obj != null){
                return false;
            }
        }
        return true;
    }

    // 没有传入任何参数时返回false
    public static boolean allIsEmpty(Object... objs){
        if (objs == null || objs.length == 0){
            return false;
        }
        for (Object obj : objs) {
            // An element counts as empty only if it is null or equals the String "", so
            // allIsEmpty(null, "") is true and allIsEmpty("", " ") is false.
            if (obj != null && ! "".equals(obj)){
                return false;
            }
        }
        return true;
    }

    /**
     * Replaces every prefix...suffix placeholder in pattern with the value handle returns for the
     * text between them, scanning left to right without re-scanning replaced values. A null or
     * empty handle result removes the placeholder entirely. For example, with prefix "${", suffix
     * "}" and handle mapping x to "1" and y to null, "a${x}b${y}" becomes "a1b".
     */
    public static String handleParam(@Nullable String pattern, String prefix, String suffix, UnaryOperator<String> handle){
        // A null or "" pattern is returned unchanged before the delimiters are checked, so empty
        // input does not throw even with empty prefix or suffix.
        if (StringUtils.isEmpty(pattern)){
            return pattern;
        }else if (StringUtils.isEmpty(prefix) || StringUtils.isEmpty(suffix)){
            throw new UnsupportedOperationException("参数解析prefix和suffix必须是一个有意义的值，不能是null或空字符串！");
        }else {
            int prefixLength = prefix.length();
            int suffixLength = suffix.length();

            // start marks the first character of pattern not yet copied into sb.
            int start = 0;
            int prefixIndex = pattern.indexOf(prefix);
            if (prefixIndex == -1){
                return pattern;
            }else {
                // Without any prefix, the original string object is returned with no copy.
                StringBuilder sb = new StringBuilder(pattern.length());
                do {
                    // The suffix search begins after the prefix, so in "${}" the closing brace is
                    // found at index 2 and the parameter name is the empty string.
                    int suffixIndex = pattern.indexOf(suffix, prefixIndex + prefixLength);
                    // An unclosed prefix ends the loop, and the text from start onward, including
                    // that prefix, is copied verbatim after the loop.
                    if (suffixIndex == -1){
                        break;
                    }else {
                        // Copies the literal text between the previous placeholder's end and this
                        // prefix.
                        sb.append(pattern.substring(start, prefixIndex));

                        String param = pattern.substring(prefixIndex + prefixLength, suffixIndex);
                        String paramValue = handle.apply(param);

                        if (StringUtils.isNotEmpty(paramValue)){
                            sb.append(paramValue);
                        }

                        // Tracing "a${x}b${y}": the first placeholder spans indices 1 to 4, so
                        // start becomes 5 and the next search finds "${" at 6.
                        start = suffixIndex + suffixLength;
                    }
                    // Searching from start means a prefix inside a parameter is part of that
                    // parameter's name, not a nested placeholder: "${a${b}" yields the single name
                    // "a${b".
                    prefixIndex = pattern.indexOf(prefix, start);
                } while (prefixIndex != -1);
                // In the example start ends at 10, the full length, so nothing trailing is
                // appended.
                if (start < pattern.length()){
                    sb.append(pattern.substring(start));
                }
                return sb.toString();
            }
        }
    }

    /**
     * Dispatches on the component type because a primitive array such as int[] cannot be cast to
     * Object[]. Each element is boxed before it reaches call, and its index is the first argument.
     * All eight primitive types are covered, so the final branch only sees arrays of reference
     * type, and nested arrays reach call as single elements. Non-array input, including null, is
     * silently ignored.
     */
    public static void arrayForeach(Object array, BiConsumer<Integer, Object> call){
        if (array == null || ! array.getClass().isArray()){
            return;
        }

        Class<?> arrayClass = array.getClass();
        if (arrayClass.getComponentType() == int.class){
            int[] arr = (int[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(i,arr[i]);
            }
        }else  if (arrayClass.getComponentType() == double.class){
            double[] arr = (double[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(i,arr[i]);
            }
        }else  if (arrayClass.getComponentType() == boolean.class){
            boolean[] arr = (boolean[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(i,arr[i]);
            }
        }else  if (arrayClass.getComponentType() == byte.class){
            byte[] arr = (byte[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(i,arr[i]);
            }
        }else  if (arrayClass.getComponentType() == char.class){
            char[] arr = (char[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(i,arr[i]);
            }
        }else  if (arrayClass.getComponentType() == short.class){
            short[] arr = (short[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(i,arr[i]);
            }
        }else  if (arrayClass.getComponentType() == long.class){
            long[] arr = (long[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(i,arr[i]);
            }
        }else  if (arrayClass.getComponentType() == float.class){
            float[] arr = (float[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(i,arr[i]);
            }
        }else {
            // Any reference-typed array, such as String[], can be cast to Object[] because Java
            // arrays are covariant.
            Object[] arr = (Object[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(i,arr[i]);
            }
        }
    }

    /**
     * Uses the same dispatch as the indexed overload but without the index; for a lambda argument,
     * its parameter count decides which overload the compiler picks.
     */
    public static void arrayForeach(Object array, Consumer<Object> call){
        if (array == null || ! array.getClass().isArray()){
            return;
        }

        Class<?> arrayClass = array.getClass();
        if (arrayClass.getComponentType() == int.class){
            int[] arr = (int[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(arr[i]);
            }
        }else  if (arrayClass.getComponentType() == double.class){
            double[] arr = (double[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(arr[i]);
            }
        }else  if (arrayClass.getComponentType() == boolean.class){
            boolean[] arr = (boolean[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(arr[i]);
            }
        }else  if (arrayClass.getComponentType() == byte.class){
            byte[] arr = (byte[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(arr[i]);
            }
        }else  if (arrayClass.getComponentType() == char.class){
            char[] arr = (char[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(arr[i]);
            }
        }else  if (arrayClass.getComponentType() == short.class){
            short[] arr = (short[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(arr[i]);
            }
        }else  if (arrayClass.getComponentType() == long.class){
            long[] arr = (long[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(arr[i]);
            }
        }else  if (arrayClass.getComponentType() == float.class){
            float[] arr = (float[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(arr[i]);
            }
        }else {
            Object[] arr = (Object[]) array;
            for (int i = 0; i < arr.length; i++) {
                call.accept(arr[i]);
            }
        }
    }

    /**
     * Overwrites each slot in place with mapFunction's result, so the caller's array is changed
     * and nothing new is returned; null elements are passed to mapFunction as they are.
     */
    public static <T> void map(@Nullable T[] arr, UnaryOperator<T> mapFunction){
        if (arr == null || arr.length == 0){
            return;
        }
        for (int i = 0; i < arr.length; i++) {
            arr[i] = mapFunction.apply(arr[i]);
        }
    }

    /**
     * 获取list中的第一个元素，如果list为null或空返回null
     * @param list 列表
     * @param <T> 列表元素的类型
     * @return 第一个元素
     */
    @Nullable
    public static <T> T getFirst(@Nullable List<T> list){
        return list == null || list.isEmpty() ? null : list.get(0);
    }

    /**
     * 获取array中的第一个元素，如果array为null或空返回null
     * @param array 数组
     * @param <T> 数组元素的类型
     * @return 第一个元素
     */
    @Nullable
    public static <T> T getFirst(@Nullable T[] array){
        return array == null || array.length == 0 ? null : array[0];
    }

    /**
     * Indexes elements by the key getKey returns and keeps each element itself as the value.
     */
    public static <T,K> Map<K,T> collectionToMap(@Nullable Collection<T> collection, Function<T, K> getKey){
        return collectionToMap(collection, getKey, v -> v);
    }

    public static <T,K> Map<K,T> arrayToMap(@Nullable T[] array, Function<T, K> getKey){
        return arrayToMap(array, getKey, v -> v);
    }

    public static <T,K,V> Map<K,V> collectionToMap(@Nullable Collection<T> collection, Function<T, K> getKey, Function<T, V> getValue){
        if (collection == null || collection.isEmpty()){
            // Null or empty input yields the shared immutable Collections.emptyMap(), on which put
            // throws UnsupportedOperationException; non-empty input yields a mutable HashMap.
            return Collections.emptyMap();
        }
        // Elements whose key is null are dropped. When two elements share a key, the later one in
        // iteration order wins, so with keys a, b, a the third element is kept under a. Values
        // from getValue may be null.
        Map<K,V> map = new HashMap<>(collection.size());
        for (T t : collection) {
            K k = getKey.apply(t);
            if (k != null){
                map.put(k, getValue.apply(t));
            }
        }
        return map;
    }

    public static <T,K,V> Map<K,V> arrayToMap(@Nullable T[] array, Function<T, K> getKey, Function<T, V> getValue){
        if (array == null || array.length == 0){
            return Collections.emptyMap();
        }
        // Follows the same rules as collectionToMap: null keys are skipped and later duplicates
        // overwrite earlier ones.
        Map<K,V> map = new HashMap<>(array.length);
        for (T t : array) {
            K k = getKey.apply(t);
            if (k != null){
                map.put(k, getValue.apply(t));
            }
        }
        return map;
    }

    public static <T> List<T> subList(@Nullable List<T> list, int from, int to){
        // from > to, from past the end or to below 0 yields an empty immutable list. Otherwise the
        // bounds are clamped, so subList(list of 5, -2, 9) covers indices 0..4.
        if (list == null || list.isEmpty() || from > to || from >= list.size() || to < 0){
            return Collections.emptyList();
        }
        if (from < 0){
            from = 0;
        }
        if (to > list.size()){
            to = list.size();
        }
        // Returns a view backed by list, so changes through either one show in the other, whereas
        // the early return above gives a shared immutable list.
        return list.subList(from, to);
    }

    /**
     * 将Collection中的每个元素经过handleValue处理后转换成List
     * @param list 用于转换的Collection
     * @param handleValue 元素的处理函数，根据传入的元素构建目标对象
     * @param <T> 源集合的元素类型
     * @param <R> 目标的返回类型
     * @return 目标类型的封装集合
     */
    public static <T, R> List<R> toList(@Nullable Collection<T> list, Function<T, R> handleValue){
        // The result has exactly one entry per source element, in the collection's iteration
        // order, including null results from handleValue; empty input gives an immutable empty
        // list, otherwise a mutable ArrayList.
        if (list == null || list.isEmpty()){
            return Collections.emptyList();
        }
        List<R> arr = new ArrayList<>(list.size());
        list.forEach(k -> arr.add(handleValue.apply(k)));
        return arr;
    }

    /**
     * 使用list将用两个参数表示的map或者map类对象转换成List bean封装集合
     * @param map 用于转换的Map
     * @param createBean 数据bean的包装函数，根据传入的元素的K,V构建一个bean，并可以根据情况添加处理逻辑
     * @param <K> 源map的key类型
     * @param <V> 源map的Value数据类型
     * @param <R> 目标的返回类型
     * @return 目标类型的封装集合
     */
    public static <K, V, R> List<R> toList(@Nullable Map<K, V> map, BiFunction<K, V, R> createBean){
        if (map == null || map.isEmpty()){
            return Collections.emptyList();
        }
        List<R> list = new ArrayList<>(map.size());
        // Entries follow the map's own iteration order, so a HashMap source gives no defined
        // order.
        map.forEach((k, v) -> list.add(createBean.apply(k,v)));
        return list;
    }

    /**
     * 简单类型转换器，用于方便实现简单的强制类型转换
     * @param value 被转换对象
     * @param toType 目标类型
     * @return 如果转换成功返回指定类型的对象，如果由于其他原因导致无法转换，将返回原对象
     */
    public static Object simpleTypeConversion(@Nullable Object value, @Nullable Class<?> toType){

        // A null value or null target type returns the value unchanged, except that a boolean
        // target maps null to FALSE, so conversion to boolean never yields null.
        if (value == null || toType == null){
            if (toType == boolean.class || toType == Boolean.class){
                return Boolean.FALSE;
            }else {
                return value;
            }
        }else if (ClassUtils.isAssignable(toType, value.getClass())){
            return value;
        }
        if (toType == String.class){
            return value.toString();
        }
        if (toType == Boolean.class || toType == boolean.class){
            // Numbers are truncated to int first, so 0.5 converts to false and 2 to true; any
            // non-Number other than the empty string, including "false", converts to true.
            if (value instanceof Number){
                return ((Number) value).intValue() != 0;
            }else {
                return ! "".equals(value);
            }
        }else if (toType == Character.class || toType == char.class){
            if (value instanceof Number){
                // A Number becomes the char with that code, so 65 gives 'A'; a non-Number value
                // falls through and is returned unchanged.
                return (char)((Number) value).intValue();
            }
        }else if (Number.class.isAssignableFrom(value.getClass()) &&
                (toType.isPrimitive() || Number.class.isAssignableFrom(toType))){
            // Narrowing follows Java's primitive conversions, so 3.9 to int gives 3 and 300 to
            // byte gives 44.
            if (toType == Integer.class || toType == int.class){
                return ((Number) value).intValue();
            }else if (toType == Double.class || toType == double.class){
                return ((Number) value).doubleValue();
            }else if (toType == Long.class || toType == long.class){
                return ((Number) value).longValue();
            }else if (toType == Byte.class || toType == byte.class){
                return ((Number) value).byteValue();
            }else if (toType == BigDecimal.class){
                // The value goes through double, so the BigDecimal takes the double's string form:
                // the Integer 7 becomes 7.0.
                return BigDecimal.valueOf(((Number) value).doubleValue());
            }else if (toType == BigInteger.class){
                // The value goes through long, so fractional digits are dropped and 2.8 becomes 2.
                return BigInteger.valueOf(((Number) value).longValue());
            }else if (toType == Short.class || toType == short.class){
                return ((Number) value).shortValue();
            }else if (toType == Float.class || toType == float.class){
                return ((Number) value).floatValue();
            }
        }

        // Unsupported pairs, such as a String to int, reach this line and come back unconverted
        // rather than throwing.
        return value;
    }

    /**
     * 根据枚举类和枚举名称匹配Enum，忽略大小写
     * @param enumClass 枚举类型的Class
     * @param name 调用enum.name()获得的结果
     * @return 匹配到的Enum对象
     */
    @Nullable
    public static <T extends Enum<T>> T getEnumIgnoreCase(Class<T> enumClass, @Nullable String name){
        // An empty or null name gives null without scanning, and a name with no match also gives
        // null rather than an exception.
        if (StringUtils.isEmpty(name)){
            return null;
        }
        // Scans the constants linearly in declaration order, so if two names differ only in case,
        // the first one declared wins.
        for (T e : enumClass.getEnumConstants()) {
            if (e.name().equalsIgnoreCase(name)){
                return e;
            }
        }
        return null;
    }

    /**
     * 根据枚举类和枚举名称匹配Enum
     * @param enumClass 枚举类型的Class
     * @param name 调用enum.name()获得的结果
     * @return 匹配到的Enum对象
     */
    @Nullable
    public static <T extends Enum<T>> T getEnum(Class<T> enumClass, @Nullable String name){
        if (StringUtils.isEmpty(name)){
            return null;
        }
        for (T e : enumClass.getEnumConstants()) {
            // Requires an exact, case-sensitive match on name(), so "red" does not find RED.
            if (e.name().equals(name)){
                return e;
            }
        }
        return null;
    }


    @Nullable
    public static String urlEncodeUtf8(@Nullable String str){
        // null and "" come back unchanged without encoding.
        if (StringUtils.isEmpty(str)){
            return str;
        }
        try {
            // URLEncoder produces form encoding, turning a space into "+" and "a&b" into "a%26b";
            // every Java platform must support UTF-8, so the catch only rewraps a checked
            // exception.
            return URLEncoder.encode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }
    }

    @Nullable
    public static String urlDecodeUtf8(@Nullable String str){
        if (StringUtils.isEmpty(str)){
            return str;
        }
        try {
            // The decoder turns "+" back into a space, so decoding an encoded string restores it;
            // a malformed escape such as "%zz" throws IllegalArgumentException rather than the
            // wrapped exception.
            return URLDecoder.decode(str, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new UnsupportedOperationException(e);
        }
    }
}
