/*
 * Renders an expression against a target object. A "field[].length" expression gives the array
 * length through resolveField kind 1 and clears the expression. Otherwise the whole expression
 * goes to resolveField kind 0, and a null result makes the whole result null.
 */
package com.talratia.otrf.systeminfo;

public abstract class TemplateResolver
{
  /**
   * This is left at its default of 0, which ReflectFieldResolver treats as a plain field value.
   */
  private static int RESOLVE_EXPRESSION;
  private static int RESOLVE_LENGTH = 1;
  private String expression;
  private Object target;

  public final String render(Object target, String expression)
  {
    this.expression = expression;
    this.target = target;
    String res = "";
    res = res + "";

    // "permissions[].length" calls resolveField(1, target, "permissions"), which could give "3".
    // The expression is now empty, so the field step below is skipped.
    res = res + resolveLength();

    if (this.expression.length() > 0) {
      String exprResolved = resolveField(RESOLVE_EXPRESSION, this.target, this.expression);
      if (exprResolved == null) {
        res = null;
      }
      else {
        res = res + exprResolved;
      }
    }
    return res;
  }

  protected abstract String resolveField(int kind, Object object, String expression);

  // Handles "field[].length" expressions; such an expression is consumed entirely.
  private String resolveLength()
  {
    int pos = this.expression.indexOf("[].length");
    String length = "";
    // pos > 0 requires a non-empty field name, so "[].length" alone is treated as a plain field.
    // Any text after "[].length" is ignored.
    if (pos > 0) {
      String fieldExpression = this.expression.substring(0, pos);
      length = resolveField(RESOLVE_LENGTH, this.target, fieldExpression);
      if (length == null) {
        length = "";
      }
      this.expression = "";
    }
    return length;
  }
}
