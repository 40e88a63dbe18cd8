package json.codec;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import util.TypeUtil;

/**
 * Utility class used to deserialize Java objects from Json string. For Bean or
 * POJO object, the object must have a zero parameter constructor.
 * The codec system is easy to extensible.
 * The registered codecs are :
 *  <pre><code>
 * decoders.add(new IdentityCodec());
 * decoders.add(new EnumCodec());
 * decoders.add(new DateCodec());
 * decoders.add(new MapCodec());
 * decoders.add(new SetCodec());
 * decoders.add(new CollectionCodec());
 * decoders.add(new ArrayCodec());
 * decoders.add(new BeanCodec());
 * </code></pre>
 * If you want to add a custom codec, just call this command :
 * <pre><code>
 * JsonDeserializer.decoders.add(0, new YourCodec());
 * </code></pre>
 * @see {@link json.codec.Encoder}
 * @see {@link json.codec.Decoder}
 */
public final class JsonDeserializer {

	/** Decoder codec set. */
	public static List<Decoder> decoders;

	/** Initialize the codec set. */
	static {
		// Order matters: SetCodec comes before CollectionCodec so that Set types get a HashSet;
		// BeanCodec accepts everything and must stay last.
		decoders = new ArrayList<Decoder>();

		decoders.add(new IdentityCodec());
		decoders.add(new EnumCodec());
		decoders.add(new DateCodec());
		decoders.add(new MapCodec());
		decoders.add(new SetCodec());
		decoders.add(new CollectionCodec());
		decoders.add(new ArrayCodec());
		decoders.add(new BeanCodec());
	}

	/**
	 * Deserialize an object from the jsonObj.
	 * @param jsonObj
	 *            json instance.
	 * @param type
	 *            target class.
	 * @return Deserialized instance.
	 */
	@SuppressWarnings("unchecked")
	public final static <T> T decode(final Object jsonObj, final Type type) {
		Object res = null;
		for (Decoder decoder : decoders) {
			// Codecs are chosen by the raw class, but each receives the full generic type.
			if (decoder.supports(TypeUtil.getRawType(type))) {
				res = decoder.decode(jsonObj, type);
				// A null result means the codec declined this input, so the next codec is tried;
				// if all decline, null is returned.
				if (res != null) {
					return (T) res;
				}
			}
		}
		return null;
	}

	/**
	 * Deserialize an object from the json String.
	 * @param json
	 *            json instance.
	 * @param type
	 *            target class.
	 * @return Deserialized instance.
	 */
	public final static Object parse(String json, Type type) {
		Object obj;

		// A null or empty string decodes to null rather than failing.
		if (json == null || json.length() == 0) {
			return null;
		}

		json = json.trim();
		// Only the first and last characters are checked; the parse itself rejects malformed
		// content.
		if (json.startsWith("[") && json.endsWith("]")) {
			obj = new org.json.alipay.a_2(json);
		} else if (json.startsWith("{") && json.endsWith("}")) {
			obj = new org.json.alipay.b_2(json);
		} else {
			// Any other text is passed on as a raw string, so only decoders that accept a String,
			// such as IdentityCodec or EnumCodec, can use it.
			obj = json;
		}

		return decode(obj, type);
	}
}
