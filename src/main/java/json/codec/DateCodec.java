package json.codec;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Utility class that encodes and decodes Date objects.
 * @see {@link Encoder}
 * @see {@link Decoder}
 */
public final class DateCodec implements Decoder, Encoder {

	@Override
	public final Object encode(final Object obj) {
		Date date = (Date) obj;
		// Dates are written as epoch milliseconds.
		return date.getTime();
	}

	@Override
	public final boolean supports(final Class<?> type) {
		return Date.class.isAssignableFrom(type);
	}

	@Override
	public final Object decode(final Object jsonObj, final Type type) {
		// The cast to long requires a Long; any other numeric box, such as an Integer, throws
		// ClassCastException.
		return new Date((long) jsonObj);
	}
}
