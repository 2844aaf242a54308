/*
 * Declares the callbacks the search screen implements: history labels, hot-word and suggestion
 * refreshes, and the hot-discussion list. The presenter interface adds nothing to
 * IBusinessPresenter.
 */
package com.zenvelix.social.ui.search.search;

import com.zenvelix.common.base.IBusinessPresenter;
import com.zenvelix.social.data.entity.HotDiscussBean;

import java.util.List;

import unnamed.TrackedPage;

public interface SearchContract {

    interface SearchView  extends TrackedPage {

        void notifyHis(List<String> his);

        void notifyHotAdapter();
        
        void notifyInterrelatedAdapter();

        void showHotDiscussView(List<HotDiscussBean> hotDiscussBeans);
    }

    interface IPresenter extends IBusinessPresenter {
    }
}
