/*
 * Wraps one shared Jackson ObjectMapper, set once in a static initializer to ignore unknown JSON
 * properties, and exposes static helpers to parse JSON into trees or typed objects and to write
 * objects as strings, bytes, files or streams. The plain methods pass straight to the mapper and
 * throw its checked exceptions. The OrNull and OrEmpty variants call those same methods and turn a
 * checked failure into null, an empty string or an empty byte array. The mapper is handed out
 * through get(), so any change made to it alters every helper here.
 */
package com.dalvilix.util;

import com.fasterxml.jackson.core.JsonParseException;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonMappingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

import org.springframework.lang.Nullable;

public class GJsonUtils {

	private GJsonUtils() {
	}

	/**
	 * The single instance behind every helper in this class; its configuration is finished in the
	 * static block before any method can run.
	 */
	private static final ObjectMapper MAPPER = new ObjectMapper();

	static {
		// With this off, JSON fields that have no matching property on the target class are
		// skipped rather than failing the whole readValue call.
		MAPPER.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
	}

	/**
	 * Returns the shared instance itself, not a copy, so reconfiguring it changes how every method
	 * below reads and writes.
	 */
	public static ObjectMapper get() {
		return MAPPER;
	}

	public static boolean isJson(@Nullable String str) {
		if (str == null) {
			return false;
		} else {
			// Validity is tested by fully parsing the input into a tree, trailing text included; empty
			// input gives a missing node, and any exception, checked or not, means false.
			try {
				return !MAPPER.reader().with(DeserializationFeature.FAIL_ON_TRAILING_TOKENS).readTree(str).isMissingNode();
			} catch (Exception e) {
				return false;
			}
		}
	}

	public static JsonNode readTree(String json) throws IOException {
		return MAPPER.readTree(json);
	}

	public static JsonNode readTree(byte[] data) throws IOException {
		return MAPPER.readTree(data);
	}

	public static JsonNode readTree(InputStream inputStream) throws IOException {
		return MAPPER.readTree(inputStream);
	}

	public static JsonNode readTree(File file) throws IOException {
		return MAPPER.readTree(file);
	}

	public static JsonNode readTree(Reader reader) throws IOException {
		return MAPPER.readTree(reader);
	}

	public static <T> T readValue(String str, Class<T> type)
			throws JsonParseException, JsonMappingException, IOException {
		return MAPPER.readValue(str, type);
	}

	public static <T> T readValue(byte[] data, Class<T> type)
			throws JsonParseException, JsonMappingException, IOException {
		return MAPPER.readValue(data, type);
	}

	public static <T> T readValue(String str, Object obj)
			throws JsonParseException, JsonMappingException, IOException {
		// readerForUpdating writes the parsed properties into the existing obj rather than
		// building a new instance; T is inferred from the caller, so a wrong T shows up as a
		// ClassCastException at the caller's assignment.
		return MAPPER.readerForUpdating(obj).readValue(str);
	}

	public static <T> T readValue(byte[] data, Object obj)
			throws JsonParseException, JsonMappingException, IOException {
		return MAPPER.readerForUpdating(obj).readValue(data);
	}

	public static String writeValue(Object value) throws JsonProcessingException {
		return MAPPER.writeValueAsString(value);
	}

	public static byte[] writeBytes(Object value) throws JsonProcessingException {
		return MAPPER.writeValueAsBytes(value);
	}

	public static void writeToFile(File file, Object value) throws IOException {
		MAPPER.writeValue(file, value);
	}

	public static void writeValue(Writer writer, Object value) throws IOException {
		MAPPER.writeValue(writer, value);
	}

	public static void writeValue(OutputStream output, Object value)  throws IOException {
		MAPPER.writeValue(output, value);
	}

	public static String writeValueFormatter(Object value) {
		try {
			// Indented output through the default pretty printer; unlike writeValue, a
			// serialization failure gives null instead of a thrown exception.
			return MAPPER.writerWithDefaultPrettyPrinter().writeValueAsString(value);
		} catch (JsonProcessingException e) {
			return null;
		}
	}

	/**
	 * @see #readTree(String)
	 */
	public static JsonNode readTreeOrNull(String json) {
		// Only IOException, which covers Jackson's parse errors, becomes null; runtime exceptions
		// still propagate to the caller.
		try {
			return readTree(json);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @see #readTree(byte[])
	 */
	public static JsonNode readTreeOrNull(byte[] data) {
		try {
			return readTree(data);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @see #readTree(InputStream)
	 */
	public static JsonNode readTreeOrNull(InputStream inputStream) {
		try {
			return readTree(inputStream);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @see #readTree(File)
	 */
	public static JsonNode readTreeOrNull(File file) {
		try {
			return readTree(file);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @see #readTree(Reader)
	 */
	public static JsonNode readTreeOrNull(Reader reader) {
		try {
			return readTree(reader);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @see #readValue(String, Class)
	 */
	public static <T> T readValueOrNull(String str, Class<T> type) {
		// A null result can mean either a failed parse or JSON whose content is the literal null,
		// so callers cannot tell the two apart.
		try {
			return readValue(  str,   type);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @see #readValue(byte[], Class)
	 */
	public static <T> T readValueOrNull(byte[] data, Class<T> type) {
		try {
			return readValue(  data,   type);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @see #readValue(String, Object)
	 */
	public static <T> T readValueOrNull(String str, Object obj) {
		try {
			return readValue( str,  obj);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @see #readValue(byte[], Object)
	 */
	public static <T> T readValueOrNull(byte[] data, Object obj) {
		try {
			return readValue( data,  obj);
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * @see #writeValue(Object)
	 */
	public static String writeValueOrNull(Object value) {
		try {
			return writeValue(value);
		} catch (JsonProcessingException e) {
			return null;
		}
	}
	
	/**
	 * @see #writeValue(Object)
	 */
	public static String writeValueOrEmpty(Object value) {
		try {
			return writeValue(value);
		} catch (JsonProcessingException e) {
			// Unlike writeValueOrNull, a failed serialization yields a non-null string, so the
			// result can be concatenated without a null check.
			return "";
		}
	}
	

	/**
	 * @see #writeBytes(Object)
	 */
	public static byte[] writeBytesOrNull(Object value) {
		try {
			return writeBytes(value);
		} catch (JsonProcessingException e) {
			return null;
		}
	}
	
	/**
	 * @see #writeBytes(Object)
	 */
	public static byte[] writeBytesOrEmpty(Object value) {
		try {
			return writeBytes(value);
		} catch (JsonProcessingException e) {
			// A fresh zero-length array is returned on failure, so callers can read its length
			// without a null check.
			return new byte[0];
		}
	}

}
