/*
 * Declares an empty class with no fields or methods in the quirks package.
 */
package app.camera.quirks;

public class EmptyQuirkHolder {

}
