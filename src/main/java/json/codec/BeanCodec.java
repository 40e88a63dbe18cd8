package json.codec;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;
import lombok.SneakyThrows;

/**
 * Utility class that encodes and decodes JavaBeans and POJO objects.
 * @see {@link Encoder}
 * @see {@link Decoder}
 */
public final class BeanCodec implements Decoder, Encoder {

	@SneakyThrows
	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	public final Object encode(final Object obj) {
		// The TreeMap sorts keys, so fields are written in name order.
		Map res = new TreeMap();
		Class clazz = obj.getClass();
		do {
			Field[] fields = clazz.getDeclaredFields();
			// The loop walks up the class hierarchy and stops at Object, so inherited fields are
			// included.
			if (clazz.equals(Object.class)) { 
				break;
			}

			if (fields != null && fields.length > 0) {
				for (final Field field : fields) {
					Object o = null;
					// this$0 is the hidden reference an inner class holds to its outer instance;
					// skipping it prevents encoding the outer object.
					if (field != null && !"this$0".equals(field.getName())) {
						boolean accessible = field.isAccessible();
						field.setAccessible(true);
						Object value = field.get(obj);
						if (value != null) {
							// Accessibility is only restored when the value is non-null; null
							// fields are left accessible and are omitted from the output.
							field.setAccessible(accessible);
							o = JsonSerializer.encode(value);
						}
					}
					if (o != null) {
						res.put(field.getName(), o);
					}
					
				}
			} 

			clazz = clazz.getSuperclass();
		} while (true);


		return res;
	}

	@Override
	public final boolean supports(final Class<?> clazz) {
		return true;
	}

	@SneakyThrows
	@SuppressWarnings("unchecked")
	@Override
	public final Object decode(final Object jsonObj, final Type t) {
		if (!jsonObj.getClass().equals(org.json.alipay.b_2.class)) {
			return null;
		}

		org.json.alipay.b_2 json = (org.json.alipay.b_2) jsonObj;
		Class<?> clazz = (Class<?>) t;
		// The target class needs a no-argument constructor; t must be a plain Class, so
		// parameterized bean types fail at this cast.
		Object res = clazz.newInstance();

		do {
			Field[] fields = clazz.getDeclaredFields();
			if (clazz.equals(Object.class)) { 
				break;
			}

			if (fields != null && fields.length > 0) {
				for (final Field field : fields) {
					String name = field.getName();
					Type ft = field.getGenericType();
					// Fields missing from the JSON keep the values set by the constructor.
					if (json.b(name)) {
						Object value = json.a(name);
						field.setAccessible(true);
						// Each field is decoded with its generic type, so a List<Foo> field gets
						// Foo elements.
						field.set(res, JsonDeserializer.decode(value, ft));
					}
				}
			}

			clazz = clazz.getSuperclass();
		} while (true);
		return res;
	}
}
