/*
 * Reflection helpers, chiefly for finding which class a subclass binds to a generic type parameter
 * of a superclass or interface. getParameterizedClass checks the index, then
 * getParameterizedClass0 asks getTypesByClass for the type arguments written where findClass is
 * directly extended or implemented. When such an argument is itself a type variable of an
 * intermediate class, it recurses with that class and the variable's index until a concrete class
 * turns up. Other helpers walk the class hierarchy up to, but never into, Object to find annotated
 * fields or methods, getters, a functional interface's abstract method, or instance fields by
 * name.
 */
package com.dalvilix.util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.springframework.lang.Nullable;
import org.springframework.util.ReflectionUtils;

public class GReflectUtils {
	private GReflectUtils() {
	}

	/**
	 * Shared result for a supertype written as a raw class with no type arguments.
	 */
	private static final Type[] EMPTY_TYPE = {};

	/**
	 * Raised when reflection returns a Type form that the resolution below cannot handle; the
	 * fixed prefix is put in front of every message.
	 */
	private static class GReflectUtilsFrameworkException extends RuntimeException {
		private static final String MSG_PREFIX = "【GReflectUtils框架异常，请联系开发者】";

		public GReflectUtilsFrameworkException(String msg) {
			super(MSG_PREFIX + msg);
		}
	}

	/**
	 * Example: with class A extends B<String>, getParameterizedClass(A.class, B.class, 0) returns
	 * String.class. typeNum is checked against findClass's declared type parameters first, so the
	 * index used below is always in range for the first lookup; null comes back when sourceClass
	 * is not a subtype of findClass.
	 */
	public static Class<?> getParameterizedClass(Class<?> sourceClass, Class<?> findClass, int typeNum) {
		if (typeNum < 0) {
			throw new IllegalArgumentException("typeNum 不能小于0");
		}
		int length = findClass.getTypeParameters().length;
		if (length == 0) {
			throw new IllegalArgumentException(findClass.getName() + " 类型没有泛型参数！");
		} else if (typeNum >= length) {
			throw new IllegalArgumentException(
					findClass.getName() + " 类型只有" + length + "个泛型参数，但是typeNum却是：" + typeNum + "，泛型参数索引从0开始。");
		} else {
			return getParameterizedClass0(sourceClass, findClass, typeNum);
		}
	}

	private static Class<?> getParameterizedClass0(Class<?> sourceClass, Class<?> findClass, int typeNum) {
		// When the source is the generic class itself, nothing binds the parameter, so Object is
		// the answer.
		if (sourceClass == findClass) {
			return Object.class;
		}
		Type[] types = getTypesByClass(sourceClass, findClass);
		if (types == null) {
			return null;
		} else if (types.length == 0) {
			return Object.class;
		}
		Type t = types[typeNum];
		if (t instanceof Class) {
			return (Class<?>) t;
		} else if (t instanceof ParameterizedType) {
			Type classT = ((ParameterizedType) t).getRawType();
			if (classT instanceof Class) {
				return (Class<?>) classT;
			} else {
				throw new GReflectUtilsFrameworkException(
						"GReflectUtils#getParameterizedClass() getRawType()返回结果不是class类型：" + classT.getClass()
								+ " -> " + findClass.getName());
			}
		} else if (t instanceof TypeVariable) {
			// Example: class C<T> extends B<T> and class D extends C<Integer>. Resolving D against
			// B finds T declared by C at index 0, so the search restarts as D against C and yields
			// Integer.class.
			Class<?> nextFindClass = (Class<?>) ((TypeVariable<?>) t).getGenericDeclaration();
			int n = findTypeVarIndex(nextFindClass, t);
			return getParameterizedClass0(sourceClass, nextFindClass, n);
		} else if (t instanceof GenericArrayType) {
			// For an array of a type variable such as T[], the class that declares the component
			// variable becomes the next class to search.
			Type componentType = ((GenericArrayType) t).getGenericComponentType();
			Class<?> nextFindClass = (Class<?>) ((TypeVariable<?>) componentType).getGenericDeclaration();
			int n = findTypeVarIndex(nextFindClass, componentType);
			return getParameterizedClass0(sourceClass, nextFindClass, n);
		} else {
			throw new GReflectUtilsFrameworkException(
					"GReflectUtils#getParameterizedClass() 未能解析的type类型：" + t.getClass() + " -> " + findClass.getName());
		}
	}

