package com.dalvilix.util;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import org.springframework.lang.Nullable;

/**
 * @description: 基于Jackson的json工具类，它配置了一个共用的ObjectMapper对象。
 */
public class JsonUtils {
    private JsonUtils(){}

    /**
     * This single mapper is shared by all callers and is thread-safe once configured. It is
     * configured in the static block before any method can use it.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper();

    static{
        // Unknown JSON fields are ignored instead of failing deserialization.
        MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        // Beans with no serializable properties serialize to {} instead of throwing.
        MAPPER.disable(SerializationFeature.FAIL_ON_EMPTY_BEANS);
    }

    /**
     * 您的内部ObjectMapper对象
     * @return 使用JsonUtils时的ObjectMapper对象
     */
    public static ObjectMapper get(){
        // This exposes the shared instance. Reconfiguring it changes behaviour for every JsonUtils
        // caller.
        return MAPPER;
    }

    /**
     * 判断该字符串是否是一个json或者说可被读取为JsonNode
     * @param str 要进行判定的字符串
     * @return 如果该字符串是个合法的json返回true否则返回false。特殊的，如果该值为null也会返回false
     */
    public static boolean isJson(@Nullable String str){
        if (str == null){
            return false;
        }
        try {
            return !MAPPER.reader().with(DeserializationFeature.FAIL_ON_TRAILING_TOKENS).readTree(str).isMissingNode();
        } catch (Exception e) {
            return false;
        }
    }

    public static JsonNode readTree(String content) throws IOException {
        return MAPPER.readTree(content);
    }

    public static JsonNode readTree(byte[] src) throws IOException{
        return MAPPER.readTree(src);
    }

    /**
     * 从输入流中读取json
     * @param src json输入流
     * @return 读取结果
     * @throws IOException json解析异常或者输入流关闭异常
     */
    public static JsonNode readTree(InputStream src) throws IOException{
        return MAPPER.readTree(src);
    }

    public static JsonNode readTree(File src) throws IOException{
        return MAPPER.readTree(src);
    }

    public static JsonNode readTree(Reader src) throws IOException{
        return MAPPER.readTree(src);
    }

    /**
     *
     * @param content 字符串格式的json
     * @param cls json解析目标类型
     * @param <T> 解析目标类型
     * @return 解析完成的类型对象
     * @throws JsonParseException
     * @throws JsonMappingException
     * @throws IOException
     */
    public static <T> T readValue(String content, Class<T> cls) throws JsonParseException, JsonMappingException, IOException{
        return MAPPER.readValue(content, cls);
    }

    /**
     *
     * @param src 字节数组格式的json
     * @param cls json解析目标类型
     * @param <T> 解析目标类型
     * @return 解析完成的类型对象
     * @throws JsonParseException
     * @throws JsonMappingException
     * @throws IOException
     */
    public static <T> T readValue(byte[] src, Class<T> cls) throws JsonParseException, JsonMappingException, IOException{
        return MAPPER.readValue(src, cls);
    }

    /**
     * 使用json字符串来更新Object对象，并返回更新后的Object
     * @param content 需要更新目标对象的json字符串
     * @param valueToUpdate 需要被更新的目标对象
     * @param <T> 目标对象的类型
     * @return 被更新后的对象
     * @throws JsonParseException
     * @throws JsonMappingException
     * @throws IOException
     */
    public static <T> T readValue(String content, Object valueToUpdate) throws JsonParseException, JsonMappingException, IOException{
        // The passed object is mutated in place. Only fields present in the JSON are overwritten.
        return MAPPER.readerForUpdating(valueToUpdate).readValue(content);
    }

    /**
     * 使用json字节数组来更新Object对象，并返回更新后的Object
     * @param src 需要更新目标对象的json字节数组
     * @param valueToUpdate 需要被更新的目标对象
     * @param <T> 目标对象的类型
     * @return 被更新后的对象
     * @throws JsonParseException
     * @throws JsonMappingException
     * @throws IOException
     */
    public static <T> T readValue(byte[] src, Object valueToUpdate) throws JsonParseException, JsonMappingException, IOException{
        return MAPPER.readerForUpdating(valueToUpdate).readValue(src);
    }

    /**
     * 输出转换为json的包含对象信息的字符串
     * @param value 转换基础
     * @return json序列化结果
     * @throws JsonProcessingException
     */
    public static String writeValue(Object value) throws JsonProcessingException{
        return MAPPER.writeValueAsString(value);
    }

    /**
     * 输出转换为json的包含对象信息的字节数组
     * @param value 转换基础
     * @return json序列化结果
     * @throws JsonProcessingException
     */
    public static byte[] writeBytes(Object value) throws JsonProcessingException{
        return MAPPER.writeValueAsBytes(value);
    }

