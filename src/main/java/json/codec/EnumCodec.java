package json.codec;

import java.lang.reflect.Type;

/**
 * Utility class that encodes and decodes enum objects.
 * @see {@link Encoder}
 * @see {@link Decoder}
 */
public final class EnumCodec implements Decoder, Encoder {

	@Override
	public final Object encode(final Object obj) {
		// Enums are written by name, so renaming a constant breaks decoding of data written
		// earlier.
		return ((Enum<?>) obj).name();
	}

	@Override
	public final boolean supports(final Class<?> type) {
		return Enum.class.isAssignableFrom(type);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public final Object decode(final Object jsonObj, final Type type) {
		// valueOf throws IllegalArgumentException if no constant has this name.
		return Enum.valueOf((Class) type, jsonObj.toString());
	}
}
