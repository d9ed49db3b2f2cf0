/*
 * Strips the package from a qualified class name, so "a.b.Foo" becomes "Foo" and "a.b.Outer$Inner"
 * becomes "Outer$Inner"; a name without a dot is returned unchanged.
 */
package app.tracking2;

import app.trace.ClassNameFormatter;

public class ClassNameSimplifier implements ClassNameFormatter {

    @Override
    public String simplify(String className) {
        int lastIndexOfDot = className.lastIndexOf(".");
        if (lastIndexOfDot >= 0) {
            className = className.substring(lastIndexOfDot + 1);
        }
        return className;
    }
}
