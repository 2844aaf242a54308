/*
 * A multi-type list adapter for challenge records. Each entity's getItemType picks the view type,
 * and the three providers registered here render the title, content and rule rows matching those
 * types.
 */
package com.zenvelix.social.ui.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.zenvelix.social.data.entity.ChallengeRecordEntity;

import java.util.List;

import unnamed.ChallengeContentProvider;
import unnamed.ChallengeRuleProvider;
import unnamed.ChallengeTitleProvider;

public class ChallengeRecordAdapter extends MultipleItemRvAdapter<ChallengeRecordEntity, BaseViewHolder> {


    public ChallengeRecordAdapter(List<ChallengeRecordEntity> data) {
        super(data);
        // Called in the constructor because this library's multi-type adapter sets up
        // mProviderDelegate and calls registerItemProvider from finishInitialize. Rows cannot be
        // bound before it runs.
        finishInitialize();
    }

    @Override
    protected int getViewType(ChallengeRecordEntity challengeRecordEntity) {
        return challengeRecordEntity.getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new ChallengeTitleProvider());
        mProviderDelegate.registerProvider(new ChallengeContentProvider());
        mProviderDelegate.registerProvider(new ChallengeRuleProvider());
    }
}
