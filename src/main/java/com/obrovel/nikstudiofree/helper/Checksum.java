package com.obrovel.nikstudiofree.helper;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.codec.binary.Base64;

/**
 * Hashes UTF-8 text with MD5 or SHA-256 and encodes the digest as Base64 or hex.
 */
public class Checksum {

	public static final String	INSTANCE_MD5	= "MD5";
	public static final String	INSTANCE_SHA256	= "SHA-256";
	public static final int		ENCODING_BASE64	= 0;
	public static final int		ENCODING_HEX	= 1;
	private static final String	STRING_ENCODING	= "UTF-8";

	/**
	 * @return "Working..."
	 */
	public static String PluginTesting() {
		return "Working...";
	}

	/**
	 * @param text String to hash
	 * @param encoding ENCODING_BASE64 or ENCODING_HEX
	 * @return MD5 hash value in String
	 * @throws NoSuchAlgorithmException
	 * @throws UnsupportedEncodingException
	 */
	public static String getMD5Hash(String text, int encoding)
			throws NoSuchAlgorithmException, UnsupportedEncodingException {
		byte[] theDigest = MessageDigest.getInstance(INSTANCE_MD5).digest(
				text.getBytes(STRING_ENCODING));

		switch (encoding) {
		case ENCODING_BASE64:
			return toBase64(theDigest);

		case ENCODING_HEX:
			return byte2HexString(theDigest);

		// Any encoding value other than ENCODING_BASE64 falls back to hex.
		default:
			return byte2HexString(theDigest);
		}
	}

	/**
	 * @param text String to hash
	 * @param encoding ENCODING_BASE64 or ENCODING_HEX
	 * @return SHA-256 hash value in String
	 * @throws UnsupportedEncodingException
	 */
	public static String getSHA256Hash(String text, int encoding)
			throws UnsupportedEncodingException {
		// digestWithInstance returns null for an unknown algorithm, and the encoders would then
		// fail on null.
		byte[] digest = digestWithInstance(INSTANCE_SHA256,
				text.getBytes(STRING_ENCODING));

		switch (encoding) {
		case ENCODING_BASE64:
			return toBase64(digest);

		case ENCODING_HEX:
			return byte2HexString(digest);

		// Unlike the hex case, this branch hashes text.getBytes() with the platform charset, so
		// non-ASCII input can give a different hash than ENCODING_HEX.
		default:
			return byte2HexString(digestWithInstance(INSTANCE_SHA256,
					text.getBytes()));
		}
	}

	/**
	 * @param instance a SHA implementation, like SHA-1, SHA-512... etc.
	 * @param data byte array to digest
	 * @return the result of digestion, null if an exception occurred
	 */
	static byte[] digestWithInstance(String instance, byte[] data) {
		// A NoSuchAlgorithmException is swallowed and the method returns null.
		MessageDigest md = null;
		byte[] digest = null;

		try {
			md = MessageDigest.getInstance(instance);
			digest = md.digest(data);
		}
		catch (final NoSuchAlgorithmException e) {
		}

		return digest;
	}

	/**
	 * For convenience
	 * 
	 * @param data to base64 encode
	 * @return a Base64 encoded string
	 */
	public static String toBase64(byte[] data) {
		// Decodes the Base64 bytes with the platform default charset; Base64 output is ASCII.
		return new String(Base64.encodeBase64(data));
	}

	/**
	 * @param byteArray
	 * @return String
	 */
	public static String byte2HexString(byte[] byteArray) {
		StringBuffer sb = new StringBuffer("");

		for (int i = 0; i < byteArray.length; i++) {
			sb.append(String.format("%02x", 0xFF & byteArray[i]));
		}

		return sb.toString();
	}
}