	/**
	 * @param sourceClass 需要查询的类
	 * @param findClass   需要查询的父类或接口
	 * @return 注意： 当sourceClass、findClass这两个类的关系如下时，将都返回null。
	 *
	 *         <pre>
	 *         1、findClass作为一个类，却继承sourceClass
	 *         2、findClass作为接口，却被sourceClass实现
	 *         3、sourceClass没有继承findClass
	 *         4、sourceClass没有实现findClass接口
	 *         </pre>
	 */
	@Nullable
	public static Type[] getTypesByGenericClass(Class<?> sourceClass, Class<?> findClass) {
		if (!findClass.isAssignableFrom(sourceClass)) {
			return null;
		}
		Type t = null;
		// Only interfaces that sourceClass lists directly are checked; getInterfaces and
		// getGenericInterfaces share one order, so index foot picks the generic form of the match.
		// If findClass is only reached indirectly, t stays null and null is returned.
		if (findClass.isInterface()) {
			Class<?>[] clses = sourceClass.getInterfaces();
			int foot = 0;
			for (Class<?> cls : clses) {
				if (cls == findClass) {
					t = sourceClass.getGenericInterfaces()[foot];
					break;
				}
				foot++;
			}
		} else {
			// Reads sourceClass's own generic superclass, whatever class that is, so the result is
			// only meaningful when sourceClass extends findClass directly.
			t = sourceClass.getGenericSuperclass();
		}
		return t == null ? null : getParameterizedTypes(t);
	}

	@Nullable
	public static Type[] getTypesByClass(Class<?> sourceClass, Class<?> findClass) {
		if (!findClass.isAssignableFrom(sourceClass)) {
			return null;
		} else if (findClass.isInterface()) {
			// Interfaces are tried in declaration order and the first one that is findClass or
			// extends it decides the result, even if the superclass chain also implements
			// findClass.
			Class<?>[] inters = sourceClass.getInterfaces();
			for (Class<?> inter : inters) {
				if (inter == findClass) {
					return getTypesByGenericClass(sourceClass, findClass);
				} else if (findClass.isAssignableFrom(inter)) {
					return getTypesByClass(inter, findClass);
				}
			}
			// 往父类去查找
			Class<?> superClass = sourceClass.getSuperclass();
			// The search climbs to the superclass only when no direct interface leads to
			// findClass, and gives up at Object.
			if (superClass != null && superClass != Object.class) {
				return getTypesByClass(superClass, findClass);
			} else {
				return null;
			}
		} else {
			Class<?> thisClass = sourceClass;
			Class<?> superClass = thisClass.getSuperclass();
			// Example: D extends C extends B with findClass B. The first pass has thisClass D and
			// superclass C; the second has thisClass C and superclass B, so C's generic superclass
			// supplies the arguments.
			while (superClass != null && superClass != Object.class) {
				if (superClass == findClass) {
					return getParameterizedTypes(thisClass.getGenericSuperclass());
				}
				thisClass = superClass;
				superClass = superClass.getSuperclass();
			}
			return null;
		}
	}

	private static Type[] getParameterizedTypes(Type type) {
		if (type instanceof ParameterizedType) {
			return ((ParameterizedType) type).getActualTypeArguments();
		} else {
			return EMPTY_TYPE;
		}
	}

	/**
	 * Matches by identity against cls's own type parameters; -1 when the variable is not declared
	 * there.
	 */
	private static int findTypeVarIndex(Class<?> cls, Type type) {
		int foot = 0;
		for (Type t : cls.getTypeParameters()) {
			if (t == type) {
				return foot;
			}
			foot++;
		}
		return -1;
	}

	/**
	 * 根据注解来查找类中定义的成员变量。注意：这里查找范围是obj对象中声明的所有字段，包括private 、public。
	 * 
	 * @param obj  要查找的类实例。
	 * @param anno 注解
	 */
	public static List<Field> findFieldsByAnno(Object obj, Class<? extends Annotation> anno) {
		if (obj == null || anno == null) {
			return Collections.emptyList();
		}
		List<Field> list = new ArrayList<>();
		Class<?> cls = obj.getClass();
		// Climbs from the runtime class to just below Object, so private fields of superclasses
		// are included; subclass fields come first in the list.
		while (cls != Object.class) {
			Field[] fs = cls.getDeclaredFields();
			for (int x = 0; x < fs.length; x++) {
				Field f = fs[x];
				if (f.getAnnotation(anno) != null) {
					list.add(f);
				}
			}
			cls = cls.getSuperclass();
		}
		return list;
	}

	/**
	 * 根据注解来查找含有此注解的方法
	 * 
	 * @param obj  要查找的类实例。
	 * @param anno 注解
	 */
	public static List<Method> findMethodsByAnno(Object obj, Class<? extends Annotation> anno) {
		if (obj == null || anno == null) {
			return Collections.emptyList();
		}
		List<Method> list = new ArrayList<>();
		Class<?> cls = obj.getClass();
		// Each class's declared methods are checked separately, so an annotated override and an
		// annotated overridden method both appear.
		while (cls != Object.class) {
			Method[] ms = cls.getDeclaredMethods();
			for (int x = 0; x < ms.length; x++) {
				Method m = ms[x];
				if (m.getAnnotation(anno) != null) {
					list.add(m);
				}
			}
			cls = cls.getSuperclass();
		}
		return list;
	}