    /**
     * 将对象转成为json数据写到file文件中
     * @param file 目标文件对象
     * @param value 转换基础
     * @throws IOException
     */
    public static void writeToFile(File file, Object value) throws IOException{
        MAPPER.writeValue(file, value);
    }

    /**
     * 将对象转为json然后写到Writer中
     * @param out 输出目标对象
     * @param value 转换基础
     * @throws IOException
     */
    public static void writeValue(Writer out, Object value) throws IOException{
        MAPPER.writeValue(out, value);
    }

    /**
     * 将对象转为json然后写到OutputStream中
     * @param out 输出目标对象
     * @param value 转换基础
     * @throws IOException
     */
    public static void writeValue(OutputStream out, Object value) throws IOException{
        MAPPER.writeValue(out, value);
    }

    public static String writeValueFormatter(Object value){
        try {
            return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(value);
        } catch (JsonProcessingException e) {
            // On serialization failure this returns null instead of throwing, unlike writeValue.
            return null;
        }
    }

    public static JsonNode readTreeOrNull(String content){
        try {
            // A parse failure yields null. Callers cannot tell malformed input apart from an I/O
            // failure.
            return MAPPER.readTree(content);
        } catch (IOException e) {
            return null;
        }
    }

    public static JsonNode readTreeOrNull(byte[] src){
        try {
            return MAPPER.readTree(src);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 如果json解析异常或者输入流关闭异常，会返回null
     * @param src json输入流
     * @return 读取结果
     */
    public static JsonNode readTreeOrNull(InputStream src){
        try {
            return MAPPER.readTree(src);
        } catch (IOException e) {
            return null;
        }
    }

    public static JsonNode readTreeOrNull(File src){
        try {
            return MAPPER.readTree(src);
        } catch (IOException e) {
            return null;
        }
    }

    public static JsonNode readTreeOrNull(Reader src){
        try {
            return MAPPER.readTree(src);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     *
     * @param content 字符串格式的json
     * @param cls json解析目标类型
     * @param <T> 解析目标类型
     * @return 解析完成的类型对象，解析失败时返回null
     */
    public static <T> T readValueOrNull(String content, Class<T> cls){
        try {
            return MAPPER.readValue(content, cls);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     *
     * @param src 字节数组格式的json
     * @param cls json解析目标类型
     * @param <T> 解析目标类型
     * @return 解析完成的类型对象，解析失败时返回null
     */
    public static <T> T readValueOrNull(byte[] src, Class<T> cls){
        try {
            return MAPPER.readValue(src, cls);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 使用json字符串来更新Object对象，并返回更新后的Object
     * @param content 需要更新目标对象的json字符串
     * @param valueToUpdate 需要被更新的目标对象
     * @param <T> 目标对象的类型
     * @return 被更新后的对象，解析失败时返回null
     */
    public static <T> T readValueOrNull(String content, Object valueToUpdate){
        try {
            // As in readValue, valueToUpdate is modified even though the result is also returned.
            // A failure midway may leave it partly updated.
            return MAPPER.readerForUpdating(valueToUpdate).readValue(content);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 使用json字节数组来更新Object对象，并返回更新后的Object
     * @param src 需要更新目标对象的json字节数组
     * @param valueToUpdate 需要被更新的目标对象
     * @param <T> 目标对象的类型
     * @return 被更新后的对象，解析失败时返回null
     */
    public static <T> T readValueOrNull(byte[] src, Object valueToUpdate){
        try {
            return MAPPER.readerForUpdating(valueToUpdate).readValue(src);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * 输出转换为json的包含对象信息的字符串
     * @param value 转换基础
     * @return json序列化结果，失败时返回null
     */
    public static String writeValueOrNull(Object value){
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    /**
     * 输出转换为json的包含对象信息的字符串
     * @param value 转换基础
     * @return json序列化结果，失败时返回空字符串
     */
    public static String writeValueOrEmpty(Object value){
        try {
            return MAPPER.writeValueAsString(value);
        } catch (JsonProcessingException e) {
            // Returns "" on failure, so the result is never null because of a serialization error.
            return "";
        }
    }

    /**
     * 输出转换为json的包含对象信息的字节数组
     * @param value 转换基础
     * @return json序列化结果，失败时返回null
     */
    public static byte[] writeBytesOrNull(Object value){
        try {
            return MAPPER.writeValueAsBytes(value);
        } catch (JsonProcessingException e) {
            return null;
        }
    }

    /**
     * 输出转换为json的包含对象信息的字节数组
     * @param value 转换基础
     * @return json序列化结果，失败时返回空数组
     */
    public static byte[] writeBytesOrEmpty(Object value){
        try {
            return MAPPER.writeValueAsBytes(value);
        } catch (JsonProcessingException e) {
            // Returns a fresh empty array on failure, never null.
            return new byte[0];
        }
    }
}
