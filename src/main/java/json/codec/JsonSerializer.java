package json.codec;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import util.TypeUtil;

/**
 * Utility class used to serialize Java objects.
 * The codec system is easy to extensible.
 *  The registered codecs are :
 *  <pre><code>
 * encoders.add(new IdentityCodec());
 * encoders.add(new EnumCodec());
 * encoders.add(new DateCodec());
 * encoders.add(new MapCodec());
 * encoders.add(new CollectionCodec());
 * encoders.add(new ArrayCodec());
 * encoders.add(new BeanCodec());
 * </code></pre>
 * If you want to add a custom codec, just call this command :
 * <pre><code>
 * JsonSerializer.encoders.add(0, new YourCodec());
 * </code></pre>
 * @see {@link Encoder}
 * @see {@link Decoder}
 */
public final class JsonSerializer {

	/** encoder codec set. */
	public static List<Encoder> encoders;

	/** Initialize the codec set. */
	static {
		// Order matters: encode uses the first codec that supports the class and returns a
		// non-null result, and BeanCodec accepts every class, so it must stay last.
		encoders = new ArrayList<Encoder>();

		// Insert custom codecs at index 0 so they run before these built-in ones.
		encoders.add(new IdentityCodec());
		encoders.add(new EnumCodec());
		encoders.add(new DateCodec());
		encoders.add(new MapCodec());
		encoders.add(new CollectionCodec());
		encoders.add(new ArrayCodec());
		encoders.add(new BeanCodec());
	}

	/**
	 * Serialize an object to a json string.
	 * @param obj java instance to convert.
	 * @return the String expression of param obj.
	 */
	@SuppressWarnings("unchecked")
	public static String serialize(final Object obj) {
		if (obj == null) {
			return null;
		}

		Object jobj = encode(obj);
		String json;
		// A simple value such as a string or number is emitted as a single quoted JSON value
		// rather than an object or array.
		if (TypeUtil.isSimpleType(jobj.getClass())) {
			json = org.json.alipay.b_2.c(jobj.toString());
		} else if (Collection.class.isAssignableFrom(jobj.getClass())) {
			org.json.alipay.a_2 array = new org.json.alipay.a_2((List<Object>) jobj);
			json = array.toString();
		} else if (Map.class.isAssignableFrom(jobj.getClass())) {
			org.json.alipay.b_2 jsonObj = new org.json.alipay.b_2((Map<Object, Object>) jobj);
			json = jsonObj.toString();
		} else {
			// Reached when an encoder returns a type that is none of simple, Collection or Map.
			throw new IllegalArgumentException("Unsupported Class : " + jobj.getClass());
		}
		return json;
	}

	/** Encode the object value. */
	public static Object encode(final Object obj) {
		Object res = null;
		if (obj == null) {
			return null;
		}

		for (Encoder encoder : encoders) {
			if (encoder.supports(obj.getClass())) {
				// A codec that returns null hands the object on to the next supporting codec.
				res = encoder.encode(obj);
				if (res != null) {
					break;
				}
			}
		}

		if (res != null) {
			return res;
		} else {
			// Only reachable if every supporting codec returned null, since BeanCodec accepts all
			// classes.
			throw new IllegalArgumentException("Unsupported Class : " + obj.getClass());
		}
	}
}
