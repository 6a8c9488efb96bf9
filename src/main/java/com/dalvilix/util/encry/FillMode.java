/*
 * Padding schemes; PKCS5Padding is the default that every EncryptType returns.
 */
package com.dalvilix.util.encry;

/**
 * 补位模式，zeropadding以NoPadding加密并用空字节补足数据
 */
public enum FillMode {
	NoPadding, PKCS5Padding, zeropadding
}
