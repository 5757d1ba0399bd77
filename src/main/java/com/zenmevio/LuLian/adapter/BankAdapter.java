/*
 * Binds saved bank cards from a list of Bank records into RecyclerView rows, showing holder name,
 * opening bank, card code and a bank name looked up by the card's bank id. The same bank id also
 * picks the card background and logo. A tap on any part of the row is passed to the listener set
 * through setOnDeleteClickListener, so that listener must be set before rows are tapped for
 * anything to happen.
 */
package com.zenmevio.LuLian.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenmevio.LuLian.R;
import com.zenmevio.LuLian.base.BaseRecyclerViewAdapter;
import com.zenmevio.LuLian.bean.Bank;
import com.zenmevio.LuLian.utils.DictionaryUtils;
import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.List;

public class BankAdapter extends BaseRecyclerViewAdapter<Bank> {

    /**
     * Receives row taps; while it is null, taps are ignored.
     */
    private OnDeleteClickLister mDeleteClickListener;

    public BankAdapter(Context context, List<Bank> datas) {
        super(context, datas, R.layout.bank_items);
    }

    @Override
    protected void onBindData(RecyclerViewHolder viewHolder, Bank model, int position) {
        // The row position comes from the item view's tag, not from the bound position, so the tag
        // must hold an Integer when the row is tapped; a null tag would fail when unboxed.
        viewHolder.itemView.setOnClickListener(v -> {
            if (mDeleteClickListener != null) {
                mDeleteClickListener.onDeleteClick(v, (Integer) v.getTag());
            }
        });
        LinearLayout lyBank = viewHolder.getView(R.id.Lay_Bank);
        RadiusImageView imgHead = viewHolder.getView(R.id.img_Head);

        TextView txtBankName = viewHolder.getView(R.id.txt_BankName);
        TextView txtName = viewHolder.getView(R.id.txt_Name);
        TextView txtCode = viewHolder.getView(R.id.txt_Code);
        TextView txtBank = viewHolder.getView(R.id.txt_OpeningBank);

        txtName.setText(model.getTrueName());
        txtBank.setText(model.getOpeningBank());
        txtCode.setText(model.getBankCode());
        // The bank name comes from the shared dictionary by id, the same id the switch below uses
        // to pick the artwork.
        txtBankName.setText(DictionaryUtils.getNameFroId(model.getBankId()));

        // The logo is made visible before the switch because rows are recycled, and a row last
        // bound through the default case would still have it GONE.
        imgHead.setVisibility(View.VISIBLE);
        // Ids 61 to 68 and 70 to 76 each have their own logo. Id 69 is not listed, so it falls to
        // the default case just as any other unknown id does.
        switch (model.getBankId()){
            case 61:
                lyBank.setBackgroundResource(R.mipmap.bank_bg3);
                imgHead.setImageResource(R.mipmap.bank1);
                break;
            case 62:
                lyBank.setBackgroundResource(R.mipmap.bank_bg3);
                imgHead.setImageResource(R.mipmap.bank2);
                break;
            case 63:
                lyBank.setBackgroundResource(R.mipmap.bank_bg1);
                imgHead.setImageResource(R.mipmap.bank3);
                break;
            case 64:
                lyBank.setBackgroundResource(R.mipmap.bank_bg2);
                imgHead.setImageResource(R.mipmap.bank4);
                break;
            case 65:
                lyBank.setBackgroundResource(R.mipmap.bank_bg1);
                imgHead.setImageResource(R.mipmap.bank5);
                break;
            case 66:
                lyBank.setBackgroundResource(R.mipmap.bank_bg3);
                imgHead.setImageResource(R.mipmap.bank6);
                break;
            case 67:
                lyBank.setBackgroundResource(R.mipmap.bank_bg2);
                imgHead.setImageResource(R.mipmap.bank7);
                break;
            case 68:
                lyBank.setBackgroundResource(R.mipmap.bank_bg1);
                imgHead.setImageResource(R.mipmap.bank8);
                break;
            case 70:
                lyBank.setBackgroundResource(R.mipmap.bank_bg3);
                imgHead.setImageResource(R.mipmap.bank9);
                break;
            case 71:
                lyBank.setBackgroundResource(R.mipmap.bank_bg4);
                imgHead.setImageResource(R.mipmap.bank10);
                break;
            case 72:
                lyBank.setBackgroundResource(R.mipmap.bank_bg2);
                imgHead.setImageResource(R.mipmap.bank11);
                break;
            case 73:
                lyBank.setBackgroundResource(R.mipmap.bank_bg1);
                imgHead.setImageResource(R.mipmap.bank12);
                break;
            case 74:
                lyBank.setBackgroundResource(R.mipmap.bank_bg1);
                imgHead.setImageResource(R.mipmap.bank13);
                break;
            case 75:
                lyBank.setBackgroundResource(R.mipmap.bank_bg4);
                imgHead.setImageResource(R.mipmap.bank14);
                break;
            case 76:
                lyBank.setBackgroundResource(R.mipmap.bank_bg3);
                imgHead.setImageResource(R.mipmap.bank15);
                break;
            // Unknown ids get the plain first background and no logo at all, instead of a
            // placeholder image.
            default:
                lyBank.setBackgroundResource(R.mipmap.bank_bg1);
                imgHead.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Called with the tapped row view and the position read from that view's tag.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(View view, int i);
    }

    public void setOnDeleteClickListener(BankAdapter.OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }
}
