package bindings;

/** The app's binding ids (BR) under the name this package's callers use. */
public class BindingIds extends androidx.databinding.library.baseAdapters.BR {
}
