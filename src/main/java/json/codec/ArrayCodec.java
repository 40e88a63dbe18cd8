package json.codec;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Utility class that encodes and decodes array objects.
 * @see {@link json.codec.Encoder}
 * @see {@link json.codec.Decoder}
 */
public final class ArrayCodec implements Decoder, Encoder {

	@Override
	public final Object encode(final Object obj) {
		// Reflective access handles object arrays and primitive arrays such as int[], which
		// supports accepts as well.
		final int len = Array.getLength(obj);
		List<Object> list = new ArrayList<Object>();
		for (int i = 0; i < len; i++) {
			Object o = Array.get(obj, i);
			// Each element is encoded recursively, so nested arrays and beans become nested lists
			// and maps.
			list.add(JsonSerializer.encode(o));
		}
		return list;
	}

	@Override
	public final boolean supports(final Class<?> clazz) {
		return clazz.isArray();
	}

	@Override
	public final Object decode(final Object obj, final Type type) {
		// Returning null for any other input lets JsonDeserializer go on to the next decoder.
		if (!obj.getClass().equals(org.json.alipay.a_2.class)) {
			return null;
		}

		org.json.alipay.a_2 jsonArr = (org.json.alipay.a_2) obj;
		if (type instanceof GenericArrayType) {
			// Only Class types can give a component type, so generic arrays such as T[] are
			// rejected.
			throw new IllegalArgumentException("Does not support generic array!");
		}

		Class<?> clazz = ((Class<?>) type).getComponentType();
		final int len = jsonArr.a();
		// The array is built with the real component class, so decoding to String[] yields a
		// String[] rather than an Object[].
		Object res = Array.newInstance(clazz, len);
		for (int i = 0; i < len; i++) {
			Object jsonObj = jsonArr.a(i);
			Array.set(res, i, JsonDeserializer.decode(jsonObj, clazz));
		}
		return res;
	}
}