	/**
	 * 获取字段的通用Getter方法
	 * 
	 * @param field 字段
	 * @return 返回字段的getter方法，若没有该方法则返回null
	 */
	public static Method getFieldGetterMethod(Field field) {
		return getFieldGetterMethod(field, false);
	}

	/**
	 * 获取字段的通用Getter方法
	 * 
	 * @param access 是否获取没有public修饰的方法（对象内部的private、protected方法）
	 * @param field  字段
	 */
	public static Method getFieldGetterMethod(Field field, boolean access) {
		if (field == null) {
			return null;
		}
		// The name is "get" followed by GUtils.initcap of the field name; "is"-style getters are
		// never searched.
		String methodName = "get" + GUtils.initcap(field.getName());
		Class<?> cls = field.getDeclaringClass();

		if (access) {
			// Searches methods of any visibility in the declaring class and its superclasses,
			// requiring no parameters and a return type exactly equal to the field's type.
			while (cls != Object.class) {
				Method[] ms = cls.getDeclaredMethods();
				for (int x = 0; x < ms.length; x++) {
					Method m = ms[x];
					if (m.getName().equals(methodName) && m.getParameterCount() == 0
							&& m.getReturnType() == field.getType()) {
						return m;
					}
				}
				cls = cls.getSuperclass();
			}
			return null;
		} else {
			// Public methods, inherited ones included, are matched by name alone, with no check on
			// parameters or return type; the first match is returned.
			Method[] ms = cls.getMethods();
			for (int x = 0; x < ms.length; x++) {
				if (ms[x].getName().equals(methodName)) {
					return ms[x];
				}
			}
			return null;
		}
	}

	/**
	 * 判断某个类是否是函数式接口
	 */
	public static boolean isFunctionInterface(@Nullable Class<?> cls) {
		if (cls == null || !cls.isInterface()) {
			return false;
		}
		// Only an explicit @FunctionalInterface declared on cls counts; an interface with one
		// abstract method but no annotation gives false.
		FunctionalInterface functionalInterface = cls.getDeclaredAnnotation(FunctionalInterface.class);
		return functionalInterface != null;
	}

	/**
	 * 获取函数式接口中的函数method<br>
	 * 注意：cls如果不是函数式接口 ，或者是null，将返回null<br>
	 */
	public static Method getFunctionInterfaceMethod(@Nullable Class<?> cls) {
		if (isFunctionInterface(cls)) {
			// Default and static methods are skipped because they are not abstract, and so are abstract
			// redeclarations of Object's methods such as Comparator.equals; an annotated interface with
			// no other abstract method of its own throws UnsupportedOperationException.
			for (Method m : cls.getDeclaredMethods()) {
				if (Modifier.isAbstract(m.getModifiers()) && !ReflectionUtils.isObjectMethod(m)) {
					return m;
				}
			}
			throw new UnsupportedOperationException();
		}
		return null;
	}

	/**
	 * 判断某个类是否存在成员变量
	 *
	 * @param cls       检查的类
	 * @param fieldName 要检查的成员变量名
	 * @return true - cls类中存在fieldName这个成员变量（不包括静态变量）
	 */
	public static boolean hasField(@Nullable Class<?> cls, @Nullable String fieldName) {
		if (cls == null || fieldName == null) {
			return false;
		}
		// Only cls's own declared fields are examined, never those of its superclasses.
		for (Field f : cls.getDeclaredFields()) {
			// 过滤静态变量！
			if (Modifier.isStatic(f.getModifiers())) {
				continue;
			}
			// 比较字段名
			if (f.getName().equals(fieldName)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 判断某个类是否存在成员变量
	 *
	 * @param cls        检查的类
	 * @param fieldName  要检查的成员变量名
	 * @param findParent true - 向上获取所有的成员变量判断
	 * @return true - cls类中存在fieldName这个成员变量（不包括静态变量）
	 */
	public static boolean hasField(Class<?> cls, String fieldName, boolean findParent) {
		if (!findParent) {
			return hasField(cls, fieldName);
		}
		if (cls == null || fieldName == null) {
			return false;
		}
		Class<?> currentCls = cls;
		// Checks each class from cls upward, stopping before Object, and returns on the first
		// non-static field whose name matches.
		while (currentCls != Object.class) {
			for (Field f : currentCls.getDeclaredFields()) {
				// 过滤静态变量！
				if (Modifier.isStatic(f.getModifiers())) {
					continue;
				}
				// 比较字段名
				if (f.getName().equals(fieldName)) {
					return true;
				}
			}
			currentCls = currentCls.getSuperclass();
		}
		return false;
	}
}
