package json.codec;

import java.lang.reflect.Type;

/**
 * An example to implement a json parser by yourself.
 * <pre><code>
 * public class IntegerCodec implements Decoder, Encoder {
 *
 * 	public Object encode(Object obj) {
 * 		return obj;
 * 	}
 *
 * 	public boolean supports(Class&lt;?&gt; clazz) {
 * 		return Integer.class.isAssignableFrom(clazz);
 * 	}
 *
 * 	public Object decode(Object jsonObj, Type type) {
 * 		return Integer.parseInt(jsonObj.toString());
 * 	}
 * }
 * </code></pre>
 *
 * You must register the Codec by this way.
 * <pre><code>
 * JsonSerializer.encoders.add(0, new IntegerCodec());
 * JsonDeserializer.decoders.add(0, new IntegerCodec());
 * </code></pre>
 *
 * The others are the same.
 */
public interface Decoder {
	/**
	 * Deserialize the target object.
	 * @param jsonObj	An object that can be serialized.
	 * @param type 		The generic type information of target class.
	 * @return Decoded object instance.
	 */
	Object decode(Object jsonObj, Type type);
	/**
	 * Whether the target type is supported
	 * @param type class
	 * @return supported or not.
	 */
	boolean supports(Class<?> type);
}
