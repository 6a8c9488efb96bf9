/*
 * Lists the symmetric ciphers, each with a default key length in bits and a default offset string.
 * Every constant shares ECB mode and PKCS5Padding as its defaults.
 */
package com.dalvilix.util.encry;

/**
 * 对称加密算法，name()即JCE算法名称
 */
public enum EncryptType {
	AES(128, "0102030405060708"),
	DES(56, "01020304");

	private final int defaultBlockSize;
	private final String defaultOffset;

	EncryptType(int defaultBlockSize, String defaultOffset) {
		this.defaultBlockSize = defaultBlockSize;
		this.defaultOffset = defaultOffset;
	}

	/**
	 * 默认加密方式
	 */
	public EncryptionMode getDefaultEncryptionMode() {
		// This is returned for every constant, so callers who want an offset to be used must ask
		// for CBC explicitly.
		return EncryptionMode.ECB;
	}

	/**
	 * 默认补位模式
	 */
	public FillMode getDefaultFillMode() {
		return FillMode.PKCS5Padding;
	}

	/**
	 * 默认密钥长度（位）
	 */
	public int getDefaultBlockSize() {
		return defaultBlockSize;
	}

	/**
	 * 默认偏移量，字节数等于算法的块长度
	 */
	public String getDefaultOffset() {
		return defaultOffset;
	}
}
