package com.dalvilix.util.encry;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.springframework.lang.Nullable;
import org.springframework.util.StringUtils;

public class EncryptUtils {
	private EncryptUtils() {
		
	}
	
	/**
	 * 自定义密码，使用{@link EncryptType}默认的加密方式和补位模式，密码按UTF-8编码
	 * @param type - 加密算法
	 * @param data - 待加密数据，不能为空
	 * @param password - 密码，不能为空
	 * @return byte，可根据需要{@link #encryptHex(EncryptType, byte[], String)}、{@link #encryptBase64(EncryptType, byte[], String)}等表现到字符串
	 */
	public static byte[] encrypt(EncryptType type, byte[] data, String password) {
		return encrypt(type, type.getDefaultEncryptionMode(), data, password);
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}，返回加密数据的Hex表现形式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, byte[] data, String password) {
		return Hex.encodeHexString(encrypt(type, type.getDefaultEncryptionMode(), data, password));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}，返回加密数据的Base64表现形式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, byte[] data, String password) {
		return Base64.getEncoder().encodeToString(encrypt(type, type.getDefaultEncryptionMode(), data, password));
	}

	/**
	 * {@link #encrypt(EncryptType, byte[], String)}，默认数据为UTF-8编码字符串
	 * @return byte
	 */
	public static byte[] encrypt(EncryptType type, String data, String password) {
		return encrypt(type, type.getDefaultEncryptionMode(), data.getBytes(StandardCharsets.UTF_8), password);
	}
	
	/**
	 * {@link #encrypt(EncryptType, String, String)}，返回加密数据的Hex表现形式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, String data, String password) {
		return Hex.encodeHexString(encrypt(type, type.getDefaultEncryptionMode(), data.getBytes(StandardCharsets.UTF_8), password));
	}
	
	/**
	 * {@link #encrypt(EncryptType, String, String)}，返回加密数据的Base64表现形式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, String data, String password) {
		return Base64.getEncoder().encodeToString(encrypt(type, type.getDefaultEncryptionMode(), data.getBytes(StandardCharsets.UTF_8), password));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}，用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * @param enctyptionMode - 加密方式
	 * @return byte
	 */
	public static byte[] encrypt(EncryptType type, EncryptionMode enctyptionMode, byte[] data, String password) {
		return encrypt(type, enctyptionMode, type.getDefaultFillMode(), data, password);
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}，用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>返回加密数据的Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, EncryptionMode enctyptionMode, byte[] data, String password) {
		return Hex.encodeHexString(encrypt(type, enctyptionMode, type.getDefaultFillMode(), data, password));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}，用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>返回加密数据的Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, EncryptionMode enctyptionMode, byte[] data, String password) {
		return Base64.getEncoder().encodeToString(encrypt(type, enctyptionMode, type.getDefaultFillMode(), data, password));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}，用指定加密方式给数据(UTF-8编码字符串)加密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * @param enctyptionMode - 加密方式
	 * @return byte
	 */
	public static byte[] encrypt(EncryptType type, EncryptionMode enctyptionMode, String data, String password) {
		return encrypt(type, enctyptionMode, type.getDefaultFillMode(), data.getBytes(StandardCharsets.UTF_8), password);
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}，用指定加密方式给数据(UTF-8编码字符串)加密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>返回加密数据的Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, EncryptionMode enctyptionMode, String data, String password) {
		return Hex.encodeHexString(encrypt(type, enctyptionMode, type.getDefaultFillMode(), data.getBytes(StandardCharsets.UTF_8), password));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}，用指定加密方式给数据(UTF-8编码字符串)加密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>返回加密数据的Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, EncryptionMode enctyptionMode, String data, String password) {
		return Base64.getEncoder().encodeToString(encrypt(type, enctyptionMode, type.getDefaultFillMode(), data.getBytes(StandardCharsets.UTF_8), password));
	}

	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return byte
	 */
	public static byte[] encrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, byte[] data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data, password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE);
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * <br/>返回加密数据的Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, byte[] data, String password) {
		return Hex.encodeHexString(doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data, password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<li/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * <br/>返回加密数据的Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, byte[] data, String password) {
		return Base64.getEncoder().encodeToString(doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data, password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return byte
	 */
	public static byte[] encrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, String data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE);
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * <br/>返回加密数据的Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, String data, String password) {
		return Hex.encodeHexString(doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * <br/>返回加密数据的Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, String data, String password) {
		return Base64.getEncoder().encodeToString(doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return byte
	 */
	public static byte[] encrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data, password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE);
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量<br/>
	 * <br/>返回加密数据的Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password) {
		return Hex.encodeHexString(doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data, password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE));
	}

	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量<br/>
	 * <br/>返回加密数据的Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password) {
		return Base64.getEncoder().encodeToString(doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data, password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE));
	}

	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据(UTF-8编码字符串)加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量<br/>
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return byte
	 */
	public static byte[] encrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE);
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据(UTF-8编码字符串)加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量<br/>
	 * <br/>返回加密数据的Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password) {
		return Hex.encodeHexString(doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据(UTF-8编码字符串)加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量<br/>
	 * <br/>返回加密数据的Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password) {
		return Base64.getEncoder().encodeToString(doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.ENCRYPT_MODE));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量，密码按指定字符集编码
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return byte
	 */
	public static byte[] encrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password, Charset charset) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data, password, charset, Cipher.ENCRYPT_MODE);
	}

	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量，密码按指定字符集编码<br/>
	 * <br/>返回加密数据的Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password, Charset charset) {
		return Hex.encodeHexString(doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data, password, charset, Cipher.ENCRYPT_MODE));
	}

	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给源数据加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量，密码按指定字符集编码<br/>
	 * <br/>返回加密数据的Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password, Charset charset) {
		return Base64.getEncoder().encodeToString(doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data, password, charset, Cipher.ENCRYPT_MODE));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据(指定字符集编码字符串)加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量<br/>
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return byte
	 */
	public static byte[] encrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password, Charset charset) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(charset), password, charset, Cipher.ENCRYPT_MODE);
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据(指定字符集编码字符串)加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量<br/>
	 * <br/>返回加密数据的Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return hex string
	 */
	public static String encryptHex(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password, Charset charset) {
		return Hex.encodeHexString(doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(charset), password, charset, Cipher.ENCRYPT_MODE));
	}
	
	/**
	 * {@link #encrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据(指定字符集编码字符串)加密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量<br/>
	 * <br/>返回加密数据的Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @param fillMode - 补位模式
	 * @return base64 string
	 */
	public static String encryptBase64(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password, Charset charset) {
		return Base64.getEncoder().encodeToString(doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(charset), password, charset, Cipher.ENCRYPT_MODE));
	}

	/**
	 * 自定义密码，使用{@link EncryptType}默认的加密方式和补位模式，密码按UTF-8编码
	 * @param type - 加密算法
	 * @param data - 待解密数据，不能为空
	 * @param password - 密码，不能为空
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, byte[] data, String password) {
		return decrypt(type, type.getDefaultEncryptionMode(), data, password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>默认数据为UTF-8编码字符串
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, String data, String password) {
		return decrypt(type, type.getDefaultEncryptionMode(), data.getBytes(StandardCharsets.UTF_8), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>数据为Hex表现形式
	 * @return byte[]
	 */
	public static byte[] decryptHex(EncryptType type, String data, String password) {
		return decrypt(type, type.getDefaultEncryptionMode(), decodeHex(data), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>数据为Base64表现形式
	 * @return byte[]
	 */
	public static byte[] decryptBase64(EncryptType type, String data, String password) {
		return decrypt(type, type.getDefaultEncryptionMode(), Base64.getDecoder().decode(data), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, EncryptionMode enctyptionMode, byte[] data, String password) {
		return decrypt(type, enctyptionMode, type.getDefaultFillMode(), data, password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>默认{@link EncryptType#getDefaultOffset()} 
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, EncryptionMode enctyptionMode, String data, String password) {
		return decrypt(type, enctyptionMode, type.getDefaultFillMode(), data.getBytes(StandardCharsets.UTF_8), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>默认{@link EncryptType#getDefaultOffset()}
	 * <br/>数据为Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decryptHex(EncryptType type, EncryptionMode enctyptionMode, String data, String password) {
		return decrypt(type, enctyptionMode, type.getDefaultFillMode(), decodeHex(data), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * <br/>默认{@link EncryptType#getDefaultOffset()} 
	 * <br/>数据为Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decryptBase64(EncryptType type, EncryptionMode enctyptionMode, String data, String password) {
		return decrypt(type, enctyptionMode, type.getDefaultFillMode(), Base64.getDecoder().decode(data), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, byte[] data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data, password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据(UTF-8编码字符串)解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, String data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * <br/>数据为Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decryptHex(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, String data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), decodeHex(data), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * <br/>数据为Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decryptBase64(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, String data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), Base64.getDecoder().decode(data), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}

	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data, password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据(UTF-8编码字符串)解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * <br/>数据为Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decryptHex(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, decodeHex(data), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * <br/>数据为Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decryptBase64(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, Base64.getDecoder().decode(data), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量，密码按指定字符集编码
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password, Charset charset) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data, password, charset, Cipher.DECRYPT_MODE);
	}
	
	/**
	
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据(指定字符集编码字符串)解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decrypt(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password, Charset charset) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(charset), password, charset, Cipher.DECRYPT_MODE);
	}

	/**
	
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量，密码按指定字符集编码
	 * <br/>数据为Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decryptHex(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password, Charset charset) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, decodeHex(data), password, charset, Cipher.DECRYPT_MODE);
	}
	
	/**
	
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量，密码按指定字符集编码
	 * <br/>数据为Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @return byte[]
	 */
	public static byte[] decryptBase64(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password, Charset charset) {
		return doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, Base64.getDecoder().decode(data), password, charset, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式
	 * @return string
	 */
	public static String decryptToString(EncryptType type, byte[] data, String password) {
		return decryptToString(type, type.getDefaultEncryptionMode(), data, password);
	}

	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * 数据为UTF-8
	 * @return string
	 */
	public static String decryptToString(EncryptType type, String data, String password) {
		return decryptToString(type, type.getDefaultEncryptionMode(), data.getBytes(StandardCharsets.UTF_8), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * 数据为Hex表现形式
	 * @return string
	 */
	public static String decryptHexToString(EncryptType type, String data, String password) {
		return decryptToString(type, type.getDefaultEncryptionMode(), decodeHex(data), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * 数据为Base64表现形式
	 * @return string
	 */
	public static String decryptBase64ToString(EncryptType type, String data, String password) {
		return decryptToString(type, type.getDefaultEncryptionMode(), Base64.getDecoder().decode(data), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<li/>
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptToString(EncryptType type, EncryptionMode enctyptionMode, byte[] data, String password) {
		return decryptToString(type, enctyptionMode, type.getDefaultFillMode(), data, password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>默认{@link EncryptType#getDefaultOffset()} <br/>
	 * 数据为UTF-8
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptToString(EncryptType type, EncryptionMode enctyptionMode, String data, String password) {
		return decryptToString(type, enctyptionMode, type.getDefaultFillMode(), data.getBytes(StandardCharsets.UTF_8), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>默认{@link EncryptType#getDefaultOffset()} <br/>
	 * 数据为Hex表现形式
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptHexToString(EncryptType type, EncryptionMode enctyptionMode, String data, String password) {
		return decryptToString(type, enctyptionMode, type.getDefaultFillMode(), decodeHex(data), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>默认{@link EncryptType#getDefaultOffset()} <br/>
	 * 数据为Base64表现形式
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptBase64ToString(EncryptType type, EncryptionMode enctyptionMode, String data, String password) {
		return decryptToString(type, enctyptionMode, type.getDefaultFillMode(), Base64.getDecoder().decode(data), password);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, byte[] data, String password) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data, password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * 数据为UTF-8
	 * <br/>用指定加密方式给数据(UTF-8编码字符串)解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, String data, String password) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * 数据为Hex表现形式
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptHexToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, String data, String password) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), decodeHex(data), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * 数据为Base64表现形式
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}，默认{@link EncryptType#getDefaultBlockSize()}和{@link EncryptType#getDefaultOffset()}
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptBase64ToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, String data, String password) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, type.getDefaultBlockSize(), type.getDefaultOffset(), Base64.getDecoder().decode(data), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}

	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, blockSize, offset, data, password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * 数据为UTF-8
	 * <br/>用指定加密方式给数据(UTF-8编码字符串)解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(StandardCharsets.UTF_8), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * 数据为Hex表现形式
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptHexToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, blockSize, offset, decodeHex(data), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式<br/>
	 * 数据为Base64表现形式
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptBase64ToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, blockSize, offset, Base64.getDecoder().decode(data), password, StandardCharsets.UTF_8, Cipher.DECRYPT_MODE);
	}

	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式（按指定字符集解码）<br/>
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, byte[] data, String password, Charset charset) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, blockSize, offset, data, password, charset, Cipher.DECRYPT_MODE);
	}

	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式（按指定字符集解码）<br/>
	 * 数据按指定字符集编码
	 * <br/>用指定加密方式给数据(指定字符集编码字符串)解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password, Charset charset) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, blockSize, offset, data.getBytes(charset), password, charset, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式（按指定字符集解码）<br/>
	 * 数据为Hex表现形式
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptHexToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password, Charset charset) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, blockSize, offset, decodeHex(data), password, charset, Cipher.DECRYPT_MODE);
	}
	
	/**
	 * {@link #decrypt(EncryptType, byte[], String)}<br/>返回string表现形式（按指定字符集解码）<br/>
	 * 数据为Base64表现形式
	 * <br/>用指定加密方式给数据解密，{@link EncryptionMode#CBC}需要额外的偏移量<li/>
	 * <br/>使用指定补位模式{@link FillMode}、块大小和偏移量
	 * @param enctyptionMode - 加密方式
	 * @return string
	 */
	public static String decryptBase64ToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, @Nullable String offset, String data, String password, Charset charset) {
		return doEncOrDecToString(type, enctyptionMode, fillMode, blockSize, offset, Base64.getDecoder().decode(data), password, charset, Cipher.DECRYPT_MODE);
	}
	
	private static String doEncOrDecToString(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, String offset, byte[] data, String password, Charset charset, int mode) {
		String str = new String(doEncOrDec(type, enctyptionMode, fillMode, blockSize, offset, data, password, charset, mode), charset);
		
		// 无补位或零补位时，去除解密结果中补足的空字节
		return fillMode != FillMode.NoPadding && fillMode != FillMode.zeropadding ? str : StringUtils.trimTrailingCharacter(str, '\0');
	}
	
	private static byte[] doEncOrDec(EncryptType type, EncryptionMode enctyptionMode, FillMode fillMode, int blockSize, String offset, byte[] data, String password, Charset charset, int mode) {
		KeyGenerator kgen;
		SecureRandom random;
		try {
			kgen = KeyGenerator.getInstance(type.name());
			random = SecureRandom.getInstance("SHA1PRNG");
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalArgumentException("不支持的加密算法 - " + type, e);
		}
		
		FillMode fillModeTarget = fillMode;
		if (fillMode == FillMode.zeropadding) {
			fillModeTarget = FillMode.NoPadding;
		}
		
		// 以密码为种子生成密钥
		random.setSeed(password.getBytes(charset));
		kgen.init(blockSize, random);
		SecretKey key = kgen.generateKey();
		SecretKeySpec skeySpec = new SecretKeySpec(key.getEncoded(), type.name());
		
		try {
			Cipher cipher = Cipher.getInstance(type.name() + '/' + enctyptionMode.name() + '/' + fillModeTarget.name());
			
			// NoPadding模式，数据需要补足为块的倍数，不然会抛异常（javax.crypto.IllegalBlockSizeException）
			if (fillModeTarget == FillMode.NoPadding) {
				data = zeropaddingCompatible(cipher, data);
			}
			
			if (enctyptionMode == EncryptionMode.ECB) {
				cipher.init(mode, skeySpec);
			} else {
				IvParameterSpec iv = new IvParameterSpec(offset.getBytes(charset));
				cipher.init(mode, skeySpec, iv);
			}
			
			return cipher.doFinal(data);
		} catch (Exception e) {
			throw new IllegalArgumentException("解密异常：" + type.name() + "/" + enctyptionMode.name() + "/" + fillMode.name() + " - " + blockSize + " - " + offset + " - " + charset + "\n【data】 length = " + data.length, e);
		}
	}
	
	// zeroPadding加密时，需要将数据字节数补足为块的倍数（不然会抛异常javax.crypto.IllegalBlockSizeException）
	private static byte[] zeropaddingCompatible(Cipher cipher, byte[] data) {
		int blockSize = cipher.getBlockSize();
		int length = data.length;
		
		length = length % blockSize != 0 ? length + (blockSize - length % blockSize) : length;
		
		byte[] plaintext = new byte[length];
		System.arraycopy(data, 0, plaintext, 0, data.length);
		
		return plaintext;
	}
	
	private static byte[] decodeHex(String data) {
		try {
			return Hex.decodeHex(data);
		} catch (DecoderException e) {
			throw new IllegalArgumentException(e);
		}
	}
	
}
