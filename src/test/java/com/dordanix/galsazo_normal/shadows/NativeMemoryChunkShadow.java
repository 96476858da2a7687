package com.dordanix.galsazo_normal.shadows;

import java.lang.reflect.Field;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import sun.misc.Unsafe;

/**
 * Fresco's default pipeline keeps encoded images in NativeMemoryChunks, whose natives live in
 * libimagepipeline.so, an Android build the JVM can't load: here they work on off-heap memory of
 * the JVM's own, as the library's C code does with malloc, free and memcpy.
 */
@Implements(className = "com.facebook.imagepipeline.memory.NativeMemoryChunk", isInAndroidSdk = false)
public class NativeMemoryChunkShadow {
	private static final Unsafe UNSAFE;

	static {
		try {
			Field f = Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			UNSAFE = (Unsafe) f.get(null);
		} catch (ReflectiveOperationException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	@Implementation
	protected static long nativeAllocate(int size) {
		return UNSAFE.allocateMemory(size);
	}

	@Implementation
	protected static void nativeFree(long address) {
		UNSAFE.freeMemory(address);
	}

	@Implementation
	protected static void nativeCopyToByteArray(long address, byte[] array, int offset, int count) {
		UNSAFE.copyMemory(null, address, array, Unsafe.ARRAY_BYTE_BASE_OFFSET + offset, count);
	}

	@Implementation
	protected static void nativeCopyFromByteArray(long address, byte[] array, int offset, int count) {
		UNSAFE.copyMemory(array, Unsafe.ARRAY_BYTE_BASE_OFFSET + offset, null, address, count);
	}

	@Implementation
	protected static void nativeMemcpy(long dst, long src, int count) {
		UNSAFE.copyMemory(src, dst, count);
	}

	@Implementation
	protected static byte nativeReadByte(long address) {
		return UNSAFE.getByte(address);
	}
}
