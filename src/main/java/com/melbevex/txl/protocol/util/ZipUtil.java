/*
 * GZIP-compresses and decompresses whole byte arrays in memory, rethrowing any IOException as
 * IllegalStateException.
 */
package com.melbevex.txl.protocol.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ZipUtil {

	public static byte[] gZip(byte[] data) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try (GZIPOutputStream gz = new GZIPOutputStream(bos)) {
			gz.write(data);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		// The bytes are read only after try-with-resources has closed the stream, because closing
		// writes the GZIP trailer.
		return bos.toByteArray();
	}

	public static byte[] unGZip(byte[] data) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try (GZIPInputStream gz = new GZIPInputStream(new ByteArrayInputStream(data))) {
			byte[] buf = new byte[4096];
			// Copies in 4096-byte chunks until read reports end of stream.
			for (int n; (n = gz.read(buf)) > 0; ) {
				bos.write(buf, 0, n);
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return bos.toByteArray();
	}
}
