package compat;

/** Compatibility component handed out by a ShortcutComponentFactory. */
public interface CompatComponent {
}
