/*
 * Extracts the SerializedLambda that describes a serializable lambda by calling the writeReplace
 * method the runtime generates for it, and turns each failure into an IllegalArgumentException.
 */
package com.dalvilix.util;

import java.io.Serializable;
import java.lang.invoke.SerializedLambda;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * @description: 用于处理与函数接口Lambda对象相关的方法的工具类
 */
public class LambdaUtils {
    private LambdaUtils(){}

    /**
     * 从lambda对象中获取元数据，通过对象的writeReplace方法实现。
     * @param functionInterface 一个继承了Serializable接口的lambda对象
     * @return lambda对象的元数据
     * @throws IllegalArgumentException 传入对象不是lambda对象或者他没有实现Serializable接口
     */
    public static SerializedLambda getSerializedLambda(Serializable functionInterface) throws IllegalArgumentException{
        Class<?> fiClass = functionInterface.getClass();
        // Runtime-generated lambda classes are marked synthetic, so an ordinary class that
        // implements Serializable is rejected here before any reflection.
        if (! fiClass.isSynthetic()){
            throw new IllegalArgumentException(fiClass + " 不是一个lambda接口对象！");
        }
        try {
            Method m = fiClass.getDeclaredMethod("writeReplace");
            // writeReplace is private in the generated lambda class, so it must be made accessible
            // before invoke.
            m.setAccessible(true);
            return (SerializedLambda) m.invoke(functionInterface);
        } catch (NoSuchMethodException e){
            throw new IllegalArgumentException(fiClass +" 不是一个lambda接口对象，或者他没有实现Serializable接口！");
        } catch (IllegalAccessException e){
            throw new IllegalArgumentException(e);
        } catch (IllegalArgumentException e){
            throw new IllegalArgumentException("writeReplace是Serializable接口子类的特有方法，请不要主动使用此名字作为方法名称！",e);
        } catch (InvocationTargetException e){
            throw new IllegalArgumentException("获取lambda对象信息异常！",e);
        }
    }

}
