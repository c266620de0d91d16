/*
 * Binds chat message beans to list rows. Each row shows its message body, and tapping the row's
 * body area passes that body text to the MsgOnItemClick callback.
 */
package uikit.api;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalin.service.R;
import com.telvalin.service.im.model.GetChatStatusResponse;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<GetChatStatusResponse.DataBean.ImCommonMessagesBean, BaseViewHolder> {

    private MsgOnItemClick msgOnItemClick;

    public MessageAdapter(int layoutResId, List<GetChatStatusResponse.DataBean.ImCommonMessagesBean> data) {
        super(layoutResId, data);
    }

    public void setMsgOnItemClick(MsgOnItemClick msgOnItemClick) {
        this.msgOnItemClick = msgOnItemClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, GetChatStatusResponse.DataBean.ImCommonMessagesBean item) {
        helper.setText(R.id.mTvBody, item.getBody());
        helper.setOnClickListener(R.id.mLinBody, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read only when the click happens, so setMsgOnItemClick
                // must be called before any row is tapped.
                msgOnItemClick.msgOnItemClick(item.getBody());
            }
        });
    }
}
