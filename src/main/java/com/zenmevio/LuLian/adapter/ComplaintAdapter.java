/*
 * Shows complaint rows as a question followed by either a placeholder or the reply, with the
 * matching submit or reply time. Which text and timestamp are used is chosen by the complaint
 * state.
 */
package com.zenmevio.LuLian.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.bean.Complaint;

import java.util.List;

public class ComplaintAdapter extends BaseItemDraggableAdapter<Complaint, BaseViewHolder> {

    public ComplaintAdapter(List<Complaint> datas){
        super(R.layout.complaint_items, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, Complaint model) {
        // A null model leaves the row exactly as it was last bound.
        if (model!=null){
            TextView txtWen=helper.getView(R.id.txt_Wen);
            TextView txtDa=helper.getView(R.id.txt_Da);
            TextView txtTime=helper.getView(R.id.txt_Time);

            txtWen.setText(model.getInfoContent());
            // 1: submitted, waiting for a reply; 2: replied
            switch (model.getState()){
                case 1:
                    txtDa.setText("等待回复");
                    txtTime.setText(String.format("提交于：%s", model.getCreateTime()));
                    break;
                // When a complaint has been replied to, the reply time takes the place of the
                // creation time.
                case 2:
                    txtDa.setText(model.getReplyContent());
                    txtTime.setText(String.format("回复于：%s", model.getReplyTime()));
                    // Any state other than 1 or 2 leaves the answer and time views untouched.
                    break;
            }
        }
    }
}
