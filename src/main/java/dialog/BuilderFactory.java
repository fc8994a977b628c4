package dialog;

/** Storage/builder factory handed out by a ShortcutComponentFactory. */
public interface BuilderFactory {
}
