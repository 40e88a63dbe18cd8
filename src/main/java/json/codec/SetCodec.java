package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

/**
 * Utility class that decodes Set objects.
 * @see {@link Decoder}
 */
public final class SetCodec implements Decoder {

	@Override
	public final boolean supports(final Class<?> type) {
		return Set.class.isAssignableFrom(type);
	}

	@Override
	public final Object decode(final Object jsonObj, final Type type) {
		// Returning null for non-array input lets the next decoder be tried.
		if (!jsonObj.getClass().equals(org.json.alipay.a_2.class)) {
			return null;
		}

		org.json.alipay.a_2 jsonArr = (org.json.alipay.a_2) jsonObj;
		// This always builds a HashSet, whatever Set type is declared, so order is lost and
		// duplicates collapse.
		Collection<Object> res = new HashSet<Object>();
		Type t;
		if(type instanceof ParameterizedType) {
			ParameterizedType parameterizedType = (ParameterizedType) type;
			t = parameterizedType.getActualTypeArguments()[0];
		} else {
			// A raw Set has no element type, so elements are decoded as Object.
			t = Object.class;
		}
		
		for (int i = 0; i < jsonArr.a(); i ++) {
			Object obj = jsonArr.a(i);
			res.add(JsonDeserializer.decode(obj, t));
		}

		return res;
	}
}
