package json.codec;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;
import util.TypeUtil;

/**
 * Utility class that encodes and decodes Collection objects.
 */
@SuppressWarnings({ "unchecked", "rawTypes" })
public final class CollectionCodec implements Decoder, Encoder {

	/** Create a collection object instance with class type and generic type
	 * infomations.
	 * @param clazz The collection type
	 * @param type	The generic type, whose first argument is used as the element type of an EnumSet.
	 * @return the new collection.
	 */
	public static Collection<Object> newCollection(Class<?> clazz, Type type) {
		Collection<Object> res;
		// AbstractCollection and Collection cannot be instantiated, so they are mapped to an ArrayList.
		if(clazz == AbstractCollection.class || clazz == Collection.class) {
			res = new ArrayList<Object>();
		} else if(clazz.isAssignableFrom(HashSet.class)) {
			res = new HashSet<Object>();
		} else if(clazz.isAssignableFrom(LinkedHashSet.class)) {
			res = new LinkedHashSet<Object>();
		} else if(clazz.isAssignableFrom(TreeSet.class)) {
			res = new TreeSet<Object>();
		} else if(clazz.isAssignableFrom(ArrayList.class)) {
			res = new ArrayList<Object>();
		} else if(clazz.isAssignableFrom(EnumSet.class)) {
			Type t;
			if(type instanceof ParameterizedType) {
				// An EnumSet needs its element class; with a raw type this falls back to
				// Object.class, which EnumSet.noneOf rejects.
				t = ((ParameterizedType)type).getActualTypeArguments()[0];
			} else {
				t = Object.class;
			}
			res = EnumSet.noneOf((Class)t);
		} else {
			try {
				// Any other concrete collection needs a public no-argument constructor; a failure
				// here becomes an IllegalArgumentException.
				res = (Collection<Object>) clazz.newInstance();	
			}catch(Exception e) {
				throw new IllegalArgumentException("create instane error, class " + clazz.getName());
			}
		}
		return res;
	}

	@Override
	public final Object encode(final Object obj) {
		List<Object> res = new ArrayList<Object>();
		Iterable<Object> iter = (Iterable<Object>) obj;
		for (Object item : iter) {
			res.add(JsonSerializer.encode(item));
		}
		return res;
	}

	@Override
	public final boolean supports(final Class<?> clazz) {
		return Collection.class.isAssignableFrom(clazz);
	}

	@Override
	public final Object decode(final Object obj, final Type type) {
		if (!obj.getClass().equals(org.json.alipay.a_2.class)) {
			return null;
		}

		Class<?> clazz = TypeUtil.getRawType(type);
		org.json.alipay.a_2 jsonArr = (org.json.alipay.a_2) obj;
		Collection<Object> res = newCollection(clazz, type);
		// The element type comes from the first type argument, so a raw collection type is
		// rejected instead of being decoded untyped.
		if(type instanceof ParameterizedType) {
			ParameterizedType parameterizedType = (ParameterizedType) type;
			Type t = parameterizedType.getActualTypeArguments()[0];
			for (int i = 0; i < jsonArr.a(); i ++) {
				Object jsonObj = jsonArr.a(i);
				res.add(JsonDeserializer.decode(jsonObj, t));
			}
		} else {
			throw new IllegalArgumentException("Does not support the implement for generics.");
		}
		return res;
	}
}
