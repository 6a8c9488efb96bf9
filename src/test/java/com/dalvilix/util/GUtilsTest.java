/*
 * Covers GUtils' assorted helpers: null-guarded setters and calls, choosing defaults, placeholder
 * substitution, array walking, and conversion from collections to maps and lists. It also covers
 * clamped sublists, loose type conversion, enum lookup, UTF-8 URL coding, and access to Unsafe.
 * Several tests gather their results in one list or builder and compare it once, so both the order
 * of calls and which calls were skipped are checked.
 */
package com.dalvilix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class GUtilsTest {

    @Test
    void conditionalSettersAndCalls() {
        List<Object> got = new ArrayList<>();
        // setIfNotNull passes the empty string on but setIfNotEmpty does not, so only "" and "a"
        // arrive from these four calls.
        GUtils.setIfNotNull(null, got::add);
        GUtils.setIfNotNull("", got::add);
        GUtils.setIfNotEmpty("", got::add);
        GUtils.setIfNotEmpty("a", got::add);
        GUtils.ifNotNull(null, got::add);
        GUtils.ifNotNull("b", got::add);
        // The three-argument form hands the extra argument to the consumer after the value, giving
        // "c!".
        GUtils.ifNotNull("c", (String v, String p) -> got.add(v + p), "!");
        GUtils.ifNotNull(null, (String v, String p) -> got.add(v + p), "!");
        assertEquals(Arrays.asList("", "a", "b", "c!"), got);
        // The cast picks the overload; a null input gives null, while "ab" gives its length 2.
        assertNull(GUtils.ifNotNullFun((String) null, String::length));
        assertEquals(2, GUtils.ifNotNullFun("ab", String::length));
    }

    @Test
    void nullAndEmptyChoices() {
        String none = null;
        Integer noNumber = null;
        assertEquals("d", GUtils.nvl(none, "d"));
        assertEquals("v", GUtils.nvl("v", "d"));
        assertEquals("s", GUtils.nvl(none, () -> "s"));
        assertEquals(5, GUtils.nvl(noNumber, 5));
        assertEquals(6, GUtils.nvl(noNumber, (Supplier<Integer>) () -> 6));
        // A number with a String default comes back as its text, so 12 gives "12".
        assertEquals("12", GUtils.nvl((Object) 12, "d"));
        // The varargs form returns the first non-null argument, 3 here, and returns null when
        // given nothing.
        assertEquals(3, GUtils.<Integer>nvl(null, null, 3, 4));
        assertNull(GUtils.<Integer>nvl());
        // Empty strings are skipped like nulls; when every argument is null or empty, null is
        // returned.
        assertEquals("b", GUtils.getFirstNotEmpty(null, "", "b", "c"));
        assertNull(GUtils.getFirstNotEmpty(null, ""));
        assertTrue(GUtils.allIsNull(null, null));
        // An empty string is not null, and an empty argument list gives false for both all-checks.
        assertFalse(GUtils.allIsNull(null, ""));
        assertFalse(GUtils.allIsNull());
        assertTrue(GUtils.allIsEmpty(null, ""));
        // An empty list does not count as empty here; only null and the empty string do.
        assertFalse(GUtils.allIsEmpty("", Collections.emptyList()));
        assertFalse(GUtils.allIsEmpty());
    }

    @Test
    void handleParamReplacesPlaceholders() {
        // ${x} becomes 1, ${y} has no value and is removed, and the unclosed ${z is kept as it
        // stands, giving a1bc${z.
        assertEquals("a1bc${z", GUtils.handleParam("a${x}b${y}c${z", "${", "}", k -> "x".equals(k) ? "1" : null));
        assertEquals("plain", GUtils.handleParam("plain", "${", "}", k -> "1"));
        // An empty opening marker is refused with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> GUtils.handleParam("a${x}", "", "}", k -> k));
    }

    @Test
    void arraysAreWalkedAndMappedInPlace() {
        StringBuilder sb = new StringBuilder();
        // The index-aware forms pass the index first, so elements 1 and 2 append "0=1 1=2 ".
        GUtils.arrayForeach(new int[]{1, 2}, (i, v) -> sb.append(i).append('=').append(v).append(' '));
        GUtils.arrayForeach(new int[]{3}, v -> sb.append(v).append(' '));
        GUtils.arrayForeach(new String[]{"a", "b"}, (i, v) -> sb.append(i).append(v));
        GUtils.arrayForeach(new String[]{"c"}, v -> sb.append(v));
        // A non-array is ignored silently, so no "!" appears in the result.
        GUtils.arrayForeach("not an array", v -> sb.append("!"));
        assertEquals("0=1 1=2 3 0a1bc", sb.toString());
        String[] arr = {"a", "b"};
        // map writes each result back into the same array.
        GUtils.map(arr, String::toUpperCase);
        assertArrayEquals(new String[]{"A", "B"}, arr);
    }

    @Test
    void collectionHelpers() {
        assertEquals("a", GUtils.getFirst(Arrays.asList("a", "b")));
        assertNull(GUtils.getFirst(Collections.<String>emptyList()));
        assertEquals("x", GUtils.getFirst(new String[]{"x"}));
        List<String> words = Arrays.asList("ab", "ac", null, "b");
        // Later elements overwrite earlier ones, so 'a' maps to "ac", and the null element with
        // its null key is dropped, leaving two entries.
        Map<Character, String> byFirst = GUtils.collectionToMap(words, w -> w == null ? null : w.charAt(0));
        assertEquals(2, byFirst.size());
        assertEquals("ac", byFirst.get('a'));
        // The value function is applied as well, so "b" maps to its length 1.
        Map<Character, Integer> lengths = GUtils.arrayToMap(words.toArray(new String[0]), w -> w == null ? null : w.charAt(0), String::length);
        assertEquals(Integer.valueOf(1), lengths.get('b'));
        assertEquals(2, lengths.size());
        assertTrue(GUtils.collectionToMap(null, w -> w).isEmpty());

        List<Integer> five = Arrays.asList(0, 1, 2, 3, 4);
        // Bounds are clamped to the list: -2 to 9 gives the whole list, while a start past the
        // end, or a start at the size, gives an empty list.
        assertEquals(five, GUtils.subList(five, -2, 9));
        assertEquals(Arrays.asList(1, 2), GUtils.subList(five, 1, 3));
        assertTrue(GUtils.subList(five, 3, 1).isEmpty());
        assertTrue(GUtils.subList(five, 5, 9).isEmpty());

        assertEquals(Arrays.asList(2, 1), GUtils.toList(Arrays.asList("ab", "c"), String::length));
        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", 2);
        // The map form follows the LinkedHashMap's order, a then b.
        assertEquals(Arrays.asList("a1", "b2"), GUtils.toList(map, (k, v) -> k + v));
        assertTrue(GUtils.toList((Map<String, Integer>) null, (k, v) -> k).isEmpty());
    }

    @Test
    void simpleTypeConversion() {
        // 3.7 to int truncates to 3, 2 to BigDecimal gives 2.0, 0 to boolean gives false, and 65
        // to char gives 'A'.
        assertEquals(3, GUtils.simpleTypeConversion(3.7, int.class));
        assertEquals(BigDecimal.valueOf(2.0), GUtils.simpleTypeConversion(2, BigDecimal.class));
        assertEquals(Boolean.FALSE, GUtils.simpleTypeConversion(0, boolean.class));
        // Any non-null String converts to TRUE, even "false", and null gives FALSE for Boolean.
        assertEquals(Boolean.TRUE, GUtils.simpleTypeConversion("false", Boolean.class));
        assertEquals(Boolean.FALSE, GUtils.simpleTypeConversion(null, Boolean.class));
        assertEquals('A', GUtils.simpleTypeConversion(65, char.class));
        assertEquals("5", GUtils.simpleTypeConversion(5, String.class));
        // A string with an Integer target comes back unchanged, and null stays null for Integer,
        // unlike Boolean.
        assertEquals("x", GUtils.simpleTypeConversion("x", Integer.class));
        assertNull(GUtils.simpleTypeConversion(null, Integer.class));
    }

    @Test
    void enumsUrlsAndUnsafe() {
        assertEquals(TimeUnit.SECONDS, GUtils.getEnum(TimeUnit.class, "SECONDS"));
        // getEnum matches names exactly; the ignore-case form accepts any case and gives null for
        // an empty name.
        assertNull(GUtils.getEnum(TimeUnit.class, "seconds"));
        assertEquals(TimeUnit.SECONDS, GUtils.getEnumIgnoreCase(TimeUnit.class, "seconds"));
        assertNull(GUtils.getEnumIgnoreCase(TimeUnit.class, ""));
        String encoded = GUtils.urlEncodeUtf8("中文 a&b");
        // Space becomes + and & becomes %26, as in form encoding.
        assertEquals("%E4%B8%AD%E6%96%87+a%26b", encoded);
        assertEquals("中文 a&b", GUtils.urlDecodeUtf8(encoded));
        assertNull(GUtils.urlEncodeUtf8(null));
        assertNotNull(GUtils.getUnsafe());
    }
}
