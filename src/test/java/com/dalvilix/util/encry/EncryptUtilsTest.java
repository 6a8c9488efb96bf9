/*
 * Round-trips text through EncryptUtils for both ciphers, across the byte, hex and Base64 forms.
 * It also uses the overloads that add mode, padding, key length, offset and charset. Each test
 * either decrypts with the same settings it encrypted with, or compares two ciphertexts to show
 * that a setting changed the output. A wrong password or bad hex is expected to surface as
 * IllegalArgumentException.
 */
package com.dalvilix.util.encry;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class EncryptUtilsTest {
	/**
	 * Mixing ASCII and Chinese makes multi-byte characters go through every path.
	 */
	static final String TEXT = "hello world 你好";

	@Test
	void defaultsRoundTripForAesAndDes() {
		for (EncryptType type : EncryptType.values()) {
			byte[] bytes = EncryptUtils.encrypt(type, TEXT, "pw");
			assertEquals(TEXT, EncryptUtils.decryptToString(type, bytes, "pw"));
			assertArrayEquals(TEXT.getBytes(StandardCharsets.UTF_8), EncryptUtils.decrypt(type, bytes, "pw"));
			String hex = EncryptUtils.encryptHex(type, TEXT, "pw");
			assertEquals(hex, EncryptUtils.encryptHex(type, TEXT.getBytes(StandardCharsets.UTF_8), "pw"));
			assertEquals(TEXT, EncryptUtils.decryptHexToString(type, hex, "pw"));
			String base64 = EncryptUtils.encryptBase64(type, TEXT, "pw");
			// Two calls give the same Base64, so encryption with the defaults is deterministic.
			assertEquals(base64, EncryptUtils.encryptBase64(type, TEXT, "pw"));
			assertEquals(TEXT, EncryptUtils.decryptBase64ToString(type, base64, "pw"));
		}
	}

	@Test
	void cbcUsesTheOffset() {
		for (EncryptType type : EncryptType.values()) {
			String ecb = EncryptUtils.encryptHex(type, EncryptionMode.ECB, TEXT, "pw");
			String cbc = EncryptUtils.encryptHex(type, EncryptionMode.CBC, TEXT, "pw");
			// ECB ignores the offset and CBC uses it, so the two outputs must differ.
			assertNotEquals(ecb, cbc);
			assertEquals(TEXT, EncryptUtils.decryptHexToString(type, EncryptionMode.CBC, cbc, "pw"));

			// Each offset has as many characters as the cipher's block length: 16 for AES and 8
			// for DES.
			String offset = type == EncryptType.AES ? "abcdefghijklmnop" : "abcdefgh";
			String own = EncryptUtils.encryptBase64(type, EncryptionMode.CBC, FillMode.PKCS5Padding, type.getDefaultBlockSize(), offset, TEXT, "pw");
			// Swapping in a different offset must change the ciphertext compared with the default
			// offset.
			assertNotEquals(EncryptUtils.encryptBase64(type, EncryptionMode.CBC, TEXT, "pw"), own);
			assertEquals(TEXT, EncryptUtils.decryptBase64ToString(type, EncryptionMode.CBC, FillMode.PKCS5Padding, type.getDefaultBlockSize(), offset, own, "pw"));
		}
	}

	@Test
	void zeroAndNoPaddingFillTheLastBlock() {
		for (FillMode fillMode : new FillMode[] { FillMode.zeropadding, FillMode.NoPadding }) {
			byte[] data = EncryptUtils.encrypt(EncryptType.AES, EncryptionMode.ECB, fillMode, "abc", "pw");
			// Three bytes are filled out to one 16-byte AES block in both modes, and decryption
			// must strip the fill to give "abc" again.
			assertEquals(16, data.length);
			assertEquals("abc", EncryptUtils.decryptToString(EncryptType.AES, EncryptionMode.ECB, fillMode, data, "pw"));
			// Nine characters span two 8-byte DES blocks, so the fill is checked beyond the first
			// block.
			String hex = EncryptUtils.encryptHex(EncryptType.DES, EncryptionMode.CBC, fillMode, "abcdefghi", "pw");
			assertEquals("abcdefghi", EncryptUtils.decryptHexToString(EncryptType.DES, EncryptionMode.CBC, fillMode, hex, "pw"));
		}
	}

	@Test
	void blockSizeOffsetAndCharsetOverloads() {
		Charset gbk = Charset.forName("GBK");
		String offset = "0123456789abcdef";
		// This uses a 256-bit AES key; passing GBK changes the bytes taken from the Chinese text
		// and password, so the output differs from the overload without a charset.
		String hex = EncryptUtils.encryptHex(EncryptType.AES, EncryptionMode.CBC, FillMode.PKCS5Padding, 256, offset, TEXT, "密码", gbk);
		assertNotEquals(hex, EncryptUtils.encryptHex(EncryptType.AES, EncryptionMode.CBC, FillMode.PKCS5Padding, 256, offset, TEXT, "密码"));
		assertEquals(TEXT, EncryptUtils.decryptHexToString(EncryptType.AES, EncryptionMode.CBC, FillMode.PKCS5Padding, 256, offset, hex, "密码", gbk));
		// A null offset is passed with ECB, which uses none.
		byte[] data = EncryptUtils.encrypt(EncryptType.AES, EncryptionMode.ECB, FillMode.PKCS5Padding, 256, null, TEXT.getBytes(gbk), "密码", gbk);
		assertArrayEquals(TEXT.getBytes(gbk), EncryptUtils.decrypt(EncryptType.AES, EncryptionMode.ECB, FillMode.PKCS5Padding, 256, null, data, "密码", gbk));
	}

	@Test
	void badPasswordOrHexIsIllegalArgument() {
		String hex = EncryptUtils.encryptHex(EncryptType.AES, TEXT, "pw");
		// A wrong password and a non-hex string are both reported as IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> EncryptUtils.decryptHexToString(EncryptType.AES, hex, "other"));
		assertThrows(IllegalArgumentException.class, () -> EncryptUtils.decryptHex(EncryptType.AES, "not hex", "pw"));
	}
}
