package androidx.customview.widget;

/**
 * Stand-in for androidx.customview.widget.Openable (customview 1.1.0, which drawerlayout 1.1.1
 * implements and AppCompatActivity's drawer-toggle API reaches). That version isn't in the local
 * repository, so javac can't see the type and no AppCompatActivity subclass compiles; this plain
 * declaration lets them compile. Nothing calls its members.
 */
public interface Openable {
}
