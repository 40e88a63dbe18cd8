package json.codec;

/**
 *  An example to implement a json parser by yourself.
 *  <pre><code>
 *  public class IntegerCodec implements Decoder, Encoder {
 * 	public Object encode(Object obj) {
 * 		return obj;
 * 	}
 * 	public boolean supports(Class&lt;?&gt; clazz) {
 * 		return Integer.class.isAssignableFrom(clazz);
 * 	}
 * 	public Object decode(Object jsonObj, Type type) {
 * 		return Integer.parseInt(jsonObj.toString());
 * 	}
 * }
 *  </code></pre>
 *  You must register the Codec by this way.
 *  <pre><code>
 *   JsonSerializer.encoders.add(0, new IntegerCodec());
 *   JsonDeserializer.decoders.add(0, new IntegerCodec());
 *  </code></pre>
 *  The others are the same.
 */
public interface Encoder {
	/**
	 * encode the object to json.
	 * @param obj Object instance to encode.
	 * @return Encoded object instance.
	 */
	Object encode(Object obj);
	/**
	 * Whether can be encoded.
	 * @param clazz class.
	 * @return Supported or not.
	 */
	boolean supports(Class<?> clazz);
}
