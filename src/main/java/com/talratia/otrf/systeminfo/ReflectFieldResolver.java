/*
 * Resolves fields with the reflectutils library, restricted to fields. Kind 0 returns a field
 * value as a string, and kind 1 returns the length of an array field as decimal text. Any failure,
 * or an unknown kind, gives null.
 */
package com.talratia.otrf.systeminfo;

import org.azeckoski.reflectutils.ClassFields;
import org.azeckoski.reflectutils.ReflectUtils;

public final class ReflectFieldResolver extends TemplateResolver {
	@Override
	protected final String resolveField(int f, Object target, String expression) {
		String res = null;
		try {
			ReflectUtils ru = getReflectUtils();
			switch(f) {
			// field value as string
			case 0:
				res = ru.getFieldValueAsString(target, expression, null);
				break;
			// length of an array field
			case 1:
				Object lengthTarget = ru.getFieldValue(target, expression);
				int length = 0;
				// A null field counts as length 0. A non-array value makes Array.getLength throw,
				// and that is caught, giving null.
				if (lengthTarget != null)
					length = java.lang.reflect.Array.getLength(lengthTarget);
				res = String.format("%d", length);
				break;
			}
		} catch (Throwable t) {
		}

		return res;
	}

	private static ReflectUtils getReflectUtils() throws Exception {
		ReflectUtils ru;
		try {
			ru = ReflectUtils.getInstance();
			ru.setFieldFindMode(ClassFields.FieldFindMode.FIELD);
		} catch (Throwable t) {
			// Any Throwable from the library is wrapped so that callers see an Exception.
			throw new Exception(t);
		}
		return ru;
	}
}
