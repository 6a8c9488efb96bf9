/*
 * Two block cipher modes; ECB is the default that EncryptType hands out.
 */
package com.dalvilix.util.encry;

/**
 * 加密方式，除ECB外都需要偏移量
 */
public enum EncryptionMode {
	ECB, CBC
}
