/*
 * Builds a fixed list of three question and answer entries from string resources and shows them in
 * a vertical list. The second entry carries a link that opens the daily task screen. initView
 * fills mList before initAdapter hands it to the adapter.
 */
package com.cynolio.relx.relx.ui.welfare.rule;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.zenvelix.common.base.BusinessActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.cynolio.relx.relx.R;
import com.cynolio.relx.relx.bean.IntegtalRuleDirectionBean;
import com.cynolio.relx.relx.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import unnamed.RouterNavigator;

public class IntegralRuleDirectionActivity extends BusinessActivity {
    @BindView(R.id.rv_view)
    MyRecyclerView mRvView;
    /**
     * Holds the entries given to the adapter; initView creates a new list each time it runs.
     */
    private List<IntegtalRuleDirectionBean> mList;

    @Override
    public void initView() {
        mList = new ArrayList<>();
        // questions and contents are paired by index, so both arrays must keep the same length;
        // the loop runs over questions.length.
        String[] questions = new String[3];
        questions[0] = getString(R.string.integtal_rule_diretions_question0);
        questions[1] = getString(R.string.integtal_rule_diretions_question1);
        questions[2] = getString(R.string.integtal_rule_diretions_question2);
        String[] contents = new String[3];
        contents[0] = getString(R.string.integtal_rule_diretions_content0);
        contents[1] = getString(R.string.integtal_rule_diretions_content1);
        contents[2] = getString(R.string.integtal_rule_diretions_content2);
        for (int index = 0; index < questions.length; index++) {
            IntegtalRuleDirectionBean directionBean = new IntegtalRuleDirectionBean();
            // Only the entry at index 1 is marked as a link; the adapter then appends clickable
            // text to its content.
            if (index == 1) {
                directionBean.setLink(true);
            }
            directionBean.setTitle(questions[index]);
            directionBean.setContent(contents[index]);
            mList.add(directionBean);
        }
        initAdapter();
    }

    private void initAdapter() {
        IntegralRuleDirectionAdapter adapter = new IntegralRuleDirectionAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvView.setLayoutManager(layoutManager);
        mRvView.setAdapter(adapter);
        mRvView.setNestedScrollingEnabled(false);
        // The adapter calls this listener only from the link entry's clickable span, so that span
        // opens the daily task screen and records the click for analytics.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterNavigator.navigateToDailyTask();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_integtal_rule_direction;
    }

    @Override
    public void initListener() {

    }

}
