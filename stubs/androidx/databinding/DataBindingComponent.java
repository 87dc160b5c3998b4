package androidx.databinding;

/** Stand-in for the data binding runtime's DataBindingComponent (not served here): no adapters. */
public interface DataBindingComponent {
}
