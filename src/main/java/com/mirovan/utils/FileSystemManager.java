/*
 * Reads files fully into memory, as raw bytes or as a Base64 string, and copies an input stream
 * into a file. getFile checks the path first, so both readers return null for a null path, a
 * missing file or a directory, and loadFile reads the whole content into a single array.
 */
package com.mirovan.utils;

import com.mirovan.utils.logging.ErrorLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.commons.codec.binary.Base64;

/**
 * Use to manage file system
 *
 */
public class FileSystemManager {

	private FileSystemManager() {
		throw new IllegalAccessError("Utility class");
	}

	private static File getFile(String filePath) {
		if (filePath == null) {
			return null;
		}

		File file = new File(filePath);
		if (file.exists() && file.isFile()) {
			return file;
		}

		return null;
	}

	/**
	 * Copies in 1024-byte chunks until read returns -1. Any IOException, including a failure to
	 * open the target, is logged rather than thrown, so the returned File may be missing or only
	 * partly written. The input stream is not closed here; closing it is left to the caller.
	 */
	public static File writeToFile(InputStream file, String filePath, ErrorLogger logger) throws FileNotFoundException {
		File targetFile = new File(filePath);
		try (OutputStream out = new FileOutputStream(targetFile)) {
			byte[] buf = new byte[1024];
			int len;
			while ((len = file.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
		} catch (IOException e) {
			logger.logError(e.getMessage(), e, FileSystemManager.class);
		}
		return targetFile;
	}

	public static String getBase64File(String path) throws IOException {
		File soundFile = getFile(path);
		if (soundFile == null) {
			return null;
		}
		byte[] b = loadFile(soundFile);

		// An empty file gives null here, whereas getByteFile returns an empty array for it.
		if (b == null || b.length <= 0) {
			return null;
		}

		return new String(Base64.encodeBase64(b));
	}

	public static byte[] getByteFile(String path) throws IOException {
		File soundFile = getFile(path);
		if (soundFile == null) {
			return null;
		}

		return loadFile(soundFile);
	}

	/**
	 * Returns null for files larger than Integer.MAX_VALUE bytes. read may return fewer bytes than
	 * asked, so the loop advances offset until the array is full or the stream ends; ending early,
	 * as when the file shrank after length() was read, throws IOException.
	 */
	private static byte[] loadFile(File file) throws IOException {
		try (InputStream input = new FileInputStream(file)) {
			long length = file.length();
			if (length > Integer.MAX_VALUE) {
				return null;
			}
			int byteCount = (int) length;

			byte[] bytes = new byte[byteCount];

			int offset = 0;
			int numRead;
			while (offset < bytes.length && (numRead = input.read(bytes, offset, bytes.length - offset)) >= 0) {
				offset += numRead;
			}

			if (offset < bytes.length) {
				throw new IOException("Could not completely read file " + file.getName());
			}

			return bytes;
		}
	}
}
