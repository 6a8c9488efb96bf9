/*
 * Checks that LambdaUtils turns a serializable method reference into its SerializedLambda and
 * refuses other objects with IllegalArgumentException.
 */
package com.dalvilix.util;

import static org.junit.jupiter.api.Assertions.*;

import java.io.Serializable;
import java.lang.invoke.SerializedLambda;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class LambdaUtilsTest {

    @Test
    void methodReferenceGivesItsImplementation() {
        // The intersection cast makes the method reference serializable, which extracting a
        // SerializedLambda requires.
        SerializedLambda lambda = LambdaUtils.getSerializedLambda((Function<String, Integer> & Serializable) String::length);
        assertEquals("length", lambda.getImplMethodName());
        assertEquals("java/lang/String", lambda.getImplClass());
        assertEquals("java/util/function/Function", lambda.getFunctionalInterfaceClass());
    }

    @Test
    void nonLambdaObjectsAreRejected() {
        // An anonymous Serializable class and a plain String are both refused.
        assertThrows(IllegalArgumentException.class, () -> LambdaUtils.getSerializedLambda(new Serializable() {}));
        assertThrows(IllegalArgumentException.class, () -> LambdaUtils.getSerializedLambda("abc"));
    }
}
