/*
 * Names the two callbacks that InvitePresenter makes on the invite screen: the parsed answer or
 * the failure.
 */
package com.jalrono.shoppingguide.page.personal.invite.contract;

import com.dtk.lib_base.entity.InvitePosterEntity;

public interface InviteContract {

    interface View {
        void showPoster(InvitePosterEntity entity);

        void showError(Throwable throwable);
    }
}
