/*
 * Centered popup that shows one text read from AppSpCache.getRssLogoText() at construction time.
 * The constructor body relies on mTvTips already being bound when super returns, and the text is
 * not re-read afterwards.
 */
package com.zenvelix.social.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.zenvelix.common.base.BusinessPopDialog;
import com.zenvelix.social.R;
import com.zenvelix.social.R2;

import unnamed.AppSpCache;

public class RssTextDialog extends BusinessPopDialog {
    public RssTextDialog(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        mTvTips.setText(AppSpCache.getRssLogoText());
    }

    @BindView(R2.id.tv_tips)
    TextView mTvTips;

    @Override
    public int getLayoutId() {
        return R.layout.social_dialog_rss_text;
    }
}
