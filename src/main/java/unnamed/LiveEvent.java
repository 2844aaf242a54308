package unnamed;

import androidx.lifecycle.MutableLiveData;

/**
 * A value that observers bound to a lifecycle receive while it is started.
 */
public class LiveEvent<T> extends MutableLiveData<T> {
}
