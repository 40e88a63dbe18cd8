package json.codec;

import java.lang.reflect.Type;
import util.TypeUtil;

/**
 * Utility class that encodes and decodes basic type objects.
 * @see {@link Decoder}
 * @see {@link Encoder}
 */
public final class IdentityCodec implements Decoder, Encoder {

	@Override
	public final Object encode(final Object obj) {
		return obj;
	}

	@Override
	public final boolean supports(final Class<?> clazz) {
		// Both directions pass the value through unchanged for any type TypeUtil reports as
		// simple.
		return TypeUtil.isSimpleType(clazz);
	}

	@Override
	public final Object decode(final Object jsonObj, final Type type) {
		return jsonObj;
	}
}
