/*
 * Checks GReflectUtils against a small set of fixture types. It covers resolving a generic
 * ancestor's type argument to a class, listing the type arguments written at an ancestor, and
 * collecting annotated fields and methods across superclasses. It also covers finding getters,
 * detecting functional interfaces, and field lookups. The nested types exist only as fixtures, and
 * each assertion pairs a fixture with the result it must give.
 */
package com.dalvilix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class GReflectUtilsTest {
	static class B<X> {
	}

	static class A extends B<String> {
	}

	/**
	 * C passes its own T through, so D's Integer must be found two levels up.
	 */
	static class C<T> extends B<T> {
	}

	static class D extends C<Integer> {
	}

	/**
	 * E binds B's argument to an array type V[]; through F, the expected class is the component
	 * type String.
	 */
	static class E<V> extends B<V[]> {
	}

	static class F extends E<String> {
	}

	/**
	 * A parameterized argument must resolve to its raw class, List.
	 */
	static class G extends B<List<String>> {
	}

	/**
	 * Raw extends B without arguments, and Object is expected for it.
	 */
	@SuppressWarnings("rawtypes")
	static class Raw extends B {
	}

	interface I<T> {
	}

	/**
	 * J forwards its own U to I, so K's Long must be traced through a chain of interfaces.
	 */
	interface J<U> extends I<U> {
	}

	static class K implements J<Long> {
	}

	static class L implements Runnable, I<String> {
		public void run() {
		}
	}

	@Retention(RetentionPolicy.RUNTIME)
	@interface Mark {
	}

	/**
	 * hidden and secret are private and shared is static; the assertions expect the static field
	 * never to count as a field.
	 */
	static class Parent {
		@Mark
		private int hidden;
		static int shared;

		@Mark
		private void secret() {
		}
	}

	static class Child extends Parent {
		@Mark
		public String name;
		private int count;
		private long size;
		/**
		 * other has no getter at all, so null is expected even when private methods are allowed.
		 */
		String other;

		public String getName() {
			return name;
		}

		/**
		 * getCount is private, so it is found only when the second argument is true.
		 */
		private int getCount() {
			return count;
		}

		/**
		 * It returns int while size is long, so it must not be accepted as size's getter.
		 */
		private int getSize() {
			return (int) size;
		}

		@Mark
		void act() {
		}
	}

	/**
	 * One abstract method sits beside a default one; the default must not be taken as the function
	 * method.
	 */
	@FunctionalInterface
	interface Fun {
		default void before() {
		}

		String apply(int x);
	}

	/**
	 * It has a single abstract method but no annotation, and is expected not to count as a
	 * functional interface.
	 */
	interface NotAnnotated {
		void apply();
	}

	@Test
	void getParameterizedClassResolvesTheBoundClass() {
		assertEquals(String.class, GReflectUtils.getParameterizedClass(A.class, B.class, 0));
		assertEquals(Integer.class, GReflectUtils.getParameterizedClass(D.class, B.class, 0));
		assertEquals(Long.class, GReflectUtils.getParameterizedClass(K.class, I.class, 0));
		assertEquals(String.class, GReflectUtils.getParameterizedClass(L.class, I.class, 0));
		assertEquals(List.class, GReflectUtils.getParameterizedClass(G.class, B.class, 0));
		assertEquals(String.class, GReflectUtils.getParameterizedClass(F.class, B.class, 0));
		// A class that never extends B gives null rather than an exception.
		assertEquals(Object.class, GReflectUtils.getParameterizedClass(Raw.class, B.class, 0));
		assertNull(GReflectUtils.getParameterizedClass(String.class, B.class, 0));
	}

	@Test
	void getParameterizedClassRejectsBadIndexes() {
		// An index of -1, an index past B's single parameter, and an ancestor with no type
		// parameters are all rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> GReflectUtils.getParameterizedClass(A.class, B.class, -1));
		assertThrows(IllegalArgumentException.class, () -> GReflectUtils.getParameterizedClass(A.class, B.class, 1));
		assertThrows(IllegalArgumentException.class, () -> GReflectUtils.getParameterizedClass(A.class, Object.class, 0));
	}

	@Test
	void writtenTypeArguments() {
		assertArrayEquals(new Type[] { String.class }, GReflectUtils.getTypesByGenericClass(A.class, B.class));
		assertArrayEquals(new Type[] { String.class }, GReflectUtils.getTypesByGenericClass(L.class, I.class));
		assertArrayEquals(new Type[] { String.class }, GReflectUtils.getTypesByClass(L.class, I.class));
		// getTypesByClass returns arguments as written at B, so D gives C's type variable T, not
		// Integer.
		assertArrayEquals(C.class.getTypeParameters(), GReflectUtils.getTypesByClass(D.class, B.class));
		assertNull(GReflectUtils.getTypesByGenericClass(String.class, B.class));
		assertNull(GReflectUtils.getTypesByClass(String.class, I.class));
	}

	/**
	 * Sorting the names keeps the assertions independent of the order reflection lists members.
	 */
	static List<String> names(List<? extends Member> members) {
		return members.stream().map(Member::getName).sorted().collect(Collectors.toList());
	}

	@Test
	void annotatedMembersIncludeSuperclassesAndPrivates() {
		// hidden is private on Parent yet found through a Child instance, so both superclasses and
		// private members are searched.
		assertEquals(Arrays.asList("hidden", "name"), names(GReflectUtils.findFieldsByAnno(new Child(), Mark.class)));
		assertEquals(Arrays.asList("act", "secret"), names(GReflectUtils.findMethodsByAnno(new Child(), Mark.class)));
		// A null target or a null annotation gives an empty list, not an exception.
		assertTrue(GReflectUtils.findFieldsByAnno(null, Mark.class).isEmpty());
		assertTrue(GReflectUtils.findMethodsByAnno(new Child(), null).isEmpty());
	}

	@Test
	void getFieldGetterMethod() throws Exception {
		Field name = Child.class.getDeclaredField("name");
		Field count = Child.class.getDeclaredField("count");
		assertEquals(Child.class.getMethod("getName"), GReflectUtils.getFieldGetterMethod(name));
		assertNull(GReflectUtils.getFieldGetterMethod(count));
		assertEquals(Child.class.getDeclaredMethod("getCount"), GReflectUtils.getFieldGetterMethod(count, true));
		assertNull(GReflectUtils.getFieldGetterMethod(Child.class.getDeclaredField("size"), true));
		assertNull(GReflectUtils.getFieldGetterMethod(Child.class.getDeclaredField("other"), true));
	}

	@Test
	void functionalInterfaces() throws Exception {
		assertTrue(GReflectUtils.isFunctionInterface(Fun.class));
		assertEquals(Fun.class.getMethod("apply", int.class), GReflectUtils.getFunctionInterfaceMethod(Fun.class));
		assertFalse(GReflectUtils.isFunctionInterface(NotAnnotated.class));
		assertFalse(GReflectUtils.isFunctionInterface(Child.class));
		assertFalse(GReflectUtils.isFunctionInterface(null));
		assertNull(GReflectUtils.getFunctionInterfaceMethod(NotAnnotated.class));
		assertNull(GReflectUtils.getFunctionInterfaceMethod(null));
	}

	@Test
	void hasField() {
		assertTrue(GReflectUtils.hasField(Parent.class, "hidden"));
		// An inherited private field counts only when the third argument is true, and the
		// two-argument form behaves like false; static fields never count.
		assertFalse(GReflectUtils.hasField(Parent.class, "shared"));
		assertFalse(GReflectUtils.hasField(Child.class, "hidden"));
		assertFalse(GReflectUtils.hasField(Child.class, "hidden", false));
		assertTrue(GReflectUtils.hasField(Child.class, "hidden", true));
		assertFalse(GReflectUtils.hasField(Child.class, "shared", true));
	}
}
