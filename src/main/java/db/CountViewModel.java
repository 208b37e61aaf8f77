package db;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the count example screen (activity_view_model_example): a count the two buttons
 * raise and lower.
 */
public class CountViewModel extends ViewModel {
    public final MutableLiveData<Integer> count = new MutableLiveData<>(0);

    public void increase() {
        count.setValue(count.getValue() + 1);
    }

    public void decrease() {
        count.setValue(count.getValue() - 1);
    }
}
