// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the app declares no adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
