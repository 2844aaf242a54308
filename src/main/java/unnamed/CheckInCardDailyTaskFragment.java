/*
 * Lists the daily check-in tasks in a vertical RecyclerView whose adapter is built from the
 * presenter's task list. A check-in success event from EventManager asks the presenter for the
 * tasks again. When called, notifyTasksChanged redraws the whole list.
 */
package unnamed;

import io.reactivex.functions.Consumer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenvelix.social.R;
import com.zenvelix.social.event.CheckInCardSuccessEvent;
import com.zenvelix.social.event.EventManager;
import com.zenvelix.social.ui.adapter.CheckInCardDailyTaskAdapter;
import com.zenvelix.social.ui.punchcard.CheckInCardDailyTaskContract;
import com.zenvelix.social.ui.punchcard.CheckInCardDailyTaskPresenter;

public class CheckInCardDailyTaskFragment extends BaseTimedFragment<CheckInCardDailyTaskPresenter> implements CheckInCardDailyTaskContract.CheckInCardDailyTaskView {

    private RecyclerView recyclerView;

    private CheckInCardDailyTaskAdapter adapter;

    private EventSubscription successSubscription;

    @Override
    protected void initViews() {
        recyclerView = rootView.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false));
        adapter = new CheckInCardDailyTaskAdapter(presenter.getTaskList());
        recyclerView.setAdapter(adapter);
        // Subscribed in initViews and disposed in onDestroyView. Each success event calls
        // presenter.getTaskList() again.
        successSubscription = EventManager.getInstance().subscribeCheckInCardSuccessEvent(new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                onEvent((CheckInCardSuccessEvent) value);
            }

            public void onEvent(CheckInCardSuccessEvent event) throws Exception {
                // 刷新我的云打卡情况
                presenter.getTaskList();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // Disposed before super.onDestroyView, so no event reaches the presenter after the view is
        // gone. This expects initViews to have run and set the subscription.
        successSubscription.dispose();
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_check_in_card_daily_task;
    }


    @Override
    protected void bindListeners() {
    }

    @Override
    public void notifyTasksChanged() {
        // The null check covers calls made before initViews creates the adapter.
        if(adapter!=null){
            adapter.notifyDataSetChanged();
        }
    }
}
