/*
 * Builds string keys for stats events from an integer that a reflectively invoked static method
 * returns for the given object, and filters out the package name "com.google.android.gms". The
 * class and method names for those calls are rebuilt by decodeString from ENCODED_DATA, and any
 * failure is rethrown unchecked through sneakyThrow.
 */
package com.google.android.gms.common.stats;

import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import java.util.List;

public class StatsUtils {
	/**
	 * Source bytes for decodeString; element 5 also seeds every decodeString argument below.
	 */
	private static byte[] ENCODED_DATA = {111, 62, -92, -59, 7, 1, -7, -4, 13, -9, -3, 51, -23, -16, 13, 39, -42, 13,
			1, 11, -19, 23, 53, -60, 13, -11, 9, 59, -35, -36, 8, 1, 17, -6};
	public final static int CONTENT_KEY;

	static {
		CONTENT_KEY = 45;
	}

	// Both halves of the key come from a static method whose class and name are decoded at runtime
	// and called through reflection.
	public static String getEventKey(Context context, Intent intent) {
		try {
			long high;
			try {
				Object[] args = {context};
				byte classSeed = (byte) (ENCODED_DATA[5] - 1);
				Class<?> clazz = Class.forName(decodeString(classSeed, (byte) (classSeed | 14),
						(byte) ENCODED_DATA[5]));
				byte methodSeed = (byte) (ENCODED_DATA[5] - 1);
				byte methodIndex = (byte) -ENCODED_DATA[5];
				// The reflective call returns an Integer, which is widened into the upper half of
				// the key.
				high = ((Integer) clazz.getMethod(decodeString(methodSeed, methodIndex, (byte) (methodIndex + 1)),
						Object.class).invoke(null, args)).intValue();
			} catch (Throwable e) {
				// Unwraps the target method's own exception from the reflection wrapper so callers
				// see it directly.
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			int low;
			try {
				Object[] args = {intent};
				byte classSeed = (byte) (ENCODED_DATA[5] - 1);
				Class<?> clazz = Class.forName(decodeString(classSeed, (byte) (classSeed | 14),
						(byte) ENCODED_DATA[5]));
				byte methodSeed = (byte) (ENCODED_DATA[5] - 1);
				byte methodIndex = (byte) -ENCODED_DATA[5];
				low = (Integer) clazz.getMethod(decodeString(methodSeed, methodIndex, (byte) (methodIndex + 1)),
						Object.class).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			// For example, high 1 and low 2 give 4294967298.
			return String.valueOf(low | high << 32);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public static String getEventKey(PowerManager.WakeLock wl, String str) {
		try {
			// Held as a long so the shift by 32 moves it into the upper half; an int shift by 32
			// would leave it unchanged.
			long pid = android.os.Process.myPid();
			int low;
			try {
				Object[] args = {wl};
				byte classSeed = (byte) (ENCODED_DATA[5] - 1);
				Class<?> clazz = Class.forName(decodeString(classSeed, (byte) (classSeed | 14),
						(byte) ENCODED_DATA[5]));
				byte methodSeed = (byte) (ENCODED_DATA[5] - 1);
				byte methodIndex = (byte) -ENCODED_DATA[5];
				low = (Integer) clazz.getMethod(decodeString(methodSeed, methodIndex, (byte) (methodIndex + 1)),
						Object.class).invoke(null, args);
			} catch (Throwable e) {
				Throwable cause = e.getCause();
				if (cause != null) {
					throw cause;
				}
				throw e;
			}
			String key = String.valueOf(String.valueOf(pid << 32 | low));
			// A null or empty str adds no suffix, so the key is the number alone.
			String suffix = String.valueOf(TextUtils.isEmpty(str) ? "" : str);
			if (suffix.length() != 0) {
				return key.concat(suffix);
			}
			return new String(key);
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	static List<String> filterPackageNames(List<String> packageNames) {
		// Returns null only for a list of exactly one entry equal to that package; a null list is
		// returned as is.
		return packageNames != null && packageNames.size() == 1 && "com.google.android.gms".equals(packageNames.get(0))
				? null : packageNames;
	}

	static String filterPackageName(String str) {
		return "com.google.android.gms".equals(str) ? null : str;
	}

	// Rebuilds a string from ENCODED_DATA: each character is derived from the previous one and the next data byte.
	private static String decodeString(short offset, byte dataLength, short subtractor) {
		byte[] data = ENCODED_DATA;
		// The output length is offset*3+16, so an offset of 2 gives 22 bytes.
		int value = subtractor + 105;
		int index = dataLength + 4;
		int length = offset * 3 + 16;
		byte[] out = new byte[length];
		int pos;
		if (data == null) {
			value = index - length + 2;
			pos = 0;
		} else {
			pos = 0;
		}
		while (true) {
			// Incremented before the read, so the first byte used is data[dataLength+5].
			index++;
			int next = pos + 1;
			out[pos] = (byte) value;
			if (next == length) {
				// The one-argument high byte of 0 maps each byte to a char from 0 to 255.
				return new String(out, 0);
			}
			value = value - data[index] + 2;
			pos = next;
		}
	}

	// Rethrows any throwable without declaring it.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The unchecked cast lets a checked throwable escape without a throws clause.
		throw (T) thrown;
	}
}
