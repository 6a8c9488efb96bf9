/*
 * Exercises GJsonUtils' JSON parsing and writing through strings, bytes, streams, readers, writers
 * and temp files, using one two-field bean and one class with no properties. Reads must ignore
 * unknown fields and can update an existing object in place. Writes must be compact and match the
 * input exactly. The OrNull and OrEmpty variants must swallow failures rather than throw.
 */
package com.dalvilix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.fasterxml.jackson.databind.exc.InvalidDefinitionException;

class GJsonUtilsTest {
	/**
	 * Public fields let the mapper bind and write without accessors. The expected output lists
	 * name before age, the same order as JSON.
	 */
	public static class Bean {
		public String name;
		public int age;
	}

	/**
	 * It has no properties, and GJsonUtils is expected to fail on it with
	 * InvalidDefinitionException, so it drives every write-failure case below.
	 */
	public static class Empty {
	}

	/**
	 * The Chinese name checks that the byte, stream and file paths keep multi-byte UTF-8 intact.
	 */
	static final String JSON = "{\"name\":\"张三\",\"age\":3}";

	@Test
	void isJson() {
		assertTrue(GJsonUtils.isJson(JSON));
		assertFalse(GJsonUtils.isJson("{name:"));
		assertFalse(GJsonUtils.isJson(null));
	}

	@Test
	void readsTreesAndValues(@TempDir Path dir) throws Exception {
		byte[] bytes = JSON.getBytes(StandardCharsets.UTF_8);
		File file = Files.write(dir.resolve("a.json"), bytes).toFile();
		assertEquals("张三", GJsonUtils.readTree(JSON).get("name").asText());
		assertEquals(3, GJsonUtils.readTree(bytes).get("age").asInt());
		assertEquals(3, GJsonUtils.readTree(new ByteArrayInputStream(bytes)).get("age").asInt());
		assertEquals(3, GJsonUtils.readTree(file).get("age").asInt());
		assertEquals(3, GJsonUtils.readTree(new StringReader(JSON)).get("age").asInt());

		// The unknown key must not fail the read, so unknown properties are expected to be
		// ignored.
		Bean bean = GJsonUtils.readValue("{\"name\":\"a\",\"unknown\":1}", Bean.class);
		assertEquals("a", bean.name);
		// Casting to Object selects the overload that updates an existing instance: the same
		// object comes back, only age changes, and name keeps "a".
		Bean updated = GJsonUtils.readValue("{\"age\":7}", (Object) bean);
		assertSame(bean, updated);
		assertEquals("a", bean.name);
		assertEquals(7, bean.age);
		assertEquals(3, GJsonUtils.readValue(bytes, Bean.class).age);
	}

	@Test
	void writes(@TempDir Path dir) throws Exception {
		Bean bean = GJsonUtils.readValue(JSON, Bean.class);
		assertEquals(JSON, GJsonUtils.writeValue(bean));
		assertArrayEquals(JSON.getBytes(StandardCharsets.UTF_8), GJsonUtils.writeBytes(bean));
		StringWriter writer = new StringWriter();
		GJsonUtils.writeValue(writer, bean);
		assertEquals(JSON, writer.toString());
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		GJsonUtils.writeValue(out, bean);
		assertEquals(JSON, out.toString(StandardCharsets.UTF_8));
		File file = dir.resolve("b.json").toFile();
		GJsonUtils.writeToFile(file, bean);
		assertEquals(JSON, Files.readString(file.toPath()));
		assertTrue(GJsonUtils.writeValueFormatter(bean).contains("\n  \"age\" : 3"));
		// Unlike JsonUtils, an object with no properties must raise here rather than give {}.
		assertThrows(InvalidDefinitionException.class, () -> GJsonUtils.writeValue(new Empty()));
	}

	@Test
	void orNullAndOrEmptyFormsSwallowFailures() {
		// Truncated JSON given as a string, bytes or a reader yields null.
		assertNull(GJsonUtils.readTreeOrNull("{"));
		assertNull(GJsonUtils.readTreeOrNull(new byte[] { '[' }));
		assertNull(GJsonUtils.readTreeOrNull(new StringReader("{")));
		assertNull(GJsonUtils.readValueOrNull("[1]", Bean.class));
		// The string "x" cannot bind to the int age, so the update form returns null instead of
		// throwing.
		assertNull(GJsonUtils.readValueOrNull("{\"age\":\"x\"}", (Object) new Bean()));
		assertEquals(3, GJsonUtils.<Bean>readValueOrNull(JSON, (Object) new Bean()).age);
		assertNull(GJsonUtils.writeValueOrNull(new Empty()));
		// The OrEmpty forms return "" and a zero-length array where the OrNull forms return null.
		assertEquals("", GJsonUtils.writeValueOrEmpty(new Empty()));
		assertNull(GJsonUtils.writeBytesOrNull(new Empty()));
		assertEquals(0, GJsonUtils.writeBytesOrEmpty(new Empty()).length);
		assertNull(GJsonUtils.writeValueFormatter(new Empty()));
	}
}
