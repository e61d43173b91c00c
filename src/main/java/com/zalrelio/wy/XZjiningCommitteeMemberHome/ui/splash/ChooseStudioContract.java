/*
 * Pairs a studio list view, which receives the shared list callbacks, with a presenter that loads
 * either a first page or the next page of studios, optionally filtered by a keyword.
 */
package com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.splash;

import com.zalrelio.wy.XZjiningCommitteeMemberHome.base.BaseListDataListenner;
import com.zalrelio.wy.XZjiningCommitteeMemberHome.ui.studio.StudioInfo;

import java.util.List;

public interface ChooseStudioContract {
    interface IChooseStudioView extends BaseListDataListenner<List<StudioInfo>> {

    }

    interface IChooseStudioPresenter {
        public void loadStudioData(boolean isloadMore, String skeyword);
    }
}
