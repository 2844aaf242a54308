// Stand-in for androidx.activity.result.ActivityResultLauncher (androidx.activity 1.2+): the picture
// selector library names it in one forResult overload; the androidx.activity resolved here (1.0.0) lacks it.
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {

    public abstract void launch(I input);

    public abstract void unregister();
}
