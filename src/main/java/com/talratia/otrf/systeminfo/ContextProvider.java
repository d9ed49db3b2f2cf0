/*
 * Base for named data sources. lookup turns a name into an object, and resolve passes that object
 * with an expression to resolveValue. By default resolveValue renders it through the
 * TemplateResolver. A null lookup, or a missing resolver, gives "" rather than null.
 */
package com.talratia.otrf.systeminfo;

import android.content.Context;

public abstract class ContextProvider
{
  protected Context context;

  public ContextProvider(Context context)
  {
    this.context = context;
  }

  public abstract Object lookup(String name);

  public final String resolve(TemplateResolver resolver, String expression, String name) {
    String res = "";
    Object object = lookup(name);
    if (object != null)
    {
    	res = resolveValue(resolver, object, expression);
    }
    return res;
  }

  protected String resolveValue(TemplateResolver resolver, Object object, String expression) {
    String res;
    res = "";
    if (resolver != null)
    {
      res = resolver.render(object, expression);
    }
    return res;
  }
}
