/*
 * Runs the same JSON reading and writing checks as the GJsonUtils test, but against JsonUtils,
 * which fails differently. An object with no properties writes as {}, so failures are triggered by
 * a getter that throws. The OrNull and OrEmpty forms must turn that failure into null, an empty
 * string or an empty array.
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

class JsonUtilsTest {
    public static class Bean {
        public String name;
        public int age;
    }

    public static class Empty {
    }

    /**
     * Its getter always throws, which makes every serialization of it fail.
     */
    public static class Broken {
        public String getValue() {
            throw new IllegalStateException("broken");
        }
    }

    /**
     * The Chinese name means the byte, stream and file paths can only round-trip if they use
     * UTF-8.
     */
    static final String JSON = "{\"name\":\"张三\",\"age\":3}";

    @Test
    void isJson() {
        assertTrue(JsonUtils.isJson(JSON));
        assertFalse(JsonUtils.isJson("{name:"));
        assertFalse(JsonUtils.isJson(null));
    }

    @Test
    void readsTreesAndValues(@TempDir Path dir) throws Exception {
        byte[] bytes = JSON.getBytes(StandardCharsets.UTF_8);
        File file = Files.write(dir.resolve("a.json"), bytes).toFile();
        assertEquals("张三", JsonUtils.readTree(JSON).get("name").asText());
        assertEquals(3, JsonUtils.readTree(bytes).get("age").asInt());
        assertEquals(3, JsonUtils.readTree(new ByteArrayInputStream(bytes)).get("age").asInt());
        assertEquals(3, JsonUtils.readTree(file).get("age").asInt());
        assertEquals(3, JsonUtils.readTree(new StringReader(JSON)).get("age").asInt());

        // The unknown property is skipped rather than failing the read.
        Bean bean = JsonUtils.readValue("{\"name\":\"a\",\"unknown\":1}", Bean.class);
        assertEquals("a", bean.name);
        // The Object cast selects the in-place update overload; the same instance comes back with
        // only age changed.
        Bean updated = JsonUtils.readValue("{\"age\":7}", (Object) bean);
        assertSame(bean, updated);
        assertEquals("a", bean.name);
        assertEquals(7, bean.age);
        assertEquals(3, JsonUtils.readValue(bytes, Bean.class).age);
    }

    @Test
    void writes(@TempDir Path dir) throws Exception {
        Bean bean = JsonUtils.readValue(JSON, Bean.class);
        assertEquals(JSON, JsonUtils.writeValue(bean));
        assertArrayEquals(JSON.getBytes(StandardCharsets.UTF_8), JsonUtils.writeBytes(bean));
        StringWriter writer = new StringWriter();
        JsonUtils.writeValue(writer, bean);
        assertEquals(JSON, writer.toString());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        JsonUtils.writeValue(out, bean);
        assertEquals(JSON, out.toString(StandardCharsets.UTF_8));
        File file = dir.resolve("b.json").toFile();
        JsonUtils.writeToFile(file, bean);
        assertEquals(JSON, Files.readString(file.toPath()));
        assertTrue(JsonUtils.writeValueFormatter(bean).contains("\n  \"age\" : 3"));
        // An object with no properties writes as {} here instead of raising.
        assertEquals("{}", JsonUtils.writeValue(new Empty()));
    }

    @Test
    void orNullAndOrEmptyFormsSwallowFailures() {
        assertNull(JsonUtils.readTreeOrNull("{"));
        assertNull(JsonUtils.readTreeOrNull(new byte[]{'['}));
        assertNull(JsonUtils.readTreeOrNull(new StringReader("{")));
        assertNull(JsonUtils.readValueOrNull("[1]", Bean.class));
        // Binding "x" to the int age fails, so the update form returns null.
        assertNull(JsonUtils.readValueOrNull("{\"age\":\"x\"}", (Object) new Bean()));
        // The explicit type witness lets .age be read directly from the result.
        assertEquals(3, JsonUtils.<Bean>readValueOrNull(JSON, (Object) new Bean()).age);
        assertNull(JsonUtils.writeValueOrNull(new Broken()));
        assertEquals("", JsonUtils.writeValueOrEmpty(new Broken()));
        assertNull(JsonUtils.writeBytesOrNull(new Broken()));
        assertEquals(0, JsonUtils.writeBytesOrEmpty(new Broken()).length);
        assertNull(JsonUtils.writeValueFormatter(new Broken()));
        // A successful read passed straight into writeValueOrEmpty reproduces JSON exactly.
        assertEquals(JSON, JsonUtils.writeValueOrEmpty(JsonUtils.readValueOrNull(JSON, Bean.class)));
    }
}
