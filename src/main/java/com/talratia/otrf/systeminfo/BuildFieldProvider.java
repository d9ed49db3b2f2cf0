/*
 * Exposes android.os.Build fields as strings by reflection, and overrides resolveValue so the
 * shared TemplateResolver is never used. An "Inner.FIELD" expression reads an int or String field
 * from a public nested class of Build. A plain name reads a String field, or a String[] field
 * joined with ';'. Unknown names and other field types give null.
 */
package com.talratia.otrf.systeminfo;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Field;
import java.util.Arrays;

final class BuildFieldProvider extends ContextProvider {
	public BuildFieldProvider(Context context) {
		super(context);
	}

	@Override
	public final synchronized Object lookup(String expression) {
		// Build fields are static, and reflection ignores the instance for static fields, so a new
		// instance serves only as the class to reflect over.
		return new Build();
	}

	@Override
	protected final String resolveValue(TemplateResolver resolver, Object target, String expression)
	{
		String res = null;
		try {
			// The split is on a literal dot. Three or more parts fall through to the plain-name
			// lookup, where no declared field matches.
			String[] items = expression.split("\\.");
			String att;
			// "Inner.FIELD" refers to a field of a nested class such as Build.VERSION
			if (items.length == 2) {
				String className = items[0];
				String fieldName = items[1];
				Field field;
				Class<?> clss;
				// getClasses lists public member classes, and the first one whose simple name
				// matches is used.
				Class<?>[] clsss = target.getClass().getClasses();
				int n = clsss.length;
				for (int i = 0; i < n; ++i) {
					clss = clsss[i];
					if (clss.getSimpleName().equals(className)) {
						field = clss.getDeclaredField(fieldName);
						att = readFieldAsString(field, target);
						return att;
					}
				}
				return res;
			}

			Field field = target.getClass().getDeclaredField(expression);
			Class<?> type = field.getType();
			if (type.equals(String.class)) {
				att = (String)field.get(target);
				return att;
			}

			if (type.equals(String[].class)) {
				String[] values = (String[])field.get(target);
				values = Arrays.copyOf(values, values.length, String[].class);
				StringBuilder fullExpression = new StringBuilder();
				for (String value : values) {
					// {"a","b"} becomes "a;b;", and the trailing separator is removed below,
					// giving "a;b". An empty array gives "".
					fullExpression.append(value + ";");
				}

				if (fullExpression.length() > 0) {
					fullExpression.setLength(fullExpression.length() - 1);
				}
				att = fullExpression.toString();
				return att;
			}
		}
		catch (NoSuchFieldException e) {
			e.printStackTrace();
			return res;
		} catch (IllegalAccessException e) {
			e.printStackTrace();
			return res;
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return res; }return res;
	}

	private String readFieldAsString(Field field, Object target) throws IllegalAccessException, IllegalArgumentException {
		// Only int and String fields are converted, and any other type gives null.
		Class<?> type = field.getType();
		if (type.equals(Integer.TYPE)) {
			int value = field.getInt(target);
			return Integer.toString(value);
		}
		if (type.equals(String.class)) {
			return (String)field.get(target);
		}

		return null;
	}
}
